/*
 * Holds string codes for which mix of vehicle, certificate and key is supervised, as the trailing
 * comments label them.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

object RegulatoryObjects {

    /**
     * Covers all three: vehicle, certificate and key.
     */
    const val ALL = "3010001"                     // 车证匙
    const val CAR_WITH_CERTIFICATE = "3010002"   // 车证
    const val CAR_WITH_KEY = "3010003"           // 车匙
    const val CERTIFICATE_WITH_KEY = "3010004"   // 证匙
    const val CERTIFICATE_ONLY = "3010005"       // 仅证
    const val CAR_ONLY = "3010006"               // 仅车
    const val KEY_ONLY = "3010007"               // 仅匙

}
