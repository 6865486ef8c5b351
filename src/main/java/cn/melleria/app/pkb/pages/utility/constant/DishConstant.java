/*
 * Holds shared string constants: three mini-program identifiers and the key names under which
 * screens store and pass selected values, such as the chosen form, person, question source, type,
 * tag and name, supervised shop and picture bytes.
 */
package cn.melleria.app.pkb.pages.utility.constant;

/**
 * Constant
 */
public class DishConstant {

    public static final String WeiXinAppID="WEIXIN_APP_ID_PLACEHOLDER";//小程序AppId
    public static final String WeiXinAppPath="tabbar/form/index";//小程序跳转页
    public static final String WeiXinUserName="WEIXIN_USER_NAME_PLACEHOLDER";//小程序原始ID

    //Temporary Variable
    public static final String FORMID = "FormId";//用于存储和传输表单id

    /**
     * The selected person's model and its data each have their own key, so both can be passed at
     * once without one replacing the other.
     */
    public static final String PERSONMODEL = "PersonModel";//用于存储和传输人员列表选出来的人员模型
    public static final String PERSONDATA = "PersonData";//用于存储和传输人员列表选出来的数据模型

    /**
     * Each question field pairs a Name key with an Id key, so the shown label and its identifier
     * travel together; the tag key below has no Id partner.
     */
    public static final String RISKALARMQUESTIONRESOURCENAME="RiskAlarmQuestionResourceName";//用于存储和传输问题来源名称
    public static final String RISKALARMQUESTIONRESOURCEID = "RiskAlarmQuestionResourceId";//用于存储和传输问题来源Id

    public static final String RISKALARMQUESTIONTYPENAME = "RiskAlarmQuestionTypeName";//用于存储和传输问题类型名称
    public static final String RISKALARMQUESTIONTYPEID = "RiskAlarmQuestionTypeId";//用于存储和传输问题类型Id

    public static final String RISKALARMQUESTIONTAG = "RiskAlarmQuestionTag";//用于存储和传输问题类型标签

    public static final String RISKALARMQUESTIONNAME = "RiskAlarmQuestionName";//用于存储和传输问题名称
    public static final String RISKALARMQUESTIONNAMEID = "RiskAlarmQuestionNameId";//用于存储和传输问题名称Id

    public static final String SUPERVISESHOPMODEL = "SuperviseShopModel";//用于存储和传输网点列表选出来的网点模型
    public static final String SEARCHSUPERVISESHOPNAME ="SearchSuperviseShopName";//用于存储和传输网点列表用户输入的网点列表关键词

    public static final String LOOKPICBYTES = "LookPicBytes";//用于存储和传输（解析）图片
}
