/*
 * Models vehicle stock statuses as a sealed class whose singleton objects each carry a string
 * code, numbered in sequence from 4003001 to 4003017. Because the hierarchy is sealed, a when over
 * VehicleStatus can be exhaustive without an else branch. No lookup from a code to its object is
 * defined here, so a raw status string has to be compared against each object's status.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

sealed class VehicleStatus(val status: String) {
    object NOT_RECEIVED : VehicleStatus("4003001")
    object IN_STOCK : VehicleStatus("4003002")
    object OUT_STOCK : VehicleStatus("4003003")
    object TEMPORARY_IN : VehicleStatus("4003004")
    object TEMPORARY_OUT : VehicleStatus("4003005")
    object BORROWED : VehicleStatus("4003006")
    object MOVED_OUT : VehicleStatus("4003007")
    object RETURN_TO_FACTORY : VehicleStatus("4003008")
    object INVALID : VehicleStatus("4003009")
    object WAITING_FOR_STOCK_AFTER_LICENSE_CHANGE : VehicleStatus("4003010")
    object NON_SUPERVISION : VehicleStatus("4003011")
    object RETURN_LICENSE : VehicleStatus("4003012")
    object TEMPORARY_RELEASE : VehicleStatus("4003013")
    object PERMANENTLY_OUT : VehicleStatus("4003014")
    object FACTORY_RETURN_NO_RETURN : VehicleStatus("4003015")
    object NOT_COOPERATIVE_CAR_COLLECTION : VehicleStatus("4003016")
    object ALREADY_RECEIVED : VehicleStatus("4003017")


}
