/*
 * Keeps patrol task groups in a top-level variable between screens, and flattens groups with their
 * tasks into one mixed list for a multi-type adapter.
 */
package cn.melleria.app.pkb.utility.utils

import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel
import java.util.ArrayList

/**
 * 巡库任务方案到详情数据过渡保存
 */
var patrolTaskGroupList: ArrayList<CJ_PatrolTaskGroupModel>? = null
/**
 * 将元素逐个添加到目标数组（浅拷贝）
 */
fun ArrayList<CJ_PatrolTaskGroupModel>?.copy(toList: ArrayList<CJ_PatrolTaskGroupModel>?) {
    // Adds the same object references; a null receiver or a null target adds nothing.
    this?.forEach {
        toList?.add(it)
    }
}

/**
 * 数组合并拍平 ，为了方便adapter多类型
 * @param groupList_1 最外层的是组，子项是任务跟随组是子项
 */
fun groupToList(groupList_1: ArrayList<CJ_PatrolTaskGroupModel>): ArrayList<Any> {
    val list = arrayListOf<Any>()
    // Each group is followed directly by its tasks, so groups A(a1, a2) and B(b1) give [A, a1, a2,
    // B, b1].
    for (i in groupList_1.indices){
        list.add(groupList_1[i])
        for (k in groupList_1[i].patrolTaskList.indices){
            list.add(groupList_1[i].patrolTaskList[k])
        }
    }
    return list
}
