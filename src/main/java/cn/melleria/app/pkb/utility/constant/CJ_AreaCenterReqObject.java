/*
 * Builds and sends the area-center requests: inspection lists and photo uploads, attendance lists,
 * sign-ins, spot checks, and face registration or comparison. Each method packs its arguments into
 * Param objects or a HashMap, picks an endpoint path, and hands the request to
 * OKHttpUtil.getInstance(context) together with the caller's ITRequestResult. Every method returns
 * void, so results arrive only through that callback. Several methods switch the path, and
 * sometimes the empType value sent, on a type code string. When that code is null or matches no
 * branch, they fall back to a default path. The class holds no fields, so calls are independent
 * and need no order.
 */
package cn.melleria.app.pkb.utility.constant;

import android.content.Context;
import android.util.Log;

import cn.melleria.app.pkb.utility.AttendanceSpotCheckType;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.network.Param;

import java.util.HashMap;
import java.util.List;

public class CJ_AreaCenterReqObject {

    /**
     * 安检简报任务列表
     *
     * @param context
     * @param iGroupTaskCallback
     * @param name               检查点名称
     * @param type               巡检类型
     * @param page               页码
     * @param rows               页容量
     */
    public static void reloadGetInspectPtlListReqUrl(Context context, ITRequestResult iGroupTaskCallback, String name, String type, String page, String rows) {
        // page and rows are passed through as strings without any check or arithmetic, so a caller
        // asking for page "2" with rows "20" leaves the paging to the server. The four Param
        // objects go to getRequestAsyncEnqueue in this order.
        Param pamas1 = new Param("name", name);
        Param pamas2 = new Param("type", type);
        Param pamas3 = new Param("page", page);
        Param pamas4 = new Param("rows", rows);
        String url = "http://api.example:8080/vfs-app/inspect/getInspectPtlList.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, iGroupTaskCallback, pamas1, pamas2, pamas3, pamas4);
    }

    /**
     * 获取安检巡检任务详情(车的类型)
     *
     * @param context
     * @param iGroupTaskCallback
     * @param name
     * @param type
     * @param rrId
     */
    public static void reloadGetInspectImportListReqUrl(Context context, ITRequestResult iGroupTaskCallback, String name, String type, String rrId) {
        // The argument called name is sent under the key inspectPtlCode, not name.
        Param pamas1 = new Param("inspectPtlCode", name);
        Param pamas2 = new Param("type", type);
        Param pamas3 = new Param("rrId", rrId);
        String url = "http://api.example:8080/vfs-app/inspect/getInspectImport.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, iGroupTaskCallback, pamas1, pamas2, pamas3);
    }

    /**
     * 上传劳斯莱斯照片
     *
     * @param context
     * @param iGroupTaskCallback
     */
    public static void reloadUploadRollsRoycePicReqUrl(Context context, ITRequestResult iGroupTaskCallback, HashMap<String, String> params, List<String> fileNameList, List<byte[]> bitmapList) {
        String url = "http://api.example:8080/vfs-app/inspect/upload.app";
        // The caller's byte arrays are posted with their file names under the part name
        // androidPic. bitmapList and fileNameList are handed over in the order given, and params
        // supplies the extra form fields.
        OKHttpUtil.getInstance(context).uploadSomelePicRequestAsyncPost(url, "androidPic", bitmapList, fileNameList, iGroupTaskCallback, params);
    }

    /**
     * 上传宝马摩托车照片
     *
     * @param context
     * @param iGroupTaskCallback
     */
    public static void reloadUploadBmwMotorcyclePicReqUrl(Context context, ITRequestResult iGroupTaskCallback, HashMap<String, String> params, List<String> fileNameList, List<byte[]> bitmapList) {
        String url = "http://api.example:8080/vfs-app/inspect/bmwUpload.app";
        // This uses the same upload call and part name as the method above; only the endpoint path
        // differs.
        OKHttpUtil.getInstance(context).uploadSomelePicRequestAsyncPost(url, "androidPic", bitmapList, fileNameList, iGroupTaskCallback, params);
    }

