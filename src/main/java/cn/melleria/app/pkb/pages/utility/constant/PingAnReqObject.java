/*
 * Static wrappers for the form and region calls on the second base address: each builds at most
 * one Param, picks its URLUtil address and hands both, with the caller's ITRequestResult, to
 * PingAnHttpUtil.getInstance(context). Region lookups chain by id: the province list takes no
 * argument, the city list takes a provinceId and the district list a cityId, so callers need the
 * id picked at the level above.
 */
package cn.melleria.app.pkb.pages.utility.constant;

import android.content.Context;

import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import cn.melleria.app.pkb.pages.utility.network.Param;
import cn.melleria.app.pkb.pages.utility.network.PingAnHttpUtil;

import java.util.HashMap;

public class PingAnReqObject {

    /**
     * add form
     */
    public static void reloadAddFormReqUrl( Context context, ITRequestResult iTRequestResult,HashMap<Object, Object> paramMap){
        // The caller's map is forwarded unchanged; no keys are added or checked here.
        PingAnHttpUtil.getInstance(context).postJSONRequestAsync(URLUtil.ADDFORMREQ,iTRequestResult,paramMap);
    }

    /**
     * form list
     */
    public static void reloadFormListReqUrl(Context context, ITRequestResult iTRequestResult,String prjUpUserId){
        //get加参
        Param param = new Param("prjUpUserId",prjUpUserId);
        PingAnHttpUtil.getInstance(context).getRequestAsyncEnqueue(URLUtil.FORMLISTREQ,iTRequestResult,param);
    }

    /**
     * form detail
     */
    public static void reloadFormDetailReqUrl(Context context, ITRequestResult iTRequestResult,String id){
        //get加参
        Param param = new Param("id",id);
        PingAnHttpUtil.getInstance(context).getRequestAsyncEnqueue(URLUtil.FORMDETAILREQ,iTRequestResult,param);
    }

    /**
     * province List
     */
    public static void reloadProvinceListReqUrl(Context context, ITRequestResult iTRequestResult){
        // The only call here with no Param, since the province list is the top of the region
        // chain.
        PingAnHttpUtil.getInstance(context).getRequestAsyncEnqueue(URLUtil.PROVINCEQUERYREQ,iTRequestResult);
    }

    /**
     * city List
     */
    public static void reloadCityListReqUrl(Context context, ITRequestResult iTRequestResult,String provinceId){
        //get加参
        Param param = new Param("provinceId",provinceId);
        PingAnHttpUtil.getInstance(context).getRequestAsyncEnqueue(URLUtil.CITYQUERYREQ,iTRequestResult,param);
    }

    /**
     * district List
     */
    public static void reloadDistrictListReqUrl(Context context, ITRequestResult iTRequestResult,String cityId){
        //get加参
        Param param = new Param("cityId",cityId);
        PingAnHttpUtil.getInstance(context).getRequestAsyncEnqueue(URLUtil.DISTRICTQUERYREQ,iTRequestResult,param);
    }


}
