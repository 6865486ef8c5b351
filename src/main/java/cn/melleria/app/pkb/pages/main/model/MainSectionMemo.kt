package cn.melleria.app.pkb.pages.main.model

/***
 * 主页分类扩展元组
 */
data class MainSectionMemo(
    val mainId: String?,
    val icon: String?,
    val img:String?,
    val name:String?,
    val url:String?,
    val id:String?,
    val extras: Any?,

    )