    /**
     * 查询安驻人员的考勤信息列表
     *
     * @param context
     * @param empTypeCode        人员类型
     * @param iGroupTaskCallback
     */
    public static void reloadGetAttendanceInforListReqUrl(Context context, String empTypeCode, ITRequestResult iGroupTaskCallback) {
        // The path depends on the code. "1008" selects the AttendanceResidency path, and any other
        // value keeps the Attendance path. For example, the two-argument overload passes null,
        // "1008".equals(null) is false, and the Attendance path is used.
        String url = "http://api.example:8080/vfs-app/Attendance/getAttndesInfoList.app";
        if ("1008".equals(empTypeCode)) {
            url = "http://api.example:8080/vfs-app/AttendanceResidency/getAttndesInfoList.app";
        }
        // No parameter map is passed, so only the chosen path tells the server which list to
        // return.
        OKHttpUtil.getInstance(context).postJSONRequestAsync(url,iGroupTaskCallback , null);
    }
    /**
     * This overload is for callers without a type code. Passing null makes the three-argument
     * version take the default Attendance path.
     */
    public static void reloadGetAttendanceInforListReqUrl(Context context,  ITRequestResult iGroupTaskCallback) {
        reloadGetAttendanceInforListReqUrl(context, null, iGroupTaskCallback);
    }

