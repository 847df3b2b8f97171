package com.ellaria.gechuan.utils;

import com.socks.library.KLog;

import java.lang.reflect.Field;

/**
 * 反射读取类的私有成员。
 */
public class RefInvokeUtil {

    private RefInvokeUtil() {
    }

    /**
     * 读取对象的字段
     *
     * @param className 声明该字段的类名
     * @param obj       对象（静态字段为 null）
     * @param fieldName 字段名
     * @return 字段值，找不到或不可读时为 null
     */
    public static Object getFieldOjbect(String className, Object obj, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (ReflectiveOperationException e) {
            KLog.e(e);
            return null;
        }
    }
}
