/*
 * Holds a user's profile and moves it between three places: an Android Parcel, key-value
 * preferences through SPUtils, and the local database through MyDataBaseManager. A model is filled
 * by its setters or rebuilt by CREATOR. savePersonModelData copies most fields into preferences
 * under fixed keys, and removePersonModelData deletes those same keys. cleanPankubaoLocalCacheData
 * reads no instance state and only wipes six local data sets. The value order in writeToParcel and
 * createFromParcel must match exactly.
 */
package cn.melleria.app.pkb.pages.main.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import com.prisatro.basefoundation.tools.SPUtils;

import java.util.List;

public class CJ_PersonModel implements Parcelable {

    private String id;
    private int firstLongin;
    private String empNo;
    private String name;
    private int sex;
    private String identyNo;
    private String birthday;
    private String phone;
    private String email;
    private String orgName;
    private String positName;
    private String enterTime;
    private String orgId;
    private int orgCode;
    private int empType;
    private int entityStatus;
    private String shopList;
    private String shopVoList;
    /**
     * The three huaWei* fields travel through the parcel, but savePersonModelData does not write
     * them to preferences.
     */
    private String huaWeiAk;
    private String huaWeiSk;
    private String huaWeiProjectId;
    /**
     * roleList, shopList and shopVoList are reachable only through their getters and setters;
     * neither the parcel methods nor the preference methods carry them.
     */
    private List<String> roleList;

