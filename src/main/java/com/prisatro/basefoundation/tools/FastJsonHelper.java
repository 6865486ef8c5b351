/*
 * Converts between JSON text and typed objects or lists with fastjson. The parsing methods return
 * null instead of throwing when the text is null, empty, the literal "null", or malformed. The
 * object methods go through a JSON round trip, serialising any object and parsing the text back
 * into the wanted class.
 */
package com.prisatro.basefoundation.tools;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON 与实体类互转（fastjson）
 */
public class FastJsonHelper {

    /** Null for empty or malformed text. */
    public static <T> T getJsonToBean(String json, Class<T> clazz) {
        if (GeneralUtils.isNullOrZeroLenght(json)) return null;
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Null for empty or malformed text. */
    public static <T> List<T> getJsonToList(String json, Class<T> clazz) {
        if (GeneralUtils.isNullOrZeroLenght(json)) return null;
        try {
            return JSON.parseArray(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getBeanToJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T getJsonObjectToBean(Object object, Class<T> clazz) {
        // Serialising and reparsing maps any object, such as a generic map, onto clazz. A null
        // object returns null without serialising.
        return object == null ? null : getJsonToBean(JSON.toJSONString(object), clazz);
    }

    public static <T> List<T> getJsonObjectToList(Object object, Class<T> clazz) {
        return object == null ? null : getJsonToList(JSON.toJSONString(object), clazz);
    }

    public static String list2Json(List<?> list) {
        return JSON.toJSONString(list);
    }
}
