/*
 * Holds one warehouse entry for the daily check screens and carries it between Android components
 * as a Parcelable: status codes, display names, an address, task strings, a selection flag and a
 * list of agreed-store models. writeToParcel and the private Parcel constructor must stay in
 * lockstep: an int, a byte for the flag, eleven strings, then the list. Only CREATOR calls that
 * constructor, while the public no-arg constructor and the setters serve code that builds entries
 * by hand. No field is validated.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CJ_DailyCheckLibWarehouseModel implements Parcelable {
    private int warehTag;
    /**
     * The only boolean field; unlike the string flags it is parcelled as one byte, 1 for true and
     * 0 for false, and any non-zero byte reads back as true.
     */
    private boolean isSelectWareh;
    private String canCheck;

    private String checkType;//校验状态(1：校验中，2：未授权，3：未链接)
    private String checkTypeName;
    private String type;//0正常仓库，1，已授权仓库
    private String typeName;
    private String addr;//仓库地址
    private String taskIds;
    private String taskShops;
    private String tasks;
    private String isDataInLocal;//是否是已上传的数据
    private String taskNum;//入库车辆数量

    private List<CJ_DailyCheckLibAgreeStoreModel> agreeStoreList;

    public CJ_DailyCheckLibWarehouseModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so swapping two reads would silently load one string into the other.
     */
    private CJ_DailyCheckLibWarehouseModel(Parcel in) {
        warehTag = in.readInt();
        isSelectWareh = in.readByte() != 0;
        canCheck = in.readString();
        checkType = in.readString();
        checkTypeName = in.readString();
        type = in.readString();
        typeName = in.readString();
        addr = in.readString();
        taskIds = in.readString();
        taskShops = in.readString();
        tasks = in.readString();
        isDataInLocal = in.readString();
        taskNum = in.readString();
        // readList appends into a list it is given rather than returning one, so the list is
        // created first; after unparceling agreeStoreList is never null.
        if (agreeStoreList == null) {
            agreeStoreList = new ArrayList<>();
        }
        // The element class's loader lets the parcelled CJ_DailyCheckLibAgreeStoreModel entries be
        // located and rebuilt; each element must be something writeList can write.
        in.readList(agreeStoreList, CJ_DailyCheckLibAgreeStoreModel.class.getClassLoader());
    }

    /**
     * Android finds this field by name through reflection when rebuilding the object, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<CJ_DailyCheckLibWarehouseModel> CREATOR = new Creator<CJ_DailyCheckLibWarehouseModel>() {
        @Override
        public CJ_DailyCheckLibWarehouseModel createFromParcel(Parcel in) {
            return new CJ_DailyCheckLibWarehouseModel(in);
        }

        @Override
        public CJ_DailyCheckLibWarehouseModel[] newArray(int size) {
            return new CJ_DailyCheckLibWarehouseModel[size];
        }
    };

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

    public boolean isSelectWareh() {
        return isSelectWareh;
    }

    public void setSelectWareh(boolean selectWareh) {
        isSelectWareh = selectWareh;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }

    public String getTaskShops() {
        return taskShops;
    }

    public void setTaskShops(String taskShops) {
        this.taskShops = taskShops;
    }

    public String getTasks() {
        return tasks;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }

    public String getIsDataInLocal() {
        return isDataInLocal;
    }

    public void setIsDataInLocal(String isDataInLocal) {
        this.isDataInLocal = isDataInLocal;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    /**
     * Returns the live list, so callers that add or remove items change this model; on an instance
     * built with the no-arg constructor and never set, it is null.
     */
    public List<CJ_DailyCheckLibAgreeStoreModel> getAgreeStoreList() {
        return agreeStoreList;
    }

    public void setAgreeStoreList(List<CJ_DailyCheckLibAgreeStoreModel> agreeStoreList) {
        this.agreeStoreList = agreeStoreList;
    }

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the private constructor: warehTag, the flag byte, the
     * eleven strings, then the list; a change here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(warehTag);
        dest.writeByte((byte) (isSelectWareh ? 1 : 0));
        dest.writeString(canCheck);
        dest.writeString(checkType);
        dest.writeString(checkTypeName);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(addr);
        dest.writeString(taskIds);
        dest.writeString(taskShops);
        dest.writeString(tasks);
        dest.writeString(isDataInLocal);
        dest.writeString(taskNum);
        dest.writeList(agreeStoreList);
    }
}