    public List<String> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<String> roleList) {
        this.roleList = roleList;
    }

    public String getHuaWeiSk() {
        return huaWeiSk;
    }

    public void setHuaWeiSk(String huaWeiSk) {
        this.huaWeiSk = huaWeiSk;
    }

    public String getHuaWeiAk() {
        return huaWeiAk;
    }

    public void setHuaWeiAk(String huaWeiAk) {
        this.huaWeiAk = huaWeiAk;
    }

    public String getHuaWeiProjectId() {
        return huaWeiProjectId;
    }

    public void setHuaWeiProjectId(String huaWeiProjectId) {
        this.huaWeiProjectId = huaWeiProjectId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFirstLongin() {
        return firstLongin;
    }

    public void setFirstLongin(int firstLongin) {
        this.firstLongin = firstLongin;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIdentyNo() {
        return identyNo;
    }

    public void setIdentyNo(String identyNo) {
        this.identyNo = identyNo;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPositName() {
        return positName;
    }

    public void setPositName(String positName) {
        this.positName = positName;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(int orgCode) {
        this.orgCode = orgCode;
    }

    public int getEmpType() {
        return empType;
    }

    public void setEmpType(int empType) {
        this.empType = empType;
    }

    public int getEntityStatus() {
        return entityStatus;
    }

    public void setEntityStatus(int entityStatus) {
        this.entityStatus = entityStatus;
    }

    public String getShopList() {
        return shopList;
    }

    public void setShopList(String shopList) {
        this.shopList = shopList;
    }

    public String getShopVoList() {
        return shopVoList;
    }

    public void setShopVoList(String shopVoList) {
        this.shopVoList = shopVoList;
    }

    /**
     * Clears six local database data sets in a fixed sequence, each through the MyDataBaseManager
     * instance obtained from the given context. It touches no fields, so it can be called without
     * a model. If one step throws, the data sets after it are left untouched.
     */
    public static void cleanPankubaoLocalCacheData(Context context){
        /*1.自己盘库列表数据*/
        MyDataBaseManager.getInstance(context).dropAllCheckLibWithVehicleData();

        /*2.清空本地数据库巡逻盘库车辆信息*/
        MyDataBaseManager.getInstance(context).dropAllPatrolTaskWithVehicleData();

        /*3.清空本地数据库巡逻盘库results信息*/
        MyDataBaseManager.getInstance(context).dropPatrolTaskWithReportData();

        /*4.清空设备领取列表数据*/
        MyDataBaseManager.getInstance(context).dropDeviceReceiveListData();

        /*5.清空交接班设备领取列表数据*/
        MyDataBaseManager.getInstance(context).dropWorkShiftDeviceReceiveListData();

        /*6.清空盘点设备列表数据*/
        MyDataBaseManager.getInstance(context).dropInventoryDeviceListData();
    }

    /**
     * 存储用户信息
     */
    public static void savePersonModelData(Context context,CJ_PersonModel userModel){
        // Some keys differ from the field names (userId, userName, userSex, userTel, userEmail),
        // so any code that reads these preferences must use these key strings. The model must be
        // non-null, since every line calls a getter on it.
        SPUtils.putValue(context, "userId", userModel.getId());
        SPUtils.putValue(context, "firstLongin", userModel.getFirstLongin());
        SPUtils.putValue(context, "empNo", userModel.getEmpNo());
        SPUtils.putValue(context, "userName", userModel.getName());
        SPUtils.putValue(context, "userSex", userModel.getSex());
        SPUtils.putValue(context, "identyNo", userModel.getIdentyNo());
        SPUtils.putValue(context, "birthday", userModel.getBirthday());
        SPUtils.putValue(context, "userTel", userModel.getPhone());
        SPUtils.putValue(context, "userEmail", userModel.getEmail());
        SPUtils.putValue(context, "orgName", userModel.getOrgName());
        SPUtils.putValue(context, "positName", userModel.getPositName());
        SPUtils.putValue(context, "enterTime", userModel.getEnterTime());
        SPUtils.putValue(context, "orgId", userModel.getOrgId());
        SPUtils.putValue(context, "orgCode", userModel.getOrgCode());
        SPUtils.putValue(context, "empType", userModel.getEmpType());
        SPUtils.putValue(context, "entityStatus", userModel.getEntityStatus());
    }

    /**
     * 删除用户信息
     */
    public static void removePersonModelData(Context context){
        // Removes exactly the sixteen keys that savePersonModelData writes. Any key added there
        // must also be added here, or it survives removal.
        SPUtils.removeValue(context, "userId");
        SPUtils.removeValue(context, "firstLongin");
        SPUtils.removeValue(context, "empNo");
        SPUtils.removeValue(context, "userName");
        SPUtils.removeValue(context, "userSex");
        SPUtils.removeValue(context, "identyNo");
        SPUtils.removeValue(context, "birthday");
        SPUtils.removeValue(context, "userTel");
        SPUtils.removeValue(context, "userEmail");
        SPUtils.removeValue(context, "orgName");
        SPUtils.removeValue(context, "positName");
        SPUtils.removeValue(context, "enterTime");
        SPUtils.removeValue(context, "orgId");
        SPUtils.removeValue(context, "orgCode");
        SPUtils.removeValue(context, "empType");
        SPUtils.removeValue(context, "entityStatus");
    }



    /**
     * Rebuilds a model by reading values in the same order and with the same types that
     * writeToParcel wrote them. The nineteen reads must stay aligned one-to-one with the nineteen
     * writes; inserting a value on one side only shifts every later field.
     */
    public static final Creator<CJ_PersonModel> CREATOR = new Creator<CJ_PersonModel>() {
        @Override
        public CJ_PersonModel createFromParcel(Parcel in) {
            // The model is built with the no-arg constructor and its fields are assigned directly,
            // so roleList, shopList and shopVoList stay null on the rebuilt copy.
            CJ_PersonModel model = new CJ_PersonModel();
            model.id = in.readString();
            model.firstLongin = in.readInt();
            model.empNo = in.readString();
            model.name = in.readString();
            model.sex = in.readInt();
            model.identyNo = in.readString();
            model.birthday = in.readString();
            model.phone = in.readString();
            model.email = in.readString();
            model.orgName = in.readString();
            model.positName = in.readString();
            model.enterTime = in.readString();
            model.orgId = in.readString();
            model.orgCode = in.readInt();
            model.empType = in.readInt();
            model.entityStatus = in.readInt();
            model.huaWeiAk = in.readString();
            model.huaWeiSk = in.readString();
            model.huaWeiProjectId = in.readString();
            return model;
        }

        @Override
        public CJ_PersonModel[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, which the framework then
            // fills.
            return new CJ_PersonModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example of the alignment rule: adding a writeString after name here without a matching
        // readString after name in createFromParcel would make sex and every later field take the
        // wrong value.
        dest.writeString(id);
        dest.writeInt(firstLongin);
        dest.writeString(empNo);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeString(identyNo);
        dest.writeString(birthday);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(orgName);
        dest.writeString(positName);
        dest.writeString(enterTime);
        dest.writeString(orgId);
        dest.writeInt(orgCode);
        dest.writeInt(empType);
        dest.writeInt(entityStatus);
        dest.writeString(huaWeiAk);
        dest.writeString(huaWeiSk);
        dest.writeString(huaWeiProjectId);
    }
}
