/*
 * Parses JSON text into a generic type with fastjson, returning null instead of throwing when
 * parsing fails.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference

object FastJsonHelper2 {
    fun <T> getJsonToBean(jsonData: String, typeRef: TypeReference<T>): T? {
        return try {
            JSON.parseObject(jsonData, typeRef)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
