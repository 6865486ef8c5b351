package cn.melleria.app.pkb.pages.businesscenter.model.extension

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel

/**
 * The vehicle's pledge status as a PledgeStatus, in property form (`vehicle.pledgeStatus2`). It is
 * getPledgeStatus2(): an unknown code or a null vehicle gives IN_TRANSIT.
 */
val CJ_DailyCheckLibVehicleModel?.pledgeStatus2: PledgeStatus
    get() = getPledgeStatus2()
