/*
 * Typed wrapper over one private SharedPreferences file: put picks the editor method from the
 * value's runtime type, and getValue picks the getter from the default value's type, so a key must
 * be read with a default of the same type it was written with.
 */
package com.garnetor.mall.old.MyUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写：按默认值/写入值的类型存取String、Integer、Boolean、Float、Long
 */
public class SharedPreferencesHelper {

    /**
     * 默认文件，与MarcoSPUtils的登录信息同一文件
     */
    private static final String DEFAULT_FILE_NAME = "marco";

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance(Context context) {
        return getInstance(context, DEFAULT_FILE_NAME);
    }

    public static SharedPreferencesHelper getInstance(Context context, String fileName) {
        // Nothing is cached; each call builds a new helper over the named file.
        return new SharedPreferencesHelper(context, fileName);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any type other than the four boxed ones, Double included, is stored as its toString
            // text; a null value is passed on as a null string.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply saves in the background, so the call returns before the file is written.
        editor.apply();
    }

    public Object getValue(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        // A null or String default falls through to getString; a default of any other type fails
        // this cast with ClassCastException.
        return sharedPreferences.getString(key, (String) defaultValue);
    }

    /**
     * Same lookup as getValue under a second name.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        return getValue(key, defaultValue);
    }

    public boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * Removes every key in this file, including ones written elsewhere to the same file.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
