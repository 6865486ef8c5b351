/*
 * Collects the string keys used to pass values between screens and to store values locally, plus a
 * photo folder path and a stored face-consent flag. The keys are only names. A key renamed here
 * must still match wherever data was written under the old name, or that data is no longer found.
 */
package cn.melleria.app.pkb.utility.constant;

import android.content.Context;
import android.os.Environment;

import com.prisatro.basefoundation.tools.SPUtils;

/**
 * 页面间传值的键、本地保存的键与公共常量
 */
public class DishConstant {

    // 登录页：是否勾选隐私政策（"1" 未勾选，"2" 已勾选）
    public static final String LoginSelPrivatePolicy = "LoginSelPrivatePolicy";

    // 人脸比对服务的密钥（登录时下发）
    public static final String HuaWeiAk = "HuaWeiAk";
    /**
     * These keys, with HuaWeiAk above, are where FaceVerificationUtils looks in SPUtils when its
     * static ak, sk or projectId is empty.
     */
    public static final String HuaWeiSk = "HuaWeiSk";
    public static final String HuaWeiProjectId = "HuaWeiProjectId";

    // 照片保存目录
    public static final String PanKuBao_path = Environment.getExternalStorageDirectory().getPath() + "/PanKuBao/";

    // 审批附件页、审批流程页
    public static final String FileApprId = "FileApprId";
    public static final String FileBusiType = "FileBusiType";
    public static final String FilePtlShopId = "FilePtlShopId";
    public static final String FileIsShowAddTag = "FileIsShowAddTag";
    public static final String ApprInstanceId = "ApprInstanceId";
    public static final String ApprDoProUrl = "ApprDoProUrl";

    // 巡店
    public static final String PatrolType = "PatrolType";
    /**
     * Model keys and List keys are separate entries, so a screen that reads one does not see data
     * stored under the other.
     */
    public static final String PatrolPlanModel = "PatrolPlanModel";
    public static final String PatrolTaskModel = "PatrolTaskModel";
    public static final String PatrolTaskGroupModel = "PatrolTaskGroupModel";
    public static final String PatrolTaskIdList = "PatrolTaskIdList";
    public static final String PatrolWarehModel = "PatrolWarehModel";
    public static final String PatrolWarehList = "PatrolWarehList";
    public static final String PatrolVehicleModel = "PatrolVehicleModel";
    public static final String PatrolVehicleList = "PatrolVehicleList";
    public static final String PatrolCertiKeyModel = "PatrolCertiKeyModel";
    public static final String PatrolCertiKeyList = "PatrolCertiKeyList";

    // 风险登记
    public static final String RiskAlarmQuestionTag = "RiskAlarmQuestionTag";
    public static final String SearchSuperviseShopName = "SearchSuperviseShopName";

    // 二手车
    public static final String SecondVehicleModel = "SecondVehicleModel";
    public static final String SecondVehiBrandModel = "SecondVehiBrandModel";

    // 工作站任务
    public static final String WorkStationTaskModel = "WorkStationTaskModel";
    public static final String WorkStationTaskAllotType = "WorkStationTaskAllotType";

    /**
     * Private, so only the two methods below read or write this preference.
     */
    private static final String AgreedFace = "AgreedFace";

    /** Whether the user has agreed to the face-information notice. */
    public static boolean isAgreedFace(Context context) {
        // Returns false until setIsAgreedFace has run. The cast assumes a Boolean is stored, so a
        // value of another type written under this key would throw ClassCastException here.
        return (Boolean) SPUtils.getValue(context, AgreedFace, false);
    }

    public static void setIsAgreedFace(Context context) {
        // Only records agreement; no method here withdraws it.
        SPUtils.putValue(context, AgreedFace, true);
    }
}
