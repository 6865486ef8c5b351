/*
 * Builds every request address by appending a path to one of two base addresses, so changing a
 * base moves every address built from it. Risk-alarm, login, password, logout and business-channel
 * paths sit on the first base; form and region paths sit on the second.
 */
package cn.melleria.app.pkb.pages.utility.constant;

/**
 * URL
 */
public class URLUtil {

    public static final String BASEHTTPREQ = "http://vfs.example:8080/vfs-app/";//基础

    public static final String PINGANBASEHTTPREQ = "http://203.0.113.10:10005/portal/";//基础

    /**
     * concat runs once, during class initialisation, so each address stays fixed while the process
     * runs.
     */
    public static final String RISKALARMQUESTIONRESOURCEREQ = BASEHTTPREQ.concat("patrolTask/getRiskWarningResource.app");//风险警报问题来源

    public static final String RISKALARMQUESTIONTYPEREQ = BASEHTTPREQ.concat("patrolTask/getRiskWarningType.app");//风险警报类型

    public static final String RISKALARMQUESTIONNAMEREQ = BASEHTTPREQ.concat("patrolTask/getProblemListByType.app");//风险警报名称

    public static final String GETALLSUPERVISESHOPLISTREQ = BASEHTTPREQ.concat("patrolTask/getShopList.app");//获取所有可查网点

    public static final String SUBMITRISKALARMREQ = BASEHTTPREQ.concat("patrolTask/saveRiskWarning.app");//提交风险警报表单

    public static final String LOGINREQ = BASEHTTPREQ.concat("api/app/login");//登录请求

    public static final String CHANGEPWDREQ = BASEHTTPREQ.concat("api/login/updatePwd.action");//修改密码请求

    public static final String LOGINOUTREQ = BASEHTTPREQ.concat("api/app/logout");//退出登录请求

    public static final String BUSINESSCHANNELREQ = BASEHTTPREQ.concat("api/task/bankList");//业务渠道抓取

    /**
     * Each path is joined without a leading slash, which relies on the base address ending in one.
     */
    public static final String ADDFORMREQ = PINGANBASEHTTPREQ.concat("api/jfzd/jfzdPayhProject/add");//add form

    public static final String FORMLISTREQ = PINGANBASEHTTPREQ.concat("api/jfzd/jfzdPayhProject/list");//form list

    public static final String FORMDETAILREQ = PINGANBASEHTTPREQ.concat("api/jfzd/jfzdPayhProject/queryById");//form detail

    public static final String PROVINCEQUERYREQ = PINGANBASEHTTPREQ.concat("api/jfzd/fndProvince/list");//province

    public static final String CITYQUERYREQ = PINGANBASEHTTPREQ.concat("api/jfzd/fndCity/list");//city

    public static final String DISTRICTQUERYREQ = PINGANBASEHTTPREQ.concat("api/jfzd/fndDistrict/list");//district

}
