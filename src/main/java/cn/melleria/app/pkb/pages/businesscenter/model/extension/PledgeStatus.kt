/*
 * Maps pledge status codes to constants and labels; both lookups return null for an unknown code
 * instead of throwing.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

enum class PledgeStatus(val code: String, val description: String) {
    IN_TRANSIT("4002001", "在途"),
    PLEDGED("4002002", "质押"),
    UNPLEDGED("4002003", "解压"),
    REPLACED("4002004", "置换");

    companion object {
        fun fromCode(code: String): PledgeStatus? {
            return values().firstOrNull { it.code == code }
        }
        /**
         * For example, "4002002" yields "质押", while an unmatched code yields null.
         */
        fun getDescriptionByCode(code: String): String? {
            return values().firstOrNull { it.code == code }?.description
        }
    }
}
