package cn.melleria.app.pkb.pages.areacenter.siteinspection

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the owner's mVinFilePath, read live on each get.
 */
internal class OnCreateVinFilePath3(owner: SiteInspectionVehicleFeedbackActivity) :
    MutablePropertyReference0Impl(owner, SiteInspectionVehicleFeedbackActivity::class.java, "mVinFilePath", "getMVinFilePath()Ljava/lang/String;", 0) {
    override fun get(): Any? = (receiver as SiteInspectionVehicleFeedbackActivity).mVinFilePath

    /**
     * Throws on a null or non-String value.
     */
    override fun set(value: Any?) {
        (receiver as SiteInspectionVehicleFeedbackActivity).mVinFilePath = value as String
    }
}
