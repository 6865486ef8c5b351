package cn.melleria.app.pkb.utility.utils

enum class BusiType(val code:String,val description:String) {
    /**
     * Only the code identifies an entry, because descriptions repeat.
     */
    OCR_VIDEO("1028452", "OCR视频处理"),
    VIDEO("1028153", "OCR视频处理"),
    SITE_INSPECTION_VIN("1028441", "实地检查车架号照片"),
    SITE_INSPECTION_CERTIFICATE("1028442", "实地检查车架号照片"),
    SITE_INSPECTION_KEY("1028443", "实地检查车架号照片"),
    OCR_IMAGE("1028152", "OCR抓拍的图片");

    // 根据码值查找枚举值
    companion object {
        /**
         * Returns null for an unknown code.
         */
        fun fromCode(code: String): BusiType? {
            return values().find { it.code == code }
        }
    }

}
