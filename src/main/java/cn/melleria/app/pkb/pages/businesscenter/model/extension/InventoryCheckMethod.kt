/*
 * Lists the inventory check methods, each tied to a string code, and fromCode maps a code back to
 * its constant.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

enum class InventoryCheckMethod(val code: String, val description: String) {
    PDA("0", "PDA"),
    OCR("1", "OCR"),
    BLUE_SPRITE("2", "蓝精灵"),
    OCR_VIDEO("3", "OCR_VIDEO");

    companion object {

        fun fromCode(code: String): InventoryCheckMethod {
            // An unmatched code, such as "9", throws IllegalArgumentException rather than
            // returning null.
            return values().firstOrNull { it.code == code } ?:
                           throw IllegalArgumentException("Unknown inventory check method code: $code")
        }
    }
}
