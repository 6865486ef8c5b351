package cn.melleria.app.pkb.pages.areacenter.siteinspection

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the owner's mKeyFilePath, read live on each get.
 */
internal class OnCreateKeyFilePath6(owner: SiteInspectionVehicleFeedbackActivity) :
    MutablePropertyReference0Impl(owner, SiteInspectionVehicleFeedbackActivity::class.java, "mKeyFilePath", "getMKeyFilePath()Ljava/lang/String;", 0) {
    override fun get(): Any? = (receiver as SiteInspectionVehicleFeedbackActivity).mKeyFilePath

    /**
     * Throws on a null or non-String value.
     */
    override fun set(value: Any?) {
        (receiver as SiteInspectionVehicleFeedbackActivity).mKeyFilePath = value as String
    }
}
