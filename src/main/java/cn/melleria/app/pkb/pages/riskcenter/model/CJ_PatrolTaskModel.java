/*
 * Holds one patrol inspection task as strings plus an int group tag, filled either from server
 * data or locally, and lets Android components pass it around as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel move the same 23 fields in the same order, groupTag first, so the two
 * must always be changed together. checkPatrolTaskWithNullData is a separate static step that
 * replaces blank values in five flag fields with "0" in place. The parceling code does not call
 * it, so any caller that needs those defaults must run it itself.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisatro.basefoundation.tools.GeneralUtils;

/**
 * <b>巡检任务任务主表</b>
 */
public class CJ_PatrolTaskModel implements Parcelable {

    //以下为本地需要信息
    private String isDataInLocal;//默认从服务器拉取，拉取则为N，本地生成需修改为Y
    //服务器数据
    private String id;
    private String unitName;

    private String ptlShopId;
    private String ptlShopName;

    private String reason;//删除原因
    private String beginTime;
    private String brandName;
    /**
     * When this field is blank, checkPatrolTaskWithNullData sets it to "0", which is the same
     * value the comment gives for a failed verification.
     */
    private String certiKeyStatus; //实名认证 失败时未0,成功时为3
    private String checkStatus;//检测状态
    private String code;//任务编号
    private String endTime;
    private String reportCreated;//上报超市完成
    /**
     * This is a string flag, and a blank value becomes "0" through checkPatrolTaskWithNullData.
     */
    private String sign;//是否签到
    private String signTime;
    private String signOut;//签退
    /**
     * Unlike sign and the other flag fields, a blank status is left untouched by
     * checkPatrolTaskWithNullData.
     */
    private String status;// 巡检状态 0 未上传  1 已上传 2 检测中 3已检测（待处理） 4待复检（待处理） 5复检中（待处理） 6已结案 7已删除
    private String statusName;
    private String taskShop;//任务区域
    private String spvId;


    //其他字段
    private String checkDateStart;//出货起始日期
    private String remark;//备注

    /**
     * 组类型：0=有换货车子项，1=无换货车子项
     */
    private int groupTag;

    public int getGroupTag() {
        return groupTag;
    }

    public void setGroupTag(int groupTag) {
        this.groupTag = groupTag;
    }

    public String getIsDataInLocal() {
        return isDataInLocal;
    }

    public void setIsDataInLocal(String isDataInLocal) {
        this.isDataInLocal = isDataInLocal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getPtlShopId() {
        return ptlShopId;
    }

    public void setPtlShopId(String ptlShopId) {
        this.ptlShopId = ptlShopId;
    }

    public String getPtlShopName() {
        return ptlShopName;
    }

    public void setPtlShopName(String ptlShopName) {
        this.ptlShopName = ptlShopName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCertiKeyStatus() {
        return certiKeyStatus;
    }

    public void setCertiKeyStatus(String certiKeyStatus) {
        this.certiKeyStatus = certiKeyStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReportCreated() {
        return reportCreated;
    }

    public void setReportCreated(String reportCreated) {
        this.reportCreated = reportCreated;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignOut() {
        return signOut;
    }

    public void setSignOut(String signOut) {
        this.signOut = signOut;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTaskShop() {
        return taskShop;
    }

    public void setTaskShop(String taskShop) {
        this.taskShop = taskShop;
    }

    public String getSpvId() {
        return spvId;
    }

    public void setSpvId(String spvId) {
        this.spvId = spvId;
    }

    public String getCheckDateStart() {
        return checkDateStart;
    }

    public void setCheckDateStart(String checkDateStart) {
        this.checkDateStart = checkDateStart;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 一些空数据，置为 "0"
     */
    public static void checkPatrolTaskWithNullData(CJ_PatrolTaskModel dataModel) {
        // Each check reads the field directly and then writes through the setter. A null dataModel
        // throws NullPointerException at this first access. For example, a null sign becomes "0"
        // while a sign of "1" stays "1".
        if (GeneralUtils.isNullOrZeroLenght(dataModel.sign)) {
            dataModel.setSign("0");
        }

        if (GeneralUtils.isNullOrZeroLenght(dataModel.certiKeyStatus)) {
            dataModel.setCertiKeyStatus("0");
        }

        if (GeneralUtils.isNullOrZeroLenght(dataModel.checkStatus)) {
            dataModel.setCheckStatus("0");
        }

        if (GeneralUtils.isNullOrZeroLenght(dataModel.reportCreated)) {
            dataModel.setReportCreated("0");
        }

        // signOut is the last of the five defaulted fields, and fields such as status and signTime
        // keep whatever value they had.
        if (GeneralUtils.isNullOrZeroLenght(dataModel.signOut)) {
            dataModel.setSignOut("0");
        }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format: createFromParcel reads groupTag with readInt first and
        // then the 22 strings in exactly this sequence. Adding, removing or reordering a field
        // here without the same change there shifts every later value into the wrong member.
        dest.writeInt(this.groupTag);
        dest.writeString(this.isDataInLocal);
        dest.writeString(this.id);
        dest.writeString(this.unitName);
        dest.writeString(this.ptlShopId);
        dest.writeString(this.ptlShopName);
        dest.writeString(this.reason);
        dest.writeString(this.beginTime);
        dest.writeString(this.brandName);
        dest.writeString(this.certiKeyStatus);
        dest.writeString(this.checkStatus);
        dest.writeString(this.code);
        dest.writeString(this.endTime);
        dest.writeString(this.reportCreated);
        dest.writeString(this.sign);
        dest.writeString(this.signTime);
        dest.writeString(this.signOut);
        dest.writeString(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.taskShop);
        dest.writeString(this.spvId);
        dest.writeString(this.checkDateStart);
        dest.writeString(this.remark);
    }

    /**
     * Android's Parcelable contract finds this public static field by the name CREATOR to rebuild
     * instances, so it must keep that name.
     */
    public static final Creator<CJ_PatrolTaskModel> CREATOR = new Creator<CJ_PatrolTaskModel>() {
        @Override
        public CJ_PatrolTaskModel createFromParcel(Parcel source) {
            // Fields are assigned directly rather than through setters. A null written by
            // writeString comes back as null from readString, so blank flags are not defaulted to
            // "0" on the way back.
            CJ_PatrolTaskModel model = new CJ_PatrolTaskModel();
            model.groupTag = source.readInt();
            model.isDataInLocal = source.readString();
            model.id = source.readString();
            model.unitName = source.readString();
            model.ptlShopId = source.readString();
            model.ptlShopName = source.readString();
            model.reason = source.readString();
            model.beginTime = source.readString();
            model.brandName = source.readString();
            model.certiKeyStatus = source.readString();
            model.checkStatus = source.readString();
            model.code = source.readString();
            model.endTime = source.readString();
            model.reportCreated = source.readString();
            model.sign = source.readString();
            model.signTime = source.readString();
            model.signOut = source.readString();
            model.status = source.readString();
            model.statusName = source.readString();
            model.taskShop = source.readString();
            model.spvId = source.readString();
            model.checkDateStart = source.readString();
            model.remark = source.readString();
            return model;
        }

        @Override
        public CJ_PatrolTaskModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null for the framework to
            // fill.
            return new CJ_PatrolTaskModel[size];
        }
    };
}
