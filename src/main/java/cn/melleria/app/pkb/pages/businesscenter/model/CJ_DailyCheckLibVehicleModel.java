/*
 * Holds one vehicle entry of a daily check task as a Parcelable bean in which every value is a
 * String, and merges a task's server-side vehicle list into the local database.
 * initWithDailyCheckLibVehicleModelData parses the task's countsds JSON into these beans and
 * copies task-level values into each one. For two result codes it may append a warehouse id to
 * thirdLevel, using the warehouse model's taskShops JSON. It then inserts each vehicle or replaces
 * the stored row, depending on checkStatus and result. writeToParcel and CREATOR share one fixed
 * field sequence, so the two must always change together.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

//车辆信息

public class CJ_DailyCheckLibVehicleModel implements Parcelable{

    private String isChecked;//选择状态
    private String isSubmit;//提交状态
    private String id;//的唯一标识
    private String vehicleId;//车辆
    /**
     * Overwritten from the task during the load, so any value parsed from the vehicle JSON is
     * replaced and every bean from one call carries the same task id.
     */
    private String taskId;
    private String countsId;//	盘点明细
    /**
     * Also overwritten from the task during the load, not kept from the per-vehicle JSON.
     */
    private String warehId;//仓库
    private String warehType;//	仓库性质
    private String warehTypeName;//仓库性质
    private String warehAddress;//仓库地址
    private String shopId;// 车商
    private String unitName;// 车商
    private String needTakePhoto;// 是否需要拍照
    /**
     * Copied from the task's radius during the load, replacing any parsed value.
     */
    private String radius;//范围要求
    private String fenceRangeMin;//围栏范围值下限
    private String fenceRangeMax;//围栏范围值上限
    private String deviceType;//	设备类型
    /**
     * Set from the task's longitude during the load, not from the vehicle JSON; warehlat below is
     * set the same way from the task's latitude.
     */
    private String warehlng;//	仓库经度
    private String warehlat;//仓库纬度
    private String longitude;//	上传的经度
    private String latitude ;//	上传的纬度
    private String fenceScope;//	围栏范围值
    private String isScan;//是否扫码
    private String scanTime;//扫码时间
    private String interTime;//当前要拍摄后一段时间
    private String takeVideoCount;//盘点视频个数限定值
    private String spvobj;//所属主体
    private String longitudeVehi;//动产信息拍摄时上传的经度
    private String latitudeVehi;//动产信息拍摄时上传的纬度
    private String fenceVehi;//动产信息拍摄围栏范围值
    private String longitudeCert ;//权证信息拍摄时上传的经度
    private String latitudeCert ;//权证信息拍摄时上传的纬度
    private String fenceCert;//权证信息拍摄围栏范围值
    private String longitudeKey ;//钥匙信息拍摄时上传的经度
    private String latitudeKey ;//钥匙信息拍摄时上传的纬度
    private String fenceKey;//钥匙信息拍摄围栏范围值
    private String vin;//其他唯一识别码
    private String power;//	功率
    private String rfidCode;//rfid
    private String newRfid;//rfid
    private String brandId;//品牌ID
    private String brandName;//品牌
    private String checkType;//盘点方式
    /**
     * Reset to "0" for every freshly parsed vehicle; a stored row keeps its own value only when
     * the load leaves that row in place.
     */
    private String localCheckStatus;//本地的盘点状态
    /**
     * Compared against "0" and "1" when merging with the database; a null or empty value from the
     * server is turned into "0" before any comparison.
     */
    private String checkStatus;//盘点状态
    private String checkTime;//最后盘点时间
    private String pledgeStatus;//押品状态
    private String pledgeStatusName;//显示的押品状态
    private String status;
    private String statusName;
    private String color;//车辆颜色
    /**
     * Drives two decisions in the load: the two result codes tested there trigger the thirdLevel
     * suffix, and when both sides are checked, a differing result replaces the stored row.
     */
    private String result;//结果
    private String secondLevel;//二级
    /**
     * After the load this may hold "address&&warehouseId" instead of a plain address, e.g. "Dock
     * 3" becomes "Dock 3&&12", so readers must allow for the "&&" separator.
     */
    private String thirdLevel;//三级
    private String vehicleCondition;//车辆状况
    private String remark;//备注
    private String fileKey;//拍摄凭证
    private String filePath;
    private String certiStatus;//权证信息
    private String isDeleted; //假删
    private String isNewRecord; //是否新记录
    private String keyAndCertiFlag; //随车钥匙是否缺失 Select.NO_NAME 无缺失 Select.YES_NAME 有缺失
    private String keyDefNum; // 随车钥匙缺失数量
    private String keyFakeNum;//随车钥匙拍摄数量
    private String keyNum; // 随车钥匙总数量
    private String spotCheck; //云镜盘点方式
    private String validate;//软删除

    private String isSelVehiTag; //是否是选中标签的车辆 0 未选中车辆 1 选中的车辆

    public String getSpvobj() {
        return spvobj;
    }

    public void setSpvobj(String spvobj) {
        this.spvobj = spvobj;
    }

    public String getLongitudeVehi() {
        return longitudeVehi;
    }

    public void setLongitudeVehi(String longitudeVehi) {
        this.longitudeVehi = longitudeVehi;
    }

    public String getLatitudeVehi() {
        return latitudeVehi;
    }

    public void setLatitudeVehi(String latitudeVehi) {
        this.latitudeVehi = latitudeVehi;
    }

    public String getFenceVehi() {
        return fenceVehi;
    }

    public void setFenceVehi(String fenceVehi) {
        this.fenceVehi = fenceVehi;
    }

    public String getLongitudeCert() {
        return longitudeCert;
    }

    public void setLongitudeCert(String longitudeCert) {
        this.longitudeCert = longitudeCert;
    }

    public String getLatitudeCert() {
        return latitudeCert;
    }

    public void setLatitudeCert(String latitudeCert) {
        this.latitudeCert = latitudeCert;
    }

    public String getFenceCert() {
        return fenceCert;
    }

    public void setFenceCert(String fenceCert) {
        this.fenceCert = fenceCert;
    }

    public String getLongitudeKey() {
        return longitudeKey;
    }

    public void setLongitudeKey(String longitudeKey) {
        this.longitudeKey = longitudeKey;
    }

    public String getLatitudeKey() {
        return latitudeKey;
    }

    public void setLatitudeKey(String latitudeKey) {
        this.latitudeKey = latitudeKey;
    }

    public String getFenceKey() {
        return fenceKey;
    }

    public void setFenceKey(String fenceKey) {
        this.fenceKey = fenceKey;
    }

    public String getInterTime() {
        return interTime;
    }

    public void setInterTime(String interTime) {
        this.interTime = interTime;
    }

    public String getTakeVideoCount() {
        return takeVideoCount;
    }

    public void setTakeVideoCount(String takeVideoCount) {
        this.takeVideoCount = takeVideoCount;
    }

    public String getIsSelVehiTag() {
        return isSelVehiTag;
    }

    public void setIsSelVehiTag(String isSelVehiTag) {
        this.isSelVehiTag = isSelVehiTag;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCountsId() {
        return countsId;
    }

    public void setCountsId(String countsId) {
        this.countsId = countsId;
    }

    public String getWarehId() {
        return warehId;
    }

    public void setWarehId(String warehId) {
        this.warehId = warehId;
    }

    public String getWarehType() {
        return warehType;
    }

    public void setWarehType(String warehType) {
        this.warehType = warehType;
    }

    public String getWarehTypeName() {
        return warehTypeName;
    }

    public void setWarehTypeName(String warehTypeName) {
        this.warehTypeName = warehTypeName;
    }

    public String getWarehAddress() {
        return warehAddress;
    }

    public void setWarehAddress(String warehAddress) {
        this.warehAddress = warehAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getNeedTakePhoto() {
        return needTakePhoto;
    }

    public void setNeedTakePhoto(String needTakePhoto) {
        this.needTakePhoto = needTakePhoto;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getFenceRangeMin() {
        return fenceRangeMin;
    }

    public void setFenceRangeMin(String fenceRangeMin) {
        this.fenceRangeMin = fenceRangeMin;
    }

    public String getFenceRangeMax() {
        return fenceRangeMax;
    }

    public void setFenceRangeMax(String fenceRangeMax) {
        this.fenceRangeMax = fenceRangeMax;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getWarehlng() {
        return warehlng;
    }

    public void setWarehlng(String warehlng) {
        this.warehlng = warehlng;
    }

    public String getWarehlat() {
        return warehlat;
    }

    public void setWarehlat(String warehlat) {
        this.warehlat = warehlat;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getFenceScope() {
        return fenceScope;
    }

    public void setFenceScope(String fenceScope) {
        this.fenceScope = fenceScope;
    }

    public String getIsScan() {
        return isScan;
    }

    public void setIsScan(String isScan) {
        this.isScan = isScan;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getRfidCode() {
        return rfidCode;
    }

    public void setRfidCode(String rfidCode) {
        this.rfidCode = rfidCode;
    }

    public String getNewRfid() {
        return newRfid;
    }

    public void setNewRfid(String newRfid) {
        this.newRfid = newRfid;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getLocalCheckStatus() {
        return localCheckStatus;
    }

    public void setLocalCheckStatus(String localCheckStatus) {
        this.localCheckStatus = localCheckStatus;
    }

    /**
     * Returns "0" or "1" for beans produced by the load, unless the server sent some other
     * non-empty string, which is kept as is.
     */
    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getPledgeStatus() {
        return pledgeStatus;
    }

    public void setPledgeStatus(String pledgeStatus) {
        this.pledgeStatus = pledgeStatus;
    }

    public String getPledgeStatusName() {
        return pledgeStatusName;
    }

    public void setPledgeStatusName(String pledgeStatusName) {
        this.pledgeStatusName = pledgeStatusName;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    /**
     * Returns the stored text, which may carry the "&&" warehouse id suffix added during the load.
     */
    public String getThirdLevel() {
        return thirdLevel;
    }

    public void setThirdLevel(String thirdLevel) {
        this.thirdLevel = thirdLevel;
    }

    public String getVehicleCondition() {
        return vehicleCondition;
    }

    public void setVehicleCondition(String vehicleCondition) {
        this.vehicleCondition = vehicleCondition;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCertiStatus() {
        return certiStatus;
    }

    public void setCertiStatus(String certiStatus) {
        this.certiStatus = certiStatus;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(String isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getKeyAndCertiFlag() {
        return keyAndCertiFlag;
    }

    public void setKeyAndCertiFlag(String keyAndCertiFlag) {
        this.keyAndCertiFlag = keyAndCertiFlag;
    }

    public String getKeyDefNum() {
        return keyDefNum;
    }

    public void setKeyDefNum(String keyDefNum) {
        this.keyDefNum = keyDefNum;
    }

    public String getKeyFakeNum() {
        return keyFakeNum;
    }

    public void setKeyFakeNum(String keyFakeNum) {
        this.keyFakeNum = keyFakeNum;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getSpotCheck() {
        return spotCheck;
    }

    public void setSpotCheck(String spotCheck) {
        this.spotCheck = spotCheck;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    /**
     * Loads the vehicles of one task into the local database: each element of taskModel's countsds
     * JSON is parsed, normalised, optionally tagged with a warehouse id, then inserted or used to
     * replace the stored row. mWarehouseModel's taskShops is read only for the two result codes
     * tested below, and failures while reading it are printed and skipped. Every database call
     * runs on the calling thread, once per vehicle.
     */
    public static void initWithDailyCheckLibVehicleModelData(Context context,CJ_DailyCheckLibTaskModel taskModel, CJ_DailyCheckLibWarehouseModel mWarehouseModel) {

        // The beans parsed here are updated in place and then written, so they are exactly what
        // reaches the database; the cast expects the helper to return an ArrayList.
        ArrayList<CJ_DailyCheckLibVehicleModel> vehicleModels =(ArrayList<CJ_DailyCheckLibVehicleModel>) FastJsonHelper.getJsonToList(taskModel.getCountsds()
                ,CJ_DailyCheckLibVehicleModel.class);

        // Each vehicle is handled on its own, so a failed warehouse lookup for one item does not
        // stop the items after it.
        for (int i=0;i<vehicleModels.size();i++){
            CJ_DailyCheckLibVehicleModel itemModel=vehicleModels.get(i);
            // Defaulting to "0" means the later equals calls on this status never see null, and a
            // status the server left out goes down the "not checked" path.
            if (GeneralUtils.isNullOrZeroLenght(itemModel.getCheckStatus())){
                itemModel.setCheckStatus("0");
            }
            // Fresh items always start with local status "0", including items that end up
            // replacing a stored row.
            itemModel.setLocalCheckStatus("0");
            // These five setters copy task-level values onto every row, so each stored row carries
            // its task, warehouse and location without a join; any values the vehicle JSON held
            // for them are overwritten.
            itemModel.setTaskId(taskModel.getTaskId());
            itemModel.setWarehId(taskModel.getWarehId());
            itemModel.setWarehlat(taskModel.getLatitude());
            itemModel.setWarehlng(taskModel.getLongitude());
            itemModel.setRadius(taskModel.getRadius());

            // Only these two result codes get the warehouse id suffix; any other result, or an
            // empty one, leaves thirdLevel exactly as the server sent it.
            if (!GeneralUtils.isNullOrZeroLenght(itemModel.getResult())&&
                    (itemModel.getResult().equals("1087001")||itemModel.getResult().equals("1087009"))){
                //【出入库】和【长租】需展示“&&”之后的信息
                try {
                    // taskShops is parsed as a JSON object keyed by task id; getJSONObject throws
                    // when the task id is absent, which lands in the catch below and skips the
                    // tagging for this item.
                    JSONObject taskShopsObject=new JSONObject(mWarehouseModel.getTaskShops());
                    JSONObject shopObj=taskShopsObject.getJSONObject(taskModel.getTaskId());

                    // Each entry in "warehs" must hold "addr" and "id"; getString throws if either
                    // is missing, and that ends the scan for this item.
                    JSONArray warehsArray=shopObj.getJSONArray("warehs");
                    for (int j=0;j<warehsArray.length();j++){
                        JSONObject warehsObj=warehsArray.getJSONObject(j);
                        String warehAddr=warehsObj.getString("addr");
                        String warehID=warehsObj.getString("id");

                        // Exact string match. After the first match, thirdLevel carries the suffix
                        // and no longer equals the plain address, so when addresses repeat only
                        // the first id is appended. For example, entries {addr "Dock 3", id "12"}
                        // and {addr "Dock 3", id "15"} turn "Dock 3" into "Dock 3&&12". A null
                        // thirdLevel throws here and is caught below.
                        if (itemModel.getThirdLevel().equals(warehAddr)){

                            itemModel.setThirdLevel(warehAddr.concat("&&").concat(warehID));
                        }
                    }
                }catch (Exception e){
                    // A JSON or null failure only prints the trace; the item keeps whatever
                    // thirdLevel it had at that point and is still merged into the database below.
                    e.printStackTrace();
                }
            }

            // Fetches the stored rows that correspond to this item; how they are matched is
            // decided inside MyDataBaseManager.
            ArrayList<CJ_DailyCheckLibVehicleModel> items=MyDataBaseManager.getInstance(context)
                            .isExistDailyCheckLibVehicleModelData(itemModel);
            if (items.size()>0){
                // Only the first returned row is compared, even if the lookup returns several.
                CJ_DailyCheckLibVehicleModel m1=items.get(0);

                // Server/local outcomes: 0/1 and 1/0 replace the stored row with the server item;
                // 1/1 replaces it only when the results differ; 0/0 keeps the stored row
                // untouched. Any other server status string matches no branch and also leaves the
                // stored row as it is. The branches exclude each other, so at most one replacement
                // happens per item.
                if (itemModel.getCheckStatus().equals("0")&&m1.getCheckStatus().equals("1")){//服务端未盘点，本地已盘点，以服务端为准
                    // Deleting before adding keeps the stale row from sitting beside the server
                    // item; the delete is given the stored row m1, not the server item.
                    MyDataBaseManager.getInstance(context).deleteToVinDailyCheckLibVehicleModelData(m1);
                    MyDataBaseManager.getInstance(context).addDailyCheckLibVehicleModelData(itemModel);
                }
                else if (itemModel.getCheckStatus().equals("1")&&m1.getCheckStatus().equals("0")){//服务端已盘点，本地未盘点，以服务端为准
                    // Same delete-then-add replacement as the branch above, with the states
                    // reversed.
                    MyDataBaseManager.getInstance(context).deleteToVinDailyCheckLibVehicleModelData(m1);
                    MyDataBaseManager.getInstance(context).addDailyCheckLibVehicleModelData(itemModel);
                }
                //双方都盘点且结果不同，以服务端为准
                if (itemModel.getCheckStatus().equals("1")&&m1.getCheckStatus().equals("1")){

                    // Null and empty results are both turned into "", so a result missing on one
                    // side and empty on the other counts as equal. For example, server null
                    // against stored "" keeps the stored row, while server "1087009" against
                    // stored "" replaces it.
                    String string1=itemModel.getResult();
                    if (GeneralUtils.isNullOrZeroLenght(string1)){
                        string1="";
                    }

                    String string2=m1.getResult();
                    if (GeneralUtils.isNullOrZeroLenght(string2)){
                        string2="";
                    }
                    // When the results match, nothing is written, so the stored row and all its
                    // local values, such as filePath or localCheckStatus, survive the load.
                    if (!string1.equals(string2)){
                        MyDataBaseManager.getInstance(context).deleteToVinDailyCheckLibVehicleModelData(m1);
                        MyDataBaseManager.getInstance(context).addDailyCheckLibVehicleModelData(itemModel);
                    }
                }

            }
            else {
                // With no stored row, the server item is inserted as prepared above, with local
                // status "0" and the task-level values filled in.
                MyDataBaseManager.getInstance(context).addDailyCheckLibVehicleModelData(itemModel);
            }
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, only strings.
        return 0;
    }

    /**
     * Writes every field as a string, in exactly the sequence createFromParcel reads them back;
     * flags is not used. Null fields pass through, since Parcel.writeString accepts null and
     * readString returns it again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isChecked);
        dest.writeString(this.isSubmit);
        dest.writeString(this.id);
        dest.writeString(this.vehicleId);
        dest.writeString(this.taskId);
        dest.writeString(this.countsId);
        dest.writeString(this.warehId);
        dest.writeString(this.warehType);
        dest.writeString(this.warehTypeName);
        dest.writeString(this.warehAddress);
        dest.writeString(this.shopId);
        dest.writeString(this.unitName);
        dest.writeString(this.needTakePhoto);
        dest.writeString(this.radius);
        dest.writeString(this.fenceRangeMin);
        dest.writeString(this.fenceRangeMax);
        dest.writeString(this.deviceType);
        dest.writeString(this.warehlng);
        dest.writeString(this.warehlat);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.fenceScope);
        dest.writeString(this.isScan);
        dest.writeString(this.scanTime);
        dest.writeString(this.interTime);
        dest.writeString(this.takeVideoCount);
        dest.writeString(this.spvobj);
        dest.writeString(this.longitudeVehi);
        dest.writeString(this.latitudeVehi);
        dest.writeString(this.fenceVehi);
        dest.writeString(this.longitudeCert);
        dest.writeString(this.latitudeCert);
        dest.writeString(this.fenceCert);
        dest.writeString(this.longitudeKey);
        dest.writeString(this.latitudeKey);
        dest.writeString(this.fenceKey);
        dest.writeString(this.vin);
        dest.writeString(this.power);
        dest.writeString(this.rfidCode);
        dest.writeString(this.newRfid);
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.checkType);
        dest.writeString(this.localCheckStatus);
        dest.writeString(this.checkStatus);
        dest.writeString(this.checkTime);
        dest.writeString(this.pledgeStatus);
        dest.writeString(this.pledgeStatusName);
        dest.writeString(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.color);
        dest.writeString(this.result);
        dest.writeString(this.secondLevel);
        dest.writeString(this.thirdLevel);
        dest.writeString(this.vehicleCondition);
        dest.writeString(this.remark);
        dest.writeString(this.fileKey);
        dest.writeString(this.filePath);
        dest.writeString(this.certiStatus);
        dest.writeString(this.isDeleted);
        dest.writeString(this.isNewRecord);
        dest.writeString(this.keyAndCertiFlag);
        dest.writeString(this.keyDefNum);
        dest.writeString(this.keyFakeNum);
        dest.writeString(this.keyNum);
        dest.writeString(this.spotCheck);
        dest.writeString(this.validate);
        // isSelVehiTag is written last. A new field must be written and read at the same position
        // in both methods, or every value after it shifts into the wrong field.
        dest.writeString(this.isSelVehiTag);
    }

    /**
     * Android's required static factory for rebuilding the bean from a Parcel when it is passed
     * between components.
     */
    public static final Creator<CJ_DailyCheckLibVehicleModel> CREATOR = new Creator<CJ_DailyCheckLibVehicleModel>() {
        @Override
        public CJ_DailyCheckLibVehicleModel createFromParcel(Parcel source) {
            // Builds the bean with the default constructor and assigns the fields directly, so no
            // setter logic runs during unparcelling.
            CJ_DailyCheckLibVehicleModel vehicleModel=new CJ_DailyCheckLibVehicleModel();
            vehicleModel.isChecked= source.readString();
            vehicleModel.isSubmit= source.readString();
            vehicleModel.id= source.readString();
            vehicleModel.vehicleId= source.readString();
            vehicleModel.taskId= source.readString();
            vehicleModel.countsId= source.readString();
            vehicleModel.warehId= source.readString();
            vehicleModel.warehType= source.readString();
            vehicleModel.warehTypeName= source.readString();
            vehicleModel.warehAddress= source.readString();
            vehicleModel.shopId= source.readString();
            vehicleModel.unitName= source.readString();
            vehicleModel.needTakePhoto= source.readString();
            vehicleModel.radius= source.readString();
            vehicleModel.fenceRangeMin= source.readString();
            vehicleModel.fenceRangeMax= source.readString();
            vehicleModel.deviceType= source.readString();
            vehicleModel.warehlng= source.readString();
            vehicleModel.warehlat= source.readString();
            vehicleModel.longitude= source.readString();
            vehicleModel.latitude= source.readString();
            vehicleModel.fenceScope= source.readString();
            vehicleModel.isScan= source.readString();
            vehicleModel.scanTime= source.readString();
            vehicleModel.interTime= source.readString();
            vehicleModel.takeVideoCount= source.readString();
            vehicleModel.spvobj= source.readString();
            vehicleModel.longitudeVehi= source.readString();
            vehicleModel.latitudeVehi= source.readString();
            vehicleModel.fenceVehi= source.readString();
            vehicleModel.longitudeCert= source.readString();
            vehicleModel.latitudeCert= source.readString();
            vehicleModel.fenceCert= source.readString();
            vehicleModel.longitudeKey= source.readString();
            vehicleModel.latitudeKey= source.readString();
            vehicleModel.fenceKey= source.readString();
            vehicleModel.vin= source.readString();
            vehicleModel.power= source.readString();
            vehicleModel.rfidCode= source.readString();
            vehicleModel.newRfid= source.readString();
            vehicleModel.brandId= source.readString();
            vehicleModel.brandName= source.readString();
            vehicleModel.checkType= source.readString();
            vehicleModel.localCheckStatus= source.readString();
            vehicleModel.checkStatus= source.readString();
            vehicleModel.checkTime= source.readString();
            vehicleModel.pledgeStatus= source.readString();
            vehicleModel.pledgeStatusName= source.readString();
            vehicleModel.status= source.readString();
            vehicleModel.statusName= source.readString();
            vehicleModel.color= source.readString();
            vehicleModel.result= source.readString();
            vehicleModel.secondLevel= source.readString();
            vehicleModel.thirdLevel= source.readString();
            vehicleModel.vehicleCondition= source.readString();
            vehicleModel.remark= source.readString();
            vehicleModel.fileKey= source.readString();
            vehicleModel.filePath= source.readString();
            vehicleModel.certiStatus= source.readString();
            vehicleModel.isDeleted= source.readString();
            vehicleModel.isNewRecord= source.readString();
            vehicleModel.keyAndCertiFlag= source.readString();
            vehicleModel.keyDefNum= source.readString();
            vehicleModel.keyFakeNum= source.readString();
            vehicleModel.keyNum= source.readString();
            vehicleModel.spotCheck= source.readString();
            vehicleModel.validate= source.readString();
            // The last read matches the last write; there must be exactly one read for each write,
            // in the same sequence.
            vehicleModel.isSelVehiTag= source.readString();

            return vehicleModel;
        }

        @Override
        public CJ_DailyCheckLibVehicleModel[] newArray(int size) {
            // Returns an array of the given size with every slot null, as Parcel expects for typed
            // arrays.
            return new CJ_DailyCheckLibVehicleModel[size];
        }
    };
}
