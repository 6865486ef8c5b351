package cn.melleria.app.pkb.pages.main.model

/**
 * 主页分类，最后组合
 */
data class MainSectionDataItem(
    val id: String?,
    val parentId: String?,
    val text: String?,
    val url: String?,
    val iconCls: String?,
    val state: String?,
    val children: ArrayList<MainCellModel>?,
    val checked: Boolean?,
    val memo:String?
)
