package cn.melleria.app.pkb.pages.areacenter.siteinspection

/**
 * Codes must stay distinct from each other.
 */
object RequestCodes {

    /**
     * 识别证件
     */
    const val CERTIFICATE = 2

    /**
     * 识别车钥匙
     */
    const val KEY = 3

    /**
     * 识别车架号
     */
    const val VIN = 1000
}
