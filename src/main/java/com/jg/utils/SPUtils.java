/*
 * Wraps one private SharedPreferences file. The typed put or get call is chosen from the runtime
 * type of the value being stored or of the default being read, and every write is committed before
 * the method returns.
 */
package com.jg.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具类，数据保存在自己的 "sp_utils" 文件中（clear 不碰 Constant.USER_INFO 里的 is_first）
 */
public class SPUtils {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，按值的类型选择存储方法
     */
    public static void put(Context context, String key, Object object) {
        // Integer, Boolean, Float and Long keep their type. Anything else, such as a Double, is
        // stored as its toString text, and null is passed to putString, which SharedPreferences
        // treats as removing the key.
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }

    /**
     * 读取数据，按默认值的类型选择读取方法
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The default must match the stored type. After put(ctx, "age", 18), get with default 0
        // returns 18, while get with default "0" throws ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default is cast to String, so it must be a String or null.
        return sp.getString(key, (String) defaultObject);
    }

    /**
     * 移除某个key值对应的数据
     */
    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).commit();
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        getSp(context).edit().clear().commit();
    }
}
