/*
 * Plain holder for five string fields that are set and read only through accessors; unlike the
 * neighbouring models it implements no Parcelable, so it cannot be put into a Bundle as a parcel
 * as it stands.
 */
package cn.melleria.app.pkb.pages.businesscenter.model;

public class CJ_ObdWarningCheckModel {
	/**
	 * Flag-like fields such as isAccording and isScope are strings, and nothing here validates
	 * them, so their allowed values are set only by whatever code fills and reads them.
	 */
	private String isAccording;
	private String isScope;
	private String noAccordReason;
	private String checkResult;
	private String remark;
	public String getIsAccording() {
		return isAccording;
	}
	public void setIsAccording(String isAccording) {
		this.isAccording = isAccording;
	}
	public String getIsScope() {
		return isScope;
	}
	public void setIsScope(String isScope) {
		this.isScope = isScope;
	}
	public String getNoAccordReason() {
		return noAccordReason;
	}
	public void setNoAccordReason(String noAccordReason) {
		this.noAccordReason = noAccordReason;
	}
	public String getCheckResult() {
		return checkResult;
	}
	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
