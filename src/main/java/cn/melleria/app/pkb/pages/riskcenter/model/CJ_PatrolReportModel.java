/*
 * Carries the contents of one patrol report as plain string properties with a getter and setter
 * each, and no other behaviour. Nothing is parsed, converted or checked: dates, amounts, counts,
 * ages and the list and file fields are all stored as the exact text handed to the setter, and
 * every property reads as null until it is set. With no explicit constructor, instances start
 * empty and are filled one property at a time.
 */
package cn.melleria.app.pkb.pages.riskcenter.model;

/**
 * 存储巡查报告中数据
 */

public class CJ_PatrolReportModel {

    /**
     * Both identifiers are plain text with no check that they are present or that they match each
     * other.
     */
    private String patrolId;
    private String ptlShopId;
    /**
     * Held separately from checkers; the model keeps no relation between the author and the
     * checker text.
     */
    private String reportAuthor;
    /**
     * Dates are stored as given, with no format check, so any later parsing or sorting depends on
     * the producer's layout.
     */
    private String checkDate;
    private String name;
    private String ptlShopName;
    private String brandName;
    /**
     * Money and count values such as this one, sales, the monthly figures and vehicle numbers are
     * strings, so readers must parse them and handle null, blank or non-numeric text themselves.
     */
    private String financingUnitMoney;
    private String unitPropertyType;
    private String unitPropertyName;
    private String checkers;
    private String sales;
    private String monthProduction;
    private String monthRepertory;
    private String dailyVehicle;
    private String vehicleNums;
    /**
     * Every field ending in Reason is an independent string; nothing here ties it to the
     * neighbouring value, and setting one never clears or updates the other.
     */
    private String vehicleReason;
    private String onpassage;
    private String onpassageReason;
    private String qualifieds;
    private String qualifiedReason;
    private String vehiKeys;
    private String keysReason;
    /**
     * fxGetOutOfLine and unitGetOutOfLine are separate properties; neither is derived from the
     * other.
     */
    private String fxGetOutOfLine;
    /**
     * feeMoney and feeMoneySubmit are stored side by side but never compared or summed in this
     * class.
     */
    private String feeMoney;
    private String feeMoneySubmit;
    private String coordinate;
    private String coordinateReason;
    private String requirement;
    private String peerinfo;
    private String peerinfoReason;
    private String unitEmpName;
    /**
     * Sex and age are free text as well, so no allowed values or age range are enforced; a value
     * such as "-1" is kept as given.
     */
    private String unitEmpSex;
    private String unitEmpAge;
    private String firstEntryTime;
    private String inspectorData;
    private String inspectorReason;
    private String unitGetOutOfLine;
    private String purpose;
    private String unitEvaluate;
    private String uevaluateReason;
    private String inspectorEvaluate;
    private String ievaluateReason;

    /**
     * Accessors are not in field declaration order; each pair touches only the field it names.
     */
    public String getCheckers() {
        return checkers;
    }

    /**
     * Like every setter in this class it overwrites the previous value outright and accepts null
     * or empty text without complaint.
     */
    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    /**
     * Getters hand back exactly what was last set, or null if the setter was never called.
     */
    public String getReportAuthor() {
        return reportAuthor;
    }

    public void setReportAuthor(String reportAuthor) {
        this.reportAuthor = reportAuthor;
    }

    public String getPatrolId() {
        return patrolId;
    }

    public void setPatrolId(String patrolId) {
        this.patrolId = patrolId;
    }

    public String getPtlShopId() {
        return ptlShopId;
    }

    public void setPtlShopId(String ptlShopId) {
        this.ptlShopId = ptlShopId;
    }

    public String getCheckDate() {
        return checkDate;
    }

    /**
     * No normalisation on the way in, so two reports with the same day written differently compare
     * unequal as strings.
     */
    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPtlShopName() {
        return ptlShopName;
    }

