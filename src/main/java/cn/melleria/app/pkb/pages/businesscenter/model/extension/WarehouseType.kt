/*
 * Maps warehouse type codes to enum constants with descriptions, and looks a constant up from a
 * code string.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

// 定义一个包含仓库类型信息的枚举类 WarehouseType
enum class WarehouseType(val code: String, val description: String) {
    // 枚举值
    MAIN_WAREHOUSE("3013001", "主库"),
    SECONDARY_WAREHOUSE("3013002", "二库"),
    SECONDARY_NETWORK("3013003", "二网"),
    TEMPORARY_SECONDARY_NETWORK("3013004", "临时二网"),
    TEMPORARY_SECONDARY_WAREHOUSE("3013005", "临时二库");

    // 伴生对象
    companion object {
        // 根据 code 获取对应的枚举值
        fun fromCode(code: String?): WarehouseType? {
            // The search is linear over all constants; a null or unknown code returns null.
            return values().find { it.code == code }
        }
    }
}
