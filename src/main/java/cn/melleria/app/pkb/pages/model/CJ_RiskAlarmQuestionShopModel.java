/*
 * Stores one supervised shop entry (a tag, superviseShopId, superviseShopName and riskLevel) and
 * makes it Parcelable so it can travel in an Intent or Bundle and be rebuilt on the other side.
 * writeToParcel flattens the four fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order into an instance made by the no-argument constructor. The two sequences
 * must stay in step, because a parcel carries no field names.
 */
package cn.melleria.app.pkb.pages.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_RiskAlarmQuestionShopModel implements Parcelable {

    private int quesitionShopTag;
    private String superviseShopId;
    private String superviseShopName;
    private String riskLevel;

    public CJ_RiskAlarmQuestionShopModel() {
    }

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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Adding a field means writing it here and reading it at the same position in
        // createFromParcel; a null string written with writeString comes back as null from
        // readString.
        parcel.writeInt(quesitionShopTag);
        parcel.writeString(superviseShopId);
        parcel.writeString(superviseShopName);
        parcel.writeString(riskLevel);
    }

    public static final Creator<CJ_RiskAlarmQuestionShopModel> CREATOR = new Creator<CJ_RiskAlarmQuestionShopModel>() {
        @Override
        public CJ_RiskAlarmQuestionShopModel createFromParcel(Parcel parcel) {
            CJ_RiskAlarmQuestionShopModel shopModel = new CJ_RiskAlarmQuestionShopModel();
            shopModel.quesitionShopTag = parcel.readInt();
            shopModel.superviseShopId = parcel.readString();
            shopModel.superviseShopName = parcel.readString();
            shopModel.riskLevel = parcel.readString();

            return shopModel;
        }

        @Override
        public CJ_RiskAlarmQuestionShopModel[] newArray(int i) {
            return new CJ_RiskAlarmQuestionShopModel[i];
        }
    };
}
