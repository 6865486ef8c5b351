/*
 * Holds one vehicle row of a warehouse patrol check as plain string fields, each with its own
 * getter and setter, and lets the row travel between Android components as a Parcelable.
 * writeToParcel emits every field with writeString in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order into a fresh instance made with the
 * implicit no-argument constructor. The parcel carries no field names or count, so the write list
 * and the read list form a positional contract: adding, removing or moving a field has to happen
 * at the same position in both. Every field, including codes, counts, coordinates and times, is a
 * String, so null survives a round trip and any numeric handling is left to callers.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 巡库模型类，用于做数据缓存处理
 */
public class CJ_PatrolVehiModel implements Parcelable{

    /**
     * Every field below is a String that starts as null, because no constructor sets anything; any
     * getter can return null until a setter runs or the object is rebuilt from a parcel.
     */
    private String isSelVehiTag;//是否选中库存数据标识
    private String isSubmit;//提交标识
    /**
     * The check type is kept as text, so callers have to compare with equals against "0", "1" or
     * "2" rather than as numbers; null or any other text matches none of the listed cases.
     */
    private String checkType;//检查类型：0：是已验车，1：无此车，2：未找到
    private String patrolPlanId;//巡检计划id
    private String unitId;//巡检单元id
    private String warehId;//仓库id
    private String taskId;//巡检任务id
    private String countsId;//盘点表id
    /**
     * id and countsId are separate keys held side by side; setting one never touches the other,
     * and the same holds for vehicleId.
     */
    private String id;//盘点细表id
    private String vehicleId;//公司车辆表id
    private String brandId;//车型ID
    private String brandName;//品牌名称
    private String color;//颜色
    /**
     * isScan, localCheckStatus and checkStatus are three independent flags; nothing in this class
     * keeps them consistent, so setting one leaves the other two as they were.
     */
    private String isScan;//是否已验车
    private String warehType;//仓库类型
    private String warehTypeName;//仓库类型名称
    private String warehAddress;//仓库地址
    private String localCheckStatus;//本地核验状态：0：无效，1：有效扫描
    private String checkStatus;//核验状态：0-成功，1-失败
    private String deviceType;//终端设备类型：0：pda，1：手机
    private String pledgeStatus;//押品状态（0：在库,1：待入库，2：待出库，3：已出库，4：仓库核对）
    private String pledgeStatusName;//押品名称
    private String vin;//VIN码
    /**
     * rfidCode and newRfid are stored separately; setNewRfid does not overwrite rfidCode, so
     * whichever one a caller needs must be read explicitly.
     */
    private String rfidCode;//RFID编码
    /**
     * The radius and the four coordinate fields are text; any distance or fence check has to parse
     * them first, and Double.parseDouble throws on null, empty or non-numeric text.
     */
    private String radius;//半径
    private String warehlng;//仓库经
    private String warehlat;//仓库纬
    private String longitude;//定位经度
    private String latitude;//定位纬度
    private String fenceScope;//围栏范围
    private String status;//状态
    private String statusName;//"在库"状态
    private String result;//结果
    /**
     * Both timestamps are stored exactly as given, with no format checked or converted here.
     */
    private String checkTime;//核验时间
    private String scanTime;//扫描时间
    private String newRfid;//新增RFID
    private String secondLevel;//车辆情况
    private String thirdLevel;//车辆情况
    private String vehicleCondition;//车辆自定义情况
    private String remark;//备注
    /**
     * fileKey and filePath are set independently, so one can be present while the other is still
     * null.
     */
    private String fileKey;//image id
    private String filePath;//图片签名后的路径
    private String localKeyCert;//本地证件钥匙信息
    private String keyAndCertiFlag;//手动输入标识：0：无钥匙标识，1：有钥匙
    private String certiStatus;//仓库提供证照状态
    private String certiRemark;//证照备注
    /**
     * The key counts are strings; arithmetic on them needs Integer.parseInt, which throws on null
     * or empty text, so a row whose counts were never set cannot be summed directly.
     */
    private String keyDefNum;//钥匙数默认值
    private String keyNum;//钥匙数
    private String keyFakeNum;//假钥匙数
    private String keyRemark;//钥匙备注
    private String isSelectKeyTag;//是否有钥匙
    /**
     * Only a marker: setting it to "1" removes nothing and changes no other field.
     */
    private String isDeleted;//是否删除：0：未删除，1：删除
    private String isNewRecord;//是否新增
    private String spotCheck;//用来表示抽检的类型
    private String validate;//验证

