/*
 * Stores settings in one private preferences file. Primitive values are written as they are, while
 * objects and lists are stored as JSON strings and parsed back with fastjson on read. Every write
 * uses apply(), so later reads see it at once while the disk write happens in the background.
 */
package com.ellaria.gechuan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 的封装：基本类型直接保存，对象和列表以 fastjson 的 JSON 文本保存。
 */
public class SP {

    private static final String FILE_NAME = "driver_sp";

    private final SharedPreferences mPreferences;

    public SP(Context context) {
        // Using the application context keeps this wrapper from holding on to a screen's context.
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    /**
     * @return 保存的值，没有时为 0
     */
    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void putObject(String key, Object object) {
        putString(key, JSON.toJSONString(object));
    }

    /**
     * @return 保存的对象，没有时为 null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key, null);
        // A missing value and an empty string both give null, so a key saved as "" reads as
        // absent.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, clazz);
    }

    public void removeObject(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void putList(String key, List<?> list) {
        putString(key, JSON.toJSONString(list));
    }

    /**
     * @return 保存的列表（可修改），没有时为空列表
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = getString(key, null);
        // parseArray's result is returned as it is; only a missing value or a null result becomes
        // a new ArrayList.
        List<T> list = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<>() : list;
    }
}
