package cn.melleria.app.pkb.pages.areacenter.siteinspection

import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the owner's mCertificateFilePath, read live on each get.
 */
internal class OnCreateCertificateFilePath5(owner: SiteInspectionVehicleFeedbackActivity) :
    MutablePropertyReference0Impl(owner, SiteInspectionVehicleFeedbackActivity::class.java, "mCertificateFilePath", "getMCertificateFilePath()Ljava/lang/String;", 0) {
    override fun get(): Any? = (receiver as SiteInspectionVehicleFeedbackActivity).mCertificateFilePath

    /**
     * Throws on a null or non-String value.
     */
    override fun set(value: Any?) {
        (receiver as SiteInspectionVehicleFeedbackActivity).mCertificateFilePath = value as String
    }
}