    /**
     * Every getter returns the field as stored and every setter assigns it with no check, so a
     * value outside a listed code set, such as "2" for localCheckStatus whose comment lists only 0
     * and 1, is accepted and kept.
     */
    public String getIsSelVehiTag() {
        return isSelVehiTag;
    }

    public void setIsSelVehiTag(String isSelVehiTag) {
        this.isSelVehiTag = isSelVehiTag;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getPatrolPlanId() {
        return patrolPlanId;
    }

    public void setPatrolPlanId(String patrolPlanId) {
        this.patrolPlanId = patrolPlanId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getWarehId() {
        return warehId;
    }

    public void setWarehId(String warehId) {
        this.warehId = warehId;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIsScan() {
        return isScan;
    }

    public void setIsScan(String isScan) {
        this.isScan = isScan;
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

    public String getLocalCheckStatus() {
        return localCheckStatus;
    }

    public void setLocalCheckStatus(String localCheckStatus) {
        this.localCheckStatus = localCheckStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getRfidCode() {
        return rfidCode;
    }

    public void setRfidCode(String rfidCode) {
        this.rfidCode = rfidCode;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getNewRfid() {
        return newRfid;
    }

    public void setNewRfid(String newRfid) {
        this.newRfid = newRfid;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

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

    public String getLocalKeyCert() {
        return localKeyCert;
    }

    public void setLocalKeyCert(String localKeyCert) {
        this.localKeyCert = localKeyCert;
    }

    public String getKeyAndCertiFlag() {
        return keyAndCertiFlag;
    }

    public void setKeyAndCertiFlag(String keyAndCertiFlag) {
        this.keyAndCertiFlag = keyAndCertiFlag;
    }

    public String getCertiStatus() {
        return certiStatus;
    }

    public void setCertiStatus(String certiStatus) {
        this.certiStatus = certiStatus;
    }

    public String getCertiRemark() {
        return certiRemark;
    }

    public void setCertiRemark(String certiRemark) {
        this.certiRemark = certiRemark;
    }

    public String getKeyDefNum() {
        return keyDefNum;
    }

    public void setKeyDefNum(String keyDefNum) {
        this.keyDefNum = keyDefNum;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getKeyFakeNum() {
        return keyFakeNum;
    }

    public void setKeyFakeNum(String keyFakeNum) {
        this.keyFakeNum = keyFakeNum;
    }

    public String getKeyRemark() {
        return keyRemark;
    }

    public void setKeyRemark(String keyRemark) {
        this.keyRemark = keyRemark;
    }

    public String getIsSelectKeyTag() {
        return isSelectKeyTag;
    }

    public void setIsSelectKeyTag(String isSelectKeyTag) {
        this.isSelectKeyTag = isSelectKeyTag;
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
     * The flags argument is ignored; all 55 fields go out as strings in declaration order.
     * writeString also records null, so a null field comes back null rather than as empty text. If
     * a field were written first but read last, every value would shift one slot: isSelVehiTag
     * would receive the new field's text and isSubmit would receive the old isSelVehiTag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This first write pairs with the first read in createFromParcel; the two sequences must
        // stay aligned one to one.
        dest.writeString(isSelVehiTag);
        dest.writeString(isSubmit);
        dest.writeString(checkType);
        dest.writeString(patrolPlanId);
        dest.writeString(unitId);
        dest.writeString(warehId);
        dest.writeString(taskId);
        dest.writeString(countsId);
        dest.writeString(id);
        dest.writeString(vehicleId);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(color);
        dest.writeString(isScan);
        dest.writeString(warehType);
        dest.writeString(warehTypeName);
        dest.writeString(warehAddress);
        dest.writeString(localCheckStatus);
        dest.writeString(checkStatus);
        dest.writeString(deviceType);
        dest.writeString(pledgeStatus);
        dest.writeString(pledgeStatusName);
        dest.writeString(vin);
        dest.writeString(rfidCode);
        dest.writeString(radius);
        dest.writeString(warehlng);
        dest.writeString(warehlat);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(fenceScope);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(result);
        dest.writeString(checkTime);
        dest.writeString(scanTime);
        dest.writeString(newRfid);
        dest.writeString(secondLevel);
        dest.writeString(thirdLevel);
        dest.writeString(vehicleCondition);
        dest.writeString(remark);
        dest.writeString(fileKey);
        dest.writeString(filePath);
        dest.writeString(localKeyCert);
        dest.writeString(keyAndCertiFlag);
        dest.writeString(certiStatus);
        dest.writeString(certiRemark);
        dest.writeString(keyDefNum);
        dest.writeString(keyNum);
        dest.writeString(keyFakeNum);
        dest.writeString(keyRemark);
        dest.writeString(isSelectKeyTag);
        dest.writeString(isDeleted);
        dest.writeString(isNewRecord);
        dest.writeString(spotCheck);
        // validate is written last and must remain the last value read, or every later read in the
        // sequence would be off.
        dest.writeString(validate);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild the object, so the
     * field's name and modifiers cannot change without breaking unparcelling.
     */
    public static final Creator<CJ_PatrolVehiModel> CREATOR = new Creator<CJ_PatrolVehiModel>() {
        @Override
        public CJ_PatrolVehiModel createFromParcel(Parcel source) {
            // Fields are assigned directly rather than through the setters, so no setter code runs
            // while a row is rebuilt.
            CJ_PatrolVehiModel mModel=new CJ_PatrolVehiModel();
            // Reads follow the exact write order from writeToParcel; each readString consumes the
            // next string in the parcel, null markers included.
            mModel.isSelVehiTag=source.readString();
            mModel.isSubmit=source.readString();
            mModel.checkType=source.readString();
            mModel.patrolPlanId=source.readString();
            mModel.unitId=source.readString();
            mModel.warehId=source.readString();
            mModel.taskId=source.readString();
            mModel.countsId=source.readString();
            mModel.id=source.readString();
            mModel.vehicleId=source.readString();
            mModel.brandId=source.readString();
            mModel.brandName=source.readString();
            mModel.color=source.readString();
            mModel.isScan=source.readString();
            mModel.warehType=source.readString();
            mModel.warehTypeName=source.readString();
            mModel.warehAddress=source.readString();
            mModel.localCheckStatus=source.readString();
            mModel.checkStatus=source.readString();
            mModel.deviceType=source.readString();
            mModel.pledgeStatus=source.readString();
            mModel.pledgeStatusName=source.readString();
            mModel.vin=source.readString();
            mModel.rfidCode=source.readString();
            mModel.radius=source.readString();
            mModel.warehlng=source.readString();
            mModel.warehlat=source.readString();
            mModel.longitude=source.readString();
            mModel.latitude=source.readString();
            mModel.fenceScope=source.readString();
            mModel.status=source.readString();
            mModel.statusName=source.readString();
            mModel.result=source.readString();
            mModel.checkTime=source.readString();
            mModel.scanTime=source.readString();
            mModel.newRfid=source.readString();
            mModel.secondLevel=source.readString();
            mModel.thirdLevel=source.readString();
            mModel.vehicleCondition=source.readString();
            mModel.remark=source.readString();
            mModel.fileKey=source.readString();
            mModel.filePath=source.readString();
            mModel.localKeyCert=source.readString();
            mModel.keyAndCertiFlag=source.readString();
            mModel.certiStatus=source.readString();
            mModel.certiRemark=source.readString();
            mModel.keyDefNum=source.readString();
            mModel.keyNum=source.readString();
            mModel.keyFakeNum=source.readString();
            mModel.keyRemark=source.readString();
            mModel.isSelectKeyTag=source.readString();
            mModel.isDeleted=source.readString();
            mModel.isNewRecord=source.readString();
            mModel.spotCheck=source.readString();
            // The 55th read matches the 55th write, leaving the parcel positioned after this
            // object for whatever the caller reads next.
            mModel.validate=source.readString();
            return mModel;
        }

        // Returns an array of the requested size filled with nulls; the platform uses it when
        // reading arrays of this type.
        @Override
        public CJ_PatrolVehiModel[] newArray(int size) {
            return new CJ_PatrolVehiModel[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors; every value written above is a plain
     * string.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
