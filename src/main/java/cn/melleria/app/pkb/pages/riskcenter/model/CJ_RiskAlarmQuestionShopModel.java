/*
 * Holds one problem shop, a supervised shop id and name, its risk level and an int tag for the
 * shop's role, and passes it between components as a Parcelable. writeToParcel writes the int
 * first and the three strings after it; createFromParcel reads them back in that exact order and
 * with matching types.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * bean模型对象类，保存问题门店信息
 */
public class CJ_RiskAlarmQuestionShopModel implements Parcelable {

    /**
     * An int field starts at 0, so a shop whose tag was never set is treated like tag 0, the first
     * listed role.
     */
    private int quesitionShopTag;//问题门店标识：0-主机构，1-甲方，2-乙方，区分门店类型
    private String superviseShopId;//监管门店id
    private String superviseShopName;//监管门店名称
    private String riskLevel;//风险级别

    public int getQuesitionShopTag() {
        return quesitionShopTag;
    }

    public void setQuesitionShopTag(int quesitionShopTag) {
        this.quesitionShopTag = quesitionShopTag;
    }

    public String getSuperviseShopId() {
        return superviseShopId;
    }

    public void setSuperviseShopId(String superviseShopId) {
        this.superviseShopId = superviseShopId;
    }

    public String getSuperviseShopName() {
        return superviseShopName;
    }

    public void setSuperviseShopName(String superviseShopName) {
        this.superviseShopName = superviseShopName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt here has to be matched by readInt in createFromParcel; reading this slot with
        // readString would misread it and shift every later value.
        dest.writeInt(quesitionShopTag);
        dest.writeString(superviseShopId);
        dest.writeString(superviseShopName);
        dest.writeString(riskLevel);
    }

    public static final Parcelable.Creator<CJ_RiskAlarmQuestionShopModel> CREATOR = new Creator<CJ_RiskAlarmQuestionShopModel>() {
        @Override
        public CJ_RiskAlarmQuestionShopModel createFromParcel(Parcel source) {
            // The tag is read first because it was written first; the three strings follow in
            // write order.
            CJ_RiskAlarmQuestionShopModel mModel=new CJ_RiskAlarmQuestionShopModel();
            mModel.quesitionShopTag=source.readInt();
            mModel.superviseShopId=source.readString();
            mModel.superviseShopName=source.readString();
            mModel.riskLevel=source.readString();
            return mModel;
        }

        @Override
        public CJ_RiskAlarmQuestionShopModel[] newArray(int size) {
            return new CJ_RiskAlarmQuestionShopModel[size];
        }
    };

    /**
     * Zero because nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
