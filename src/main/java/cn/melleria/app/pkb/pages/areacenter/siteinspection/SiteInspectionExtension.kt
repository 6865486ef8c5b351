/*
 * Sets checkStatus to "1" on every vehicle in the list, mutating each in place.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel

fun List<CJ_DailyCheckLibVehicleModel>.setCheckStatus() {
    forEach { vehicle ->
        vehicle.checkStatus = "1"
    }
}
