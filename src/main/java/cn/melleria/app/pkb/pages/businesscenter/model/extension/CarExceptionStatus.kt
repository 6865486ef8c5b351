/*
 * Maps status code strings to constants that carry Chinese descriptions; lookups scan every
 * constant, yielding null or fallback text when nothing matches.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

enum class CarExceptionStatus(val code: String, val description: String) {
    NORMAL("1087000", "正常"),
    PRIVATE_MOVE("1087001", "私移"),
    SHOWROOM_IN_STOCK("1087002", "展厅在库"),
    PRIVATE_SALE("1087003", "私售"),
    LABEL_DAMAGE("1087005", "标签损坏"),
    TEST_DRIVE("1087006", "试乘试驾"),
    RISK_TRANSFER("1087007", "风险转移"),
    THEFT("1087008", "盗抢"),
    DIRECT_SHIPMENT("1087009", "直发二网"),
    EARLY_SALE("1087010", "提前售卖"),
    CAR_NOT_ARRIVED("1087011", "车未到"),
    NORMAL_DEFAULT("1087012", "正常(默认)"),
    CAR_ARRIVED("1087013", "车已到"),
    MAINTENANCE_OR_INSPECTION("1087014", "维修或检测"),
    NORMAL_MOVE("1087015", "正常移动");

    companion object {
        fun fromCode(code: String): CarExceptionStatus? {
            // Exact string match over all constants; an unmatched or empty code gives null.
            return values().find { it.code == code }
        }
        fun getDescriptionByCode(code: String): String {
            // Unknown codes return the fallback text 未知状态 rather than null.
            return fromCode(code)?.description ?: "未知状态"
        }
    }
}
