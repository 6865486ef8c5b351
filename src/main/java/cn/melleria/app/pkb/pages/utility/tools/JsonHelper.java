/*
 * Converts between JSON text and Java objects with Gson. Parsing goes through one shared Gson
 * instance and returns null instead of throwing on blank or malformed input. The two serializers
 * instead build a fresh, differently configured Gson on each call.
 */
package cn.melleria.app.pkb.pages.utility.tools;

import com.prisatro.basefoundation.tools.LogUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

public class JsonHelper {

    private static String TAG = JsonHelper.class.getName();
    private static Gson gson = new Gson();

    public JsonHelper() {

    }

    /* 将jsonString转换成T的bean*/
    public static <T> T toType(String jsonString, Class<T> cls) {
        try {
            // Blank or whitespace-only input such as "  " yields null without reaching Gson; parse
            // failures are logged and also yield null, so callers cannot tell the two cases apart.
            if (jsonString == null || "".equals(jsonString.trim())) {
                return null;
            }
            return gson.fromJson(jsonString.trim(), cls);
        } catch (Exception ex) {
            LogUtils.e(TAG, "exception:" + ex.getMessage());
        }
        return null;
    }

    /* 将jsonString转换成T的bean 适用于list<T>*/
    public static <T> T toListType(String jsonString, TypeToken<T> type) {
        try {
            if (jsonString == null || "".equals(jsonString.trim())) {
                return null;
            }
            // The TypeToken carries the generic argument, so new TypeToken<List<String>>(){}
            // yields a real List<String> instead of one holding untyped maps.
            return gson.fromJson(jsonString.trim(), type.getType());
        } catch (Exception ex) {
            LogUtils.e(TAG, "exception:" + ex.getMessage());
        }
        return null;
    }

    /* 将bean转换成json */
    public static <T> String toJson(T t) {
        GsonBuilder gb = new GsonBuilder();
        gb.disableHtmlEscaping();
        return gb.create().toJson(t);
    }

    /* 将实体map 转map 集合  转json*/
    public static <T> String toJsonString(T t) {
        // Maps whose keys are not strings are written as arrays of [key, value] pairs instead of
        // using each key's toString.
        return new GsonBuilder().enableComplexMapKeySerialization().create().toJson(t);
    }
}
