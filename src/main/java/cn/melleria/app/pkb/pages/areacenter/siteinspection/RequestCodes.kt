package cn.melleria.app.pkb.pages.areacenter.siteinspection

/**
 * Codes must stay distinct from each other; VIN is 0x03E8, i.e. 1000.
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
    const val VIN = 0x03E8
}
