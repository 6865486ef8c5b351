package cn.melleria.app.pkb.pages.main.model

/**
 * 主页分类，扩展
 */
data class MainSectionDataGroup(
    val id: String?,
    val parentId: String?,
    val text: String?,
    val url: String?,
    val iconCls: String?,
    val state: String?,
    val children: ArrayList<MainSectionDataItem>?,
    val checked: Boolean?,
    val memo:String?
)
