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

    /**
     * Short tag of the business type for file names, e.g. "SITE_INSPECTION_KEY" (the constant's
     * name, which unlike the description is unique).
     */
    val type: String
        get() = name

    /**
     * What the file shows, for prompts such as "请拍摄车钥匙照片". The three site-inspection photo
     * types share one description, so they get their own words here; the others use the
     * description.
     */
    val des: String
        get() = when (this) {
            SITE_INSPECTION_VIN -> "车架号照片"
            SITE_INSPECTION_CERTIFICATE -> "车辆合格证照片"
            SITE_INSPECTION_KEY -> "车钥匙照片"
            else -> description
        }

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
