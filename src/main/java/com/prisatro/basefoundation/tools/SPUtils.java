/*
 * Wraps one private SharedPreferences file, named by FILE_NAME, for saving, reading, removing,
 * listing and clearing values. putValue picks an editor method from the runtime type of the value
 * and turns other objects into JSON with Gson. getValue picks the matching getter from the type of
 * the default, so a value must be read back with a default of the type it was stored as. Each
 * write is committed synchronously.
 */
package com.prisatro.basefoundation.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class SPUtils {

    public static final String FILE_NAME="sp_twilightWealth";

    /**
    * Save value, (basic types can be deposited directly, other types can... Stored as String).By json first
     * @param context Context class
     * @param key key
     * @param value value
     */
    public static void putValue(Context context, String key, Object value){
        SharedPreferences sharedPreferences=context.getSharedPreferences(
                FILE_NAME,Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        if(value instanceof Boolean){
            editor.putBoolean(key, (Boolean) value);
        }else if(value instanceof Float){
            editor.putFloat(key, (Float) value);
        }else if(value instanceof Integer){
            editor.putInt(key, (Integer) value);
        }else if(value instanceof Long){
            editor.putLong(key, (Long) value);
        } else if(value instanceof ArrayList){
            Gson gson=new Gson();
            editor.putString(key,gson.toJson(value));
        }else{
            // Strings are kept as they are, and null is written as a null string, which removes
            // the key; any other type, such as a Double 1.5, becomes its JSON text "1.5".
            editor.putString(key, value == null || value instanceof String ? (String) value : new Gson().toJson(value));
        }
        // commit writes to disk before returning; its boolean result is ignored.
        editor.commit();
    }

    public static Object getValue(Context context, String key, Object defaultValue){
        SharedPreferences sharedPreferences=context.getSharedPreferences(
                FILE_NAME,Context.MODE_PRIVATE
        );
        // A default of the wrong type for the stored entry makes the getter throw
        // ClassCastException, for example an Integer default for a key saved as a Long.
        if(defaultValue instanceof Boolean){
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        }else if(defaultValue instanceof Float){
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        }else if(defaultValue instanceof Integer){
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        }else if(defaultValue instanceof Long){
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }else if(defaultValue instanceof String){
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        // Reached for a null default or any type without a branch, so the stored value is not
        // read.
        return null;
    }

    /**
    * Remove key-value pair
    */
    public static void removeValue(Context context,String key){
        SharedPreferences sharedPreferences=context.getSharedPreferences(
                FILE_NAME,Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
    * Query all key-value pairs
    */
    public static Map<String,?> getAllKeyValue(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(
                FILE_NAME,Context.MODE_PRIVATE
        );
        return sharedPreferences.getAll();
    }

    public static void clearAll(Context context){//清除所有数据

        SharedPreferences sharedPreferences=context.getSharedPreferences(
                FILE_NAME,Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
    /**
     *查询某个key是否存在
     *
     * @param context   Context class
     * @param key       key
     * @return          Is there this value
     */
    public static boolean containsKey(Context context, String key){

        SharedPreferences sharedPreferences=context.getSharedPreferences(
                FILE_NAME,Context.MODE_PRIVATE
        );
        return sharedPreferences.contains(key);
    }

}
