/*
 * Wraps each server call into one static method that packs its arguments and hands them, with the
 * caller's ITRequestResult, to one of three HTTP helpers. Risk-alarm calls go through AppHttpUtil
 * and carry the caller's level string; login uses a new LoginHttpUtil for each call; password
 * change, logout and business channel go through OKHttpUtil. Every target address comes from
 * URLUtil. No method returns a value, so the ITRequestResult passed in is the only handle given
 * for the outcome.
 */
package cn.melleria.app.pkb.pages.utility.constant;

import android.content.Context;

import cn.melleria.app.pkb.pages.utility.network.AppHttpUtil;
import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import cn.melleria.app.pkb.pages.utility.network.LoginHttpUtil;
import cn.melleria.app.pkb.pages.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.pages.utility.network.Param;

import java.util.HashMap;

/**
 * Request 请求方法封装
 */
public class MainReqObject {

    /**
    * 获取问题来源
     * Get the source of the problem
    */
    public static void reloadGetAlarmRiskQuestionResourceReqUrl(String level, Context context, ITRequestResult iTRequestResult){
        AppHttpUtil.getInstance(context).getRequestAsyncEnqueue(level, URLUtil.RISKALARMQUESTIONRESOURCEREQ,iTRequestResult);
    }

    /**
    * 获取风险警报类型
    * Get the risk alert type
    */
    public static void reloadGetAlarmRiskQuestionTypeReqUrl(String level, Context context, ITRequestResult iTRequestResult) {

        AppHttpUtil.getInstance(context).getRequestAsyncEnqueue(level,URLUtil.RISKALARMQUESTIONTYPEREQ,iTRequestResult);

    }

    /**
    * 选择问题名称
     * Select problem name
    */
    public static void reloadGetAlarmRiskQuestionNameReqUrl(String level, Context context, ITRequestResult iTRequestResult,String type){
        //get加参
        Param param = new Param("type",type);
        // The question type goes as a single Param, unlike the shop search below, which builds a
        // map for a JSON post.
        AppHttpUtil.getInstance(context).getRequestAsyncEnqueue(level,URLUtil.RISKALARMQUESTIONNAMEREQ,iTRequestResult,param);
    }

    /**
     * 按名称获取网点列表
     * Get the supervised shop list by name
     */
    public static void reloadGetAllSuperviseShopListReqUrl(String level, Context context, ITRequestResult iTRequestResult,String name){

        // Raw HashMap with one name entry; a null name is still put into the map and forwarded.
        HashMap paramMap = new HashMap();
        paramMap.put("name",name);

        AppHttpUtil.getInstance(context).postJSONRequestAsync(level,URLUtil.GETALLSUPERVISESHOPLISTREQ,iTRequestResult,paramMap);
    }

    /**
     * paramMap must hold each value as a String: every get is cast to String, so any other type
     * throws ClassCastException, while a missing key yields a Param with a null value.
     */
    public static void reloadSubmitRiskAlarmReqUrl(String level, Context context, ITRequestResult iTRequestResult, HashMap<Object, Object> paramMap, byte[] picBytes){

        Param param1 = new Param("riskLevel",(String) paramMap.get("riskLevel"));
        Param param2 = new Param("ptl_shop_id",(String) paramMap.get("ptl_shop_id"));
        Param param3 = new Param("certi_addr",(String) paramMap.get("certi_addr"));
        Param param4 = new Param("key_addr",(String) paramMap.get("key_addr"));
        Param param5 = new Param("type",(String) paramMap.get("type"));
        Param param6 = new Param("question_type",(String) paramMap.get("question_type"));
        Param param7 = new Param("resource",(String) paramMap.get("resource"));
        Param param8 = new Param("questiont_describe",(String) paramMap.get("questiont_describe"));
        Param param9 = new Param("occur_time",(String) paramMap.get("occur_time"));
        Param param10 = new Param("feedback",(String) paramMap.get("feedback"));
        Param param11 = new Param("feedbackOrg",(String) paramMap.get("feedbackOrg"));
        Param param12 = new Param("feedback_phone",(String) paramMap.get("feedback_phone"));
        Param param13 = new Param("feedback_email",(String) paramMap.get("feedback_email"));

        // The picture bytes go as a part named file with a fixed file name, followed by the
        // thirteen Params in the order built above.
        AppHttpUtil.getInstance(context).uploadSinglePicRequestAsyncPost(level,URLUtil.SUBMITRISKALARMREQ,picBytes,"androidPkb_riskAlarm.jpg","file",iTRequestResult,param1,param2,param3,param4,param5,param6,param7,param8,param9,param10,param11,param12,param13);
    }

    /**
     * login
     */
    public static void reloadLoginDataReqUrl(Context context, ITRequestResult iTRequestResult,String userName,String userPwd){

        HashMap paramMap = new HashMap();
        paramMap.put("username",userName);
        paramMap.put("password",userPwd);

        // Unlike the other calls, login creates a fresh LoginHttpUtil instead of calling
        // getInstance(context), and takes no level.
        new LoginHttpUtil().postJSONRequestAsync(context,URLUtil.LOGINREQ,iTRequestResult,paramMap);
    }

    /**
     * change pwd
     */
    public static void reloadChangePwdReqUrl(Context context, ITRequestResult iTRequestResult,String userName,String userPwd,String newUserPwd){

        HashMap paramMap = new HashMap();
        paramMap.put("username",userName);
        paramMap.put("password",userPwd);
        paramMap.put("newPassword",newUserPwd);

        OKHttpUtil.getInstance(context).postJSONRequestAsync(URLUtil.CHANGEPWDREQ,iTRequestResult,paramMap);
    }

    /**
     * login out
     */
    public static void reloadLoginOutReqUrl(Context context, ITRequestResult iTRequestResult){
        // Logout and business channel pass null in place of a parameter map.
        OKHttpUtil.getInstance(context).postJSONRequestAsync(URLUtil.LOGINOUTREQ,iTRequestResult,null);
    }

    /**
     * 业务渠道
     * business channel
     */
    public static void reloadBusinessChannelReqUrl(Context context, ITRequestResult iTRequestResult){
        OKHttpUtil.getInstance(context).postJSONRequestAsync(URLUtil.BUSINESSCHANNELREQ,iTRequestResult,null);

    }


}
