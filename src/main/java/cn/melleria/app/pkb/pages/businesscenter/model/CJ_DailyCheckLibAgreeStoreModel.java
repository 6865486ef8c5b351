/*
 * Carries one store entry of the daily check list as a mutable bean of nineteen fields (eighteen
 * strings plus the int warehTag), and lets it move between Android components as a Parcelable.
 * Writing and reading share one fixed field order: writeToParcel writes the fields in declaration
 * order, and the private Parcel constructor, reached only through CREATOR, reads them back in that
 * same order. Flags such as isSelAgreeStore, canCheck and isDataInLocal are kept as strings, so
 * callers must compare text rather than test booleans.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CJ_DailyCheckLibAgreeStoreModel implements Parcelable {

    /**
     * 是否选中
     */
    private String isSelAgreeStore;

    /**
     * 责任仓标识
     */
    private int warehTag;

    /**
     * 是否可盘点
     */
    private String canCheck;

    /**
     * ID
     */
    private String id;

    /**
     * 门店名称
     */
    private String warehName;

    /**
     * 盘点类型
     */
    private String checkType;

    /**
     * 盘点系数
     */
    private String ratios;

    /**
     * 盘点类型名称
     */
    private String checkTypeName;

    /**
     * type, typeName, addr and warehId have no notes of their own; like every other field they are
     * only stored, parceled and returned as given, with no parsing or validation.
     */
    private String type;

    private String typeName;

    private String addr;

    private String warehId;

    /**
     * 大区ID
     */
    private String ptlShopId;

    /**
     * 大区名称
     */
    private String ptlShopName;

    /**
     * 是否存在于本地
     */
    private String isDataInLocal;

    /**
     * 不能盘点原因
     */
    private String canNotCheckReason;

    /**
     * 任务门店
     */
    private String taskShop;

    /**
     * code and resubmit are the last two values in the parcel layout, so any new field must be
     * appended at the end of both writeToParcel and the Parcel constructor.
     */
    private String code;
    private String resubmit;


    /**
     * An instance built here starts with every string null and warehTag at 0; Parcel.writeString
     * accepts null and readString returns it as null, so a partly filled instance still
     * round-trips.
     */
    public CJ_DailyCheckLibAgreeStoreModel() {
    }

    /**
     * Reads values strictly in the sequence writeToParcel wrote them; a parcel carries no field
     * names, so swapping two lines here would silently put, say, the warehName text into id.
     */
    private CJ_DailyCheckLibAgreeStoreModel(Parcel in) {
        isSelAgreeStore = in.readString();
        // warehTag is the only non-string field and must be read with readInt in second place,
        // matching writeInt, or every later string would be read from the wrong position.
        warehTag = in.readInt();
        canCheck = in.readString();
        id = in.readString();
        warehName = in.readString();
        checkType = in.readString();
        ratios = in.readString();
        checkTypeName = in.readString();
        type = in.readString();
        typeName = in.readString();
        addr = in.readString();
        warehId = in.readString();
        ptlShopId = in.readString();
        ptlShopName = in.readString();
        isDataInLocal = in.readString();
        canNotCheckReason = in.readString();
        taskShop = in.readString();
        code = in.readString();
        resubmit = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name; createFromParcel hands the parcel to the private constructor.
     */
    public static final Creator<CJ_DailyCheckLibAgreeStoreModel> CREATOR = new Creator<CJ_DailyCheckLibAgreeStoreModel>() {
        @Override
        public CJ_DailyCheckLibAgreeStoreModel createFromParcel(Parcel parcel) {
            return new CJ_DailyCheckLibAgreeStoreModel(parcel);
        }

        @Override
        public CJ_DailyCheckLibAgreeStoreModel[] newArray(int i) {
            // Returns an array of the requested length whose slots are all null.
            return new CJ_DailyCheckLibAgreeStoreModel[i];
        }
    };

    /**
     * Selection state is a String, not a boolean, and this class never interprets it, so callers
     * decide which text means selected.
     */
    public String getIsSelAgreeStore() {
        return isSelAgreeStore;
    }

    public void setIsSelAgreeStore(String isSelAgreeStore) {
        this.isSelAgreeStore = isSelAgreeStore;
    }

    public int getWarehTag() {
        return warehTag;
    }

    public void setWarehTag(int warehTag) {
        this.warehTag = warehTag;
    }

    public String getCanCheck() {
        return canCheck;
    }

    public void setCanCheck(String canCheck) {
        this.canCheck = canCheck;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWarehName() {
        return warehName;
    }

    public void setWarehName(String warehName) {
        this.warehName = warehName;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getRatios() {
        return ratios;
    }

    public void setRatios(String ratios) {
        this.ratios = ratios;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getWarehId() {
        return warehId;
    }

    public void setWarehId(String warehId) {
        this.warehId = warehId;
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

    public String getIsDataInLocal() {
        return isDataInLocal;
    }

    public void setIsDataInLocal(String isDataInLocal) {
        this.isDataInLocal = isDataInLocal;
    }

    public String getCanNotCheckReason() {
        return canNotCheckReason;
    }

    public void setCanNotCheckReason(String canNotCheckReason) {
        this.canNotCheckReason = canNotCheckReason;
    }

    public String getTaskShop() {
        return taskShop;
    }

    public void setTaskShop(String taskShop) {
        this.taskShop = taskShop;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResubmit() {
        return resubmit;
    }

    public void setResubmit(String resubmit) {
        this.resubmit = resubmit;
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors, which matches the
     * strings and single int written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format and must stay identical to the read order in the Parcel
        // constructor; the flags argument i is not used.
        parcel.writeString(isSelAgreeStore);
        parcel.writeInt(warehTag);
        parcel.writeString(canCheck);
        parcel.writeString(id);
        parcel.writeString(warehName);
        parcel.writeString(checkType);
        parcel.writeString(ratios);
        parcel.writeString(checkTypeName);
        parcel.writeString(type);
        parcel.writeString(typeName);
        parcel.writeString(addr);
        parcel.writeString(warehId);
        parcel.writeString(ptlShopId);
        parcel.writeString(ptlShopName);
        parcel.writeString(isDataInLocal);
        parcel.writeString(canNotCheckReason);
        parcel.writeString(taskShop);
        parcel.writeString(code);
        parcel.writeString(resubmit);
    }
}
