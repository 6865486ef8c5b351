package cn.melleria.app.pkb.pages.main.model

/**
 * 主页分类，父分类
 */
data class MainSectionData(
    val id: String?,
    val parentId: String?,
    val text: String?,
    val url: String?,
    val iconCls: String?,
    val state: String?,
    val children: ArrayList<MainSectionDataGroup>?,
    val checked: Boolean?
)
