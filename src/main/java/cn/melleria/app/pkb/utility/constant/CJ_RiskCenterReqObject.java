/*
 * Builds and sends the patrol, patrol attendance, reporting, risk-warning, feedback and
 * risk-disposal requests. Each method packs its arguments into a HashMap or Param objects, uses a
 * fixed endpoint path, and hands everything to OKHttpUtil.getInstance(context) with the caller's
 * ITRequestResult. Nothing is returned, and the class keeps no state, so calls need no order. Most
 * requests are form posts through postKeyValueRequestAsync. The others are GETs built from Param
 * objects, single- or multi-part uploads, and one JSON post. Three upload methods first turn file
 * paths into bytes or File objects on the calling thread, before the network call is made.
 */
package cn.melleria.app.pkb.utility.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.network.Param;

import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CJ_RiskCenterReqObject {

    /**
     * 获取巡逻计划列表
     * @param context
     * @param callback
     * @param type
     */
    public static void reloadPatrolPlanDataReqUrl(Context context, ITRequestResult callback, String type) {
        // history is set to "false" on every call; only type comes from the caller.
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("type",type);
        map.put("history","false");
        String url = "http://api.example:8080/vfs-app/patrolTask/findPatrol.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, map);
    }

    /**
     * 获取计划里临时巡检任务
     * @param context
     * @param callback
     * @param patrolsId
     */
    public static void reloadTempPatrolTaskListDataReqUrl(Context context, ITRequestResult callback, String patrolsId) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("patrolsId",patrolsId);
        String url = "http://api.example:8080/vfs-app/patrolTask/findGroupTask.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, map);
    }

    /**
     * 获取临时巡检任务完成任务次数
     * @param context
     * @param callback
     * @param list
     */
    public static void reloadGetTempPatrolTaskCountsDataReqUrl(Context context, ITRequestResult callback, List<String> list) {
        // The task id list is serialized by FastJsonHelper.getBeanToJson and sent as one string
        // field, taskIdsJson, rather than as repeated fields.
        String jsonResult = FastJsonHelper.getBeanToJson(list);
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("taskIdsJson",jsonResult);
        String url = "http://api.example:8080/vfs-app/patrolTask/getCounts.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, map);
    }

    /**
     * 获取集中巡检任务列表
     * @param context
     * @param iGroupTaskCallback
     * @param patrolsId
     */
    public static void reloadFindGroupDistantPatrolListDataReqUrl(Context context, ITRequestResult iGroupTaskCallback, String patrolsId) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("patrolsId",patrolsId);
        String url = "http://api.example:8080/vfs-app/patrolTask/getRemoteGroupTask.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, iGroupTaskCallback, map);
    }

    /**
     * 获取集中计划里巡检任务的完成度
     * @param context
     * @param callback
     * @param list
     */
    public static void reloadGetDistantPatrolTaskCountsDataReqUrl(Context context, ITRequestResult callback, List<String> list) {
        // The packing is the same as the temporary-task count request; only the path differs,
        // pointing at the remote counts endpoint.
        String jsonResult = FastJsonHelper.getBeanToJson(list);
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("taskIdsJson",jsonResult);
        String url = "http://api.example:8080/vfs-app/patrolTask/getRemoteCounts.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, map);
    }

    /**
     * 上传车辆巡检图片数据
     * @param context
     * @param callback
     * @param map
     * @param fileNameList
     * @param fileFullPathList
     */
    public static void reloadSubmitPatrolTaskVehiDataReqUrl(Context context, ITRequestResult callback, HashMap<String, String> map, List<String> fileNameList, List<String> fileFullPathList) {
        // Each path is decoded into a full Bitmap and re-encoded through
        // BitmapUtil.bitmapToByteWithDocuFlow with argument 100, so memory use grows with image
        // size and count. The byte list keeps the paths' order, which is the order in which it is
        // passed beside fileNameList. fileFullPathList must be non-null; an empty list gives an
        // empty byte list, and the request is still sent.
        List<byte[]> list = new ArrayList<byte[]>();
        byte[] bytes;
        for (int i = 0; i < fileFullPathList.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileFullPathList.get(i));
            bytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap,100);
            list.add(bytes);
        }

        String url = "http://api.example:8080/vfs-app/patrolTask/updateCountsd.app";
        // The parts are uploaded under the name androidVinImg, with map supplying the form fields.
        OKHttpUtil.getInstance(context).uploadSomelePicRequestAsyncPost(url, "androidVinImg",list, fileNameList, callback, map);
    }

    /**
     * 获取巡逻考勤信息
     * @param context
     * @param callback
     * @param taskId
     */
    public static void reloadGetPatrolAttendanceInforDataReqUrl(Context context, ITRequestResult callback, String taskId) {
        // Only taskId is posted here. The record request below adds empType and type for the same
        // task.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("taskId",taskId);
        String url = "http://api.example:8080/vfs-app/patrolTask/getAttndesInfoList.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, params);
    }

    /**
     * 获取巡逻考勤记录
     * @param context
     * @param callback
     * @param taskId
     * @param empType
     * @param type
     */
    public static void reloadGettPatrolAttendanceRecordDataReqUrl(Context context, ITRequestResult callback, String taskId, String empType,String type) {
        // All three values go in as given. HashMap accepts nulls, so a null argument becomes a
        // null map value rather than a missing key.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("taskId",taskId);
        params.put("empType",empType);
        params.put("type",type);

        String url = "http://api.example:8080/vfs-app/patrolTask/findAttendanceOfToday.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, params);
    }

    /**
     * 签到签退
     * @param context
     * @param callback
     * @param params
     * @param fileByte
     */
    public static void reloadPatrolAttendanceSignInAndOutReqUrl(Context context, ITRequestResult callback, HashMap<String, String> params, byte[] fileByte) {
        String url = "http://api.example:8080/vfs-app/patrolTask/signAttendance.app";
        // The single image is sent in the part named file with the fixed file name androidSignPic,
        // while params carries the form fields.
        OKHttpUtil.getInstance(context).uploadSinglePicRequestAsyncPost(url, fileByte, "androidSignPic", "file", callback, params);
    }

    /**
     * 获取巡逻信息汇报主管信息
     * @param context
     * @param callback
     * @param taskId
     */
    public static void reloadPatrolReportGetSpvDataReqUrl(Context context, ITRequestResult callback, String taskId) {
        // The taskId argument is sent under the key empId.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("empId",taskId);
        String url = "http://api.example:8080/vfs-app/patrolTask/getSpv.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, params);
    }

    /**
     * 获取所有巡逻汇报问题
     * @param context
     * @param callback
     */
    public static void reloadGetAllPatrolReportProblemDataReqUrl(Context context, ITRequestResult callback) {
        String url = "http://api.example:8080/vfs-app/patrolTask/getAllReportProblem.app";
        // No parameter map is passed, so the path alone selects the problem list.
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, null);
    }

    /**
     * 获取汇报主管下处里表现
     * @param context
     * @param callback
     */
    public static void reloadGetSpvProbelmPerformDataReqUrl(Context context, ITRequestResult callback, String patrolProblemId) {
        HashMap<String,String> params = new HashMap<String, String>();
        // patrolProblemId is sent as the only form field.
        params.put("patrolProblemId",patrolProblemId);
        String url = "http://api.example:8080/vfs-app/patrolTask/getAppVfsProblemPerformance.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, params);
    }

    /**
     * 获取问题所属部门
     * @param context
     * @param callback
     */
    public static void reloadGetOrgaNameByManageProblemDataReqUrl(Context context, ITRequestResult callback, String problemId) {
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("problemId",problemId);
        // problemId is sent as the only form field.
        String url = "http://api.example:8080/vfs-app/patrolTask/getOrgaNameByManageProblem.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, params);
    }

    /**
     * 提交巡逻汇报
     * @param context
     * @param callback
     * @param params
     * @param fileNameList
     * @param fileByteList
     */
    public static void reloadSubmitPatrolReportDataReqUrl(Context context, ITRequestResult callback, String params, List<String> fileNameList, List<byte[]> fileByteList) {
        // The whole report arrives already serialized in params and is wrapped as the single form
        // field reportJson. The images travel as androidReportImg parts, with fileByteList passed
        // in its given order beside fileNameList.
        HashMap<String,String> paramList = new HashMap<String, String>();
        paramList.put("reportJson",params);

        String url = "http://api.example:8080/vfs-app/patrolTask/saveReport.app";
        OKHttpUtil.getInstance(context).uploadSomelePicRequestAsyncPost(url, "androidReportImg", fileByteList, fileNameList,callback, paramList);
    }

    /**
     * 获取抽查巡检任务列表
     * @param context
     * @param callback
     */
    public static void reloadTempCheckPatrolTaskDataReqUrl(Context context, ITRequestResult callback) {
        // This request takes no arguments and passes no parameter map.
        String url = "http://api.example:8080/vfs-app/patrolTask/findCheckGroupTask.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, null);
    }

    /**
     * 获取监管网点列表
     * @param context
     * @param callback
     */
    public static void reloadGetAllSuperviseShopListReqUrl(Context context, ITRequestResult callback, String ptlPlanId) {
        // Unlike most requests here, the map is posted through postJSONRequestAsync, and the
        // ptlPlanId argument is sent under the key name.
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("name",ptlPlanId);
        String url = "http://api.example:8080/vfs-app/patrolTask/getShopList.app";
        OKHttpUtil.getInstance(context).postJSONRequestAsync(url, callback, map);
    }

    /**
     * 获取风险预警作弊渠道
     * @param context
     * @param callback
     */
    public static void reloadRiskAlarmQuestionResourceReqUrl(Context context, ITRequestResult callback) {
        // This request and the warning-type request below take no arguments and pass no parameter
        // map.
        String url = "http://api.example:8080/vfs-app/patrolTask/getRiskWarningResource.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, null);
    }

    /**
     * 获取风险预警作弊性质
     * @param context
     * @param callback
     */
    public static void reloadRiskAlarmQuestionTypeReqUrl(Context context, ITRequestResult callback) {
        String url = "http://api.example:8080/vfs-app/patrolTask/getRiskWarningType.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, null);
    }

    /**
     * 获取风险预警作弊性质下的问题
     * @param context
     * @param callback
     */
    public static void reloadRiskAlarmQuestionNameReqUrl(Context context, ITRequestResult callback, String typeCode) {
        HashMap<String,String> map = new HashMap<String, String>();
        // typeCode is sent under the key type.
        map.put("type",typeCode);
        String url = "http://api.example:8080/vfs-app/patrolTask/getProblemListByType.app";
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url, callback, map);

    }

    /**
     * 获取集中巡检、临时巡检的任务详情
     * @param context
     * @param callback
     * @param shopId
     */
    public static void reloadPatrolTaskGetEmpByPtlIdReqUrl(Context context, ITRequestResult callback, String shopId) {
        // This is a GET with one Param. The shopId argument travels as ptlShopId, the same key the
        // shop lookups below use.
        Param map = new Param("ptlShopId",shopId);
        String url = "http://api.example:8080/vfs-app/patrolTask/getEmpByPtlId.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, map);
    }

    /**
     * 提交风险预警信息
     * @param context
     * @param callback
     * @param fuelStandBytes
     */
    public static void reloadSubmitAlarmRiskReqUrl(Context context, ITRequestResult callback, HashMap<String, String> param, byte[] fuelStandBytes) {
        String url = "http://api.example:8080/vfs-app/patrolTask/saveRiskWarning.app";
        // One image is sent in the part named file, with the file name androidPkb_riskAlarm.jpg
        // and param as the form fields.
        OKHttpUtil.getInstance(context).uploadSinglePicRequestAsyncPost(url, fuelStandBytes, "androidPkb_riskAlarm.jpg", "file", callback, param);
    }

    /**
     * 获取巡检车辆信息
     * @param context
     * @param callback
     * @param shopId
     */
    public static void reloadPatrolVehicleInforDataReqUrl(Context context, ITRequestResult callback, String shopId) {
        Param param = new Param("ptlShopId",shopId);
        String url = "http://api.example:8080/vfs-app/patrolTask/getShopVehInfo.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, param);
    }

    /**
     * 获取巡检网点业务问题
     * @param context
     * @param callback
     * @param shopId
     */
    public static void reloadPatrolAgencyQuestionDataReqUrl(Context context, ITRequestResult callback, String shopId, String localTime) {
        Param param = new Param("ptlShopId",shopId);
        // localTime is sent unchanged as beginTime, so its format is whatever the caller produced.
        Param param2 = new Param("beginTime",localTime);
        String url = "http://api.example:8080/vfs-app/patrolTask/getShopUnusualInfo.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, param, param2);
    }

    /**
     * 获取巡检网点预警信息
     * @param context
     * @param callback
     * @param shopId
     */
    public static void reloadPatrolAgencyWarningInforReqUrl(Context context, ITRequestResult callback, String shopId) {
        Param param = new Param("ptlShopId", shopId);
        // shopId is sent as ptlShopId, as in the other shop lookups.
        String url = "http://api.example:8080/vfs-app/patrolTask/getShopWarnInfo.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, param);
    }

    /**
     * 获取巡检网点人员问题信息
     * @param context
     * @param callback
     * @param shopId
     */
    public static void reloadPatrolEmpQuestionInfoReqUrl(Context context, ITRequestResult callback, String shopId) {
        Param param = new Param("ptlShopId", shopId);
        // shopId is sent as ptlShopId, as in the other shop lookups.
        String url = "http://api.example:8080/vfs-app/patrolTask/getEmpQuestionInfo.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, param);
    }

    /**
     * 意见反馈数据请求链接
     * @param context
     * @param callback
     * @param params
     * @param fileNameList
     * @param fileFullPathList
     */
    public static void reloadSubmitOpinion(Context context, ITRequestResult callback, HashMap<String, String> params, List<String> fileNameList, List<String> fileFullPathList) {
        // This uses the same decode-and-re-encode loop as the vehicle upload. Each path becomes a
        // Bitmap, then bytes at argument 100, kept in path order.
        List<byte[]> list = new ArrayList<byte[]>();
        byte[] bytes;
        for (int i = 0; i < fileFullPathList.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileFullPathList.get(i));
            bytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap,100);
            list.add(bytes);
        }

        String url = "http://api.example:8080/vfs-app/log/saveFeedback.app";
        // The parts go out under the name feedBack, with params supplying the form fields.
        OKHttpUtil.getInstance(context).uploadSomelePicRequestAsyncPost(url, "feedBack",list, fileNameList, callback, params);
    }

    /**
     * 风险处置数据请求链接
     * @param context
     * @param callback
     * @param params
     * @param fileNameList
     * @param fileFullPathList
     */
    public static void submitRiskDisposal(Context context, ITRequestResult callback, HashMap<String, String> params, List<String> fileNameList, List<String> fileFullPathList) {
        // Here the files are not decoded. Each path only becomes a File object, which does not
        // read the disk. Both lists must be non-null, since size() is called on each.
        List<File> list = new ArrayList<File>();
        File file;
        for (int i = 0; i < fileFullPathList.size(); i++) {
            file = new File(fileFullPathList.get(i));
            list.add(file);
        }
        String url = "http://api.example:8080/vfs-app/log/saveRiskDispose.app";
        // The File list and fileNameList are converted to arrays in their original order before
        // being handed to uploadSomeFilesRequestAsyncPost with params.
        OKHttpUtil.getInstance(context).uploadSomeFilesRequestAsyncPost(url,list.toArray(new File[list.size()]),
                fileNameList.toArray(new String[fileNameList.size()]),callback, params);
    }
}
