/*
 * Extension helpers for CJ_DailyCheckLibVehicleModel lists and records. They look up vehicles by
 * VIN, split on whether checkStatus is "1", keep a per-record video counter against a cap, and
 * give a pledge-status tip.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

import android.text.TextUtils
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel

fun ArrayList<CJ_DailyCheckLibVehicleModel>?.findDailyCheckLibVehicleModelByVin(vin: String): CJ_DailyCheckLibVehicleModel? {
    // Returns the first entry with this VIN whose checkStatus is anything but "1". It returns null
    // when the list is null or has no such entry.
    return this?.firstOrNull{ vin == it.vin && "1" != it.checkStatus }
}

fun ArrayList<CJ_DailyCheckLibVehicleModel>?.isChecked(vin: String): Boolean {
    val model = this?.firstOrNull{ vin == it.vin && "1" == it.checkStatus }
    return model != null
}

fun CJ_DailyCheckLibVehicleModel.addTakeVideoCount() {
    // An empty count becomes "1". Otherwise the stored string is parsed and incremented, so "2"
    // becomes "3".
    takeVideoCount = if (TextUtils.isEmpty(takeVideoCount)) "1" else "${takeVideoCount.toInt() + 1}"
}

private val MaxTakeVideoCount = 1;
fun getMaxTakeVideoCount(): Int {
    return MaxTakeVideoCount
}

fun CJ_DailyCheckLibVehicleModel.isExceededMaxTakeVideoCount(): Boolean {
    val count = if (takeVideoCount != null && takeVideoCount!!.isNotEmpty()) takeVideoCount!!.toInt() else 0;
    // With the cap at 1, one recorded video already counts as reached. A null or empty count reads
    // as 0.
    return count >= MaxTakeVideoCount
}

fun CJ_DailyCheckLibVehicleModel.getPledgeStatusTips(): String {
    // Only pledged records get an empty tip.
    return if (pledgeStatus == PledgeStatus.PLEDGED.code) "" else "非质押车"
}

/**
 * 是否盘点某辆车不属于当前盘库仓库
 */
fun isInventoryVehiclesNoBelongCurrentWarehouse(unMappedVinDict:Map<String, Any>?,
                                                unMappedRfidDict:Map<String, Any>?,
                                                submitCheckLibDict:Map<String, Any>?): Boolean {
    return false
}
