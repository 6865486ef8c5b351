package cn.melleria.app.pkb.ai

/**
 * 数据管理类
 *
 */
object DataManager {
    /**
     * 接口返回所有key-value对应map
     */
    var mIdReCodeMaps: Map<String, String> = LinkedHashMap()
}
