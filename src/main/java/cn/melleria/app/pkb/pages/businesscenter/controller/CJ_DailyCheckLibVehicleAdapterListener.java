/*
 * Receives take-photo and show-photo taps from vehicle rows, each with the tapped row's vehicle
 * model.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;

public interface CJ_DailyCheckLibVehicleAdapterListener {

    void onTakePhotoClick(CJ_DailyCheckLibVehicleModel vehicleModel);

    void onShowPhotoClick(CJ_DailyCheckLibVehicleModel vehicleModel);
}