    public void setPtlShopName(String ptlShopName) {
        this.ptlShopName = ptlShopName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFinancingUnitMoney() {
        return financingUnitMoney;
    }

    /**
     * Keeping the amount as text preserves the producer's formatting, such as "1.50", which a
     * double would turn into 1.5.
     */
    public void setFinancingUnitMoney(String financingUnitMoney) {
        this.financingUnitMoney = financingUnitMoney;
    }

    public String getUnitPropertyType() {
        return unitPropertyType;
    }

    public void setUnitPropertyType(String unitPropertyType) {
        this.unitPropertyType = unitPropertyType;
    }

    public String getUnitPropertyName() {
        return unitPropertyName;
    }

    public void setUnitPropertyName(String unitPropertyName) {
        this.unitPropertyName = unitPropertyName;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getMonthProduction() {
        return monthProduction;
    }

    public void setMonthProduction(String monthProduction) {
        this.monthProduction = monthProduction;
    }

    public String getMonthRepertory() {
        return monthRepertory;
    }

    public void setMonthRepertory(String monthRepertory) {
        this.monthRepertory = monthRepertory;
    }

    public String getDailyVehicle() {
        return dailyVehicle;
    }

    public void setDailyVehicle(String dailyVehicle) {
        this.dailyVehicle = dailyVehicle;
    }

    public String getVehicleNums() {
        return vehicleNums;
    }

    /**
     * A count like "3" and "03" are different strings here, so equality checks on this field are
     * textual.
     */
    public void setVehicleNums(String vehicleNums) {
        this.vehicleNums = vehicleNums;
    }

    public String getVehicleReason() {
        return vehicleReason;
    }

    public void setVehicleReason(String vehicleReason) {
        this.vehicleReason = vehicleReason;
    }

    public String getOnpassage() {
        return onpassage;
    }

    public void setOnpassage(String onpassage) {
        this.onpassage = onpassage;
    }

    public String getOnpassageReason() {
        return onpassageReason;
    }

    public void setOnpassageReason(String onpassageReason) {
        this.onpassageReason = onpassageReason;
    }

    /**
     * Held as text like its neighbours; the model imposes no yes/no or numeric form on it.
     */
    public String getQualifieds() {
        return qualifieds;
    }

    public void setQualifieds(String qualifieds) {
        this.qualifieds = qualifieds;
    }

    public String getQualifiedReason() {
        return qualifiedReason;
    }

    public void setQualifiedReason(String qualifiedReason) {
        this.qualifiedReason = qualifiedReason;
    }

    public String getVehiKeys() {
        return vehiKeys;
    }

    /**
     * Paired by name only with keysReason; callers decide when each is filled.
     */
    public void setVehiKeys(String vehiKeys) {
        this.vehiKeys = vehiKeys;
    }

    public String getKeysReason() {
        return keysReason;
    }

    public void setKeysReason(String keysReason) {
        this.keysReason = keysReason;
    }

    public String getFxGetOutOfLine() {
        return fxGetOutOfLine;
    }

    public void setFxGetOutOfLine(String fxGetOutOfLine) {
        this.fxGetOutOfLine = fxGetOutOfLine;
    }

    public String getFeeMoney() {
        return feeMoney;
    }

    public void setFeeMoney(String feeMoney) {
        this.feeMoney = feeMoney;
    }

    public String getFeeMoneySubmit() {
        return feeMoneySubmit;
    }

    public void setFeeMoneySubmit(String feeMoneySubmit) {
        this.feeMoneySubmit = feeMoneySubmit;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCoordinateReason() {
        return coordinateReason;
    }

    public void setCoordinateReason(String coordinateReason) {
        this.coordinateReason = coordinateReason;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getPeerinfo() {
        return peerinfo;
    }

    public void setPeerinfo(String peerinfo) {
        this.peerinfo = peerinfo;
    }

    public String getPeerinfoReason() {
        return peerinfoReason;
    }

    public void setPeerinfoReason(String peerinfoReason) {
        this.peerinfoReason = peerinfoReason;
    }

    public String getUnitEmpName() {
        return unitEmpName;
    }

    public void setUnitEmpName(String unitEmpName) {
        this.unitEmpName = unitEmpName;
    }

    public String getUnitEmpSex() {
        return unitEmpSex;
    }

    public void setUnitEmpSex(String unitEmpSex) {
        this.unitEmpSex = unitEmpSex;
    }

    public String getUnitEmpAge() {
        return unitEmpAge;
    }

    /**
     * The age is never converted, so arithmetic or range checks must happen where the value is
     * read.
     */
    public void setUnitEmpAge(String unitEmpAge) {
        this.unitEmpAge = unitEmpAge;
    }

    public String getFirstEntryTime() {
        return firstEntryTime;
    }

    public void setFirstEntryTime(String firstEntryTime) {
        this.firstEntryTime = firstEntryTime;
    }

    public String getInspectorData() {
        return inspectorData;
    }

    public void setInspectorData(String inspectorData) {
        this.inspectorData = inspectorData;
    }

    public String getInspectorReason() {
        return inspectorReason;
    }

    public void setInspectorReason(String inspectorReason) {
        this.inspectorReason = inspectorReason;
    }

    public String getUnitGetOutOfLine() {
        return unitGetOutOfLine;
    }

    public void setUnitGetOutOfLine(String unitGetOutOfLine) {
        this.unitGetOutOfLine = unitGetOutOfLine;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getUnitEvaluate() {
        return unitEvaluate;
    }

    public void setUnitEvaluate(String unitEvaluate) {
        this.unitEvaluate = unitEvaluate;
    }

    public String getUevaluateReason() {
        return uevaluateReason;
    }

    public void setUevaluateReason(String uevaluateReason) {
        this.uevaluateReason = uevaluateReason;
    }

    public String getInspectorEvaluate() {
        return inspectorEvaluate;
    }

    public void setInspectorEvaluate(String inspectorEvaluate) {
        this.inspectorEvaluate = inspectorEvaluate;
    }

    public String getIevaluateReason() {
        return ievaluateReason;
    }

    /**
     * Last of the reason-style properties; like the rest it reads back null until set.
     */
    public void setIevaluateReason(String ievaluateReason) {
        this.ievaluateReason = ievaluateReason;
    }

    /**
     * The fields from here down are declared after the earlier accessors; Java allows this and
     * field position has no effect on behaviour.
     */
    private String unusualListStr;
    /**
     * Each ListStr field holds one string; whatever list structure it carries is neither split nor
     * validated here, so producer and consumer must agree on the encoding.
     */
    private String spvQuestListStr;
    private String agencyQuestListStr;
    private String managerQuestListStr;
    /**
     * The seven FilesStr fields are likewise single opaque strings with no check on their content.
     */
    private String doorHeadFilesStr;
    private String supervisorFilesStr;
    private String mainLibFilesStr;
    private String twoLibFilesStr;
    private String safeBoxFilesStr;
    private String instructionsFilesStr;
    private String otherPhotoFilesStr;

    public String getUnusualListStr() {
        return unusualListStr;
    }

    /**
     * Replaces the earlier value rather than appending, so adding to the content means building
     * the complete string before calling this.
     */
    public void setUnusualListStr(String unusualListStr) {
        this.unusualListStr = unusualListStr;
    }

    public String getSpvQuestListStr() {
        return spvQuestListStr;
    }

    public void setSpvQuestListStr(String spvQuestListStr) {
        this.spvQuestListStr = spvQuestListStr;
    }

    public String getAgencyQuestListStr() {
        return agencyQuestListStr;
    }

    public void setAgencyQuestListStr(String agencyQuestListStr) {
        this.agencyQuestListStr = agencyQuestListStr;
    }

    public String getManagerQuestListStr() {
        return managerQuestListStr;
    }

    public void setManagerQuestListStr(String managerQuestListStr) {
        this.managerQuestListStr = managerQuestListStr;
    }

    /**
     * Returns the stored string unchanged; an unset field reads as null, not as an empty string.
     */
    public String getDoorHeadFilesStr() {
        return doorHeadFilesStr;
    }

    public void setDoorHeadFilesStr(String doorHeadFilesStr) {
        this.doorHeadFilesStr = doorHeadFilesStr;
    }

    public String getSupervisorFilesStr() {
        return supervisorFilesStr;
    }

    public void setSupervisorFilesStr(String supervisorFilesStr) {
        this.supervisorFilesStr = supervisorFilesStr;
    }

    public String getMainLibFilesStr() {
        return mainLibFilesStr;
    }

    public void setMainLibFilesStr(String mainLibFilesStr) {
        this.mainLibFilesStr = mainLibFilesStr;
    }

    public String getTwoLibFilesStr() {
        return twoLibFilesStr;
    }

    public void setTwoLibFilesStr(String twoLibFilesStr) {
        this.twoLibFilesStr = twoLibFilesStr;
    }

    public String getSafeBoxFilesStr() {
        return safeBoxFilesStr;
    }

    public void setSafeBoxFilesStr(String safeBoxFilesStr) {
        this.safeBoxFilesStr = safeBoxFilesStr;
    }

    public String getInstructionsFilesStr() {
        return instructionsFilesStr;
    }

    public void setInstructionsFilesStr(String instructionsFilesStr) {
        this.instructionsFilesStr = instructionsFilesStr;
    }

    public String getOtherPhotoFilesStr() {
        return otherPhotoFilesStr;
    }

    /**
     * As with every setter here, null and empty text are accepted and read back exactly as given.
     */
    public void setOtherPhotoFilesStr(String otherPhotoFilesStr) {
        this.otherPhotoFilesStr = otherPhotoFilesStr;
    }
}