    /**
     * 获取抽查任务列表
     *
     * @param context
     * @param callback
     */
    public static void reloadGetAttendanceCheckTaskReqUrl(Context context, ITRequestResult callback, String empTypeCode) {
        // By default the code itself is sent as empType. For "5" both the parameter and the path
        // are replaced: empType becomes an empty string and the Normal path is used, which is the
        // same request the two-argument overload below builds.
        Param params = new Param("empType", empTypeCode);
        String url = "http://api.example:8080/vfs-app/Attendance/findAttendanceByDateOfSpotCheck.app";
        if ("5".equals(empTypeCode)) {
            params = new Param("empType", "");
            url = "http://api.example:8080/vfs-app/Attendance/findAttendanceByDateOfSpotCheckNormal.app";
        }
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, params);
    }

    /**
     * 获取驻地抽查任务列表
     *
     * @param context
     * @param callback
     */
    public static void reloadGetAttendanceCheckTaskReqUrl(Context context, ITRequestResult callback) {
        // This is a fixed request with an empty empType and the Normal spot-check path; there is
        // no type code to branch on.
        Param params = new Param("empType", "");
        String url = "http://api.example:8080/vfs-app/Attendance/findAttendanceByDateOfSpotCheckNormal.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, params);
    }

    /**
     * 签到补录
     *
     * @param context
     * @param callback
     * @param params
     */
    public static void reloadAttendanceSignReqUrl(Context context, ITRequestResult callback, HashMap<String, String> params, String empTypeCode) {
        // params is changed in place before sending. For "1008" the caller's map gains empType
        // "2", and for "3010" it gains empType "3", replacing any empType already there. Other
        // codes, including null, send the map as given. params must be non-null when one of those
        // two codes is passed, because put is called on it.
        String url = "http://api.example:8080/vfs-app/Attendance/signAttendance.app";
        if ("1008".equals(empTypeCode)) {
            url = "http://api.example:8080/vfs-app/AttendanceResidency/signAttendance.app";
            params.put("empType", "2");
        } else if ("3010".equals(empTypeCode)) {
            url = "http://api.example:8080/vfs-app/attendanceInspector/signAttendance.app";
            params.put("empType", "3");
        }
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url,callback,params);
    }

    /**
     * 获取签到签退记录
     *
     * @param context
     * @param callback
     * @param empTypeCode
     * @param belongCode
     */
    public static void reloadAttendanceRecordReqUrl(Context context, ITRequestResult callback, String empTypeCode, String belongCode) {
        // The branch tests belongCode, while empTypeCode only supplies the default empType. For
        // example, belongCode "3010" gives the inspector path with empType "3" whatever
        // empTypeCode was. A null belongCode gives the Attendance path with empType set to
        // empTypeCode.
        Param params = new Param("empType", empTypeCode);
        String url = "http://api.example:8080/vfs-app/Attendance/findAttendanceFlowOfToday.app";
        if ("1008".equals(belongCode)) {
            url = "http://api.example:8080/vfs-app/AttendanceResidency/findAttendanceFlowOfToday.app";
            params = new Param("empType", "2");
        } else if ("3010".equals(belongCode)) {
            url = "http://api.example:8080/vfs-app/attendanceInspector/findAttendanceFlowOfToday.app";
            params = new Param("empType", "3");
        }
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, params);
    }

    /**
     * 提交抽查
     *
     * @param context
     * @param callback
     * @param params
     */
    public static void reloadAreaSignOfSpotCheckReqUrl(Context context, ITRequestResult callback, HashMap<String, String> params, String checkType) {
        // Only a checkType equal to the check type of AttendanceSpotCheckType.OLD picks the
        // signOfSpotCheck path. Any other value, including null, goes to the Normal path.
        String url = "http://api.example:8080/vfs-app/Attendance/signOfSpotCheckNormal.app";
        if (AttendanceSpotCheckType.OLD.getCheckType().equals(checkType)) {
            url = "http://api.example:8080/vfs-app/Attendance/signOfSpotCheck.app";
        }
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(url,callback,params);
    }

    /**
     * 获取当前登录者当日的抽查任务
     *
     * @param context
     * @param callback
     * @param empType
     */
    public static void reloadGetAreaAttendanceSpotCheckRecordReqUrl(Context context, ITRequestResult callback, String empType) {
        // empType is sent as given, without the code-to-empType mapping used by the sign-in and
        // record methods above.
        Param params = new Param("empType", empType);
        String url = "http://api.example:8080/vfs-app/Attendance/findAttendanceOfTodaySpotCheck.app";
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(url, callback, params);
    }

    /**
     * 人脸注册
     *
     * @param context
     * @param callback
     * @param empId
     */
    public static void reloadFaceRegisterReqUrl(Context context, ITRequestResult callback, String empId, String empTypeCode, byte[] registerPickByte) {
        String url = "http://203.0.113.10:8888/glory-jct/face/register";
        HashMap<String, String> params = new HashMap<String, String>();
        // The form map starts with empId. empType is added only for empTypeCode "1007" (value "2")
        // or "3009" (value "3"), so null, empty or other codes send empId alone. This method
        // matches "1007" and "3009", not the "1008" and "3010" pair tested elsewhere in this
        // class.
        params.put("empId", empId);
        if(empTypeCode != null && empTypeCode.length() > 0) {
            if ("1007".equals(empTypeCode)) {
                params.put("empType", "2");
                Log.d("人脸", "人脸注册reloadFaceRegisterReqUrl: ");
            } else if ("3009".equals(empTypeCode)) {
                params.put("empType", "3");
            }
        }
        // The image goes up as a single part named file, with the file name androidFace.jpg,
        // alongside the form fields.
        OKHttpUtil.getInstance(context).uploadSinglePicRequestAsyncPost(url, registerPickByte, "androidFace.jpg", "file", callback, params);
    }

    /**
     * 人脸对比
     *
     * @param context
     * @param callback
     * @param empId
     */
    public static void reloadFaceComparisonReqUrl(Context context, ITRequestResult callback, String empId, String picPath, byte[] comparisonPickByte) {
        String url = "http://203.0.113.10:8888/glory-jct/face/comparison";
        // Unlike registration, no empType is sent. picPath travels as the comparisonPath field
        // beside the uploaded image.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("empId", empId);
        params.put("comparisonPath", picPath);
        OKHttpUtil.getInstance(context).uploadSinglePicRequestAsyncPost(url, comparisonPickByte, "androidFace.jpg", "file", callback, params);
    }

    /**
     * android设备人脸对比
     *
     * @param context
     * @param callback
     * @param empId
     * @param similarity
     */
    public static void reloadFaceComparisonAndroidReqUrl(Context context, ITRequestResult callback, String empId, String empTypeCode, byte[] switchPickByte, String similarity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("empId", empId);
        // Concatenating with an empty string turns a null similarity into the text "null" rather
        // than a null map value.
        params.put("similarity", "" + similarity);
        Log.d("李四", "相似度: " + similarity);
        // At most one override applies, since "1008" and "3010" cannot both equal the same code.
        // "1008" picks the Residency path, "3010" the Inspector path, and anything else, including
        // null, the base comparisonAndroid path.
        String url = "http://203.0.113.20:8888/glory-jct/face/comparisonAndroid";
        if ("1008".equals(empTypeCode)) {
            url = "http://203.0.113.20:8888/glory-jct/face/comparisonAndroidResidency";
        }
        if ("3010".equals(empTypeCode)) {
            url = "http://203.0.113.20:8888/glory-jct/face/comparisonAndroidInspector";
        }
        OKHttpUtil.getInstance(context).uploadSinglePicRequestAsyncPost(url, switchPickByte, "androidFace.jpg", "file", callback, params);
    }

}
