/*
 * Adds null-safe extensions on CJ_DailyCheckLibVehicleModel that read its result code and its
 * pledge status code.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel

/**
 * The result code that counts as normal; because it is a var, other code can reassign it.
 */
var INVENTORY_NORMAL = "1087000"
/**
 * 判断是否盘点正常
 */
fun CJ_DailyCheckLibVehicleModel?.isInventoryNormal(): Boolean {
    return this?.let { INVENTORY_NORMAL == it.result } ?: false
}

/**
 * 获取车辆质押状态枚举
 */
fun CJ_DailyCheckLibVehicleModel?.getPledgeStatus2(): PledgeStatus {
    // A null receiver and an unknown code both fall back to IN_TRANSIT.
    return this?.let {
        PledgeStatus.fromCode(it.pledgeStatus) ?: PledgeStatus.IN_TRANSIT
    } ?: PledgeStatus.IN_TRANSIT

}
