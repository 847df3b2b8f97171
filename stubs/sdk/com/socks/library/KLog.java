// Stand-in for KLog (com.socks.library.KLog): the static log calls the app makes, handed on to android.util.Log.
package com.socks.library;

import android.util.Log;

/**
 * 日志工具：带调用位置，转交 android.util.Log。
 */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    /** 是否输出日志 */
    private static boolean sShowLog = true;

    private KLog() {
    }

    /**
     * @param isShowLog 是否输出日志（发布版可关闭）
     */
    public static void init(boolean isShowLog) {
        sShowLog = isShowLog;
    }

    public static void d(Object msg) {
        log(Log.DEBUG, null, msg);
    }

    public static void i(Object msg) {
        log(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... objects) {
        log(Log.INFO, tag, objects);
    }

    public static void e(Object msg) {
        log(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... objects) {
        log(Log.ERROR, tag, objects);
    }

    private static void log(int priority, String tag, Object... objects) {
        if (!sShowLog) {
            return;
        }
        // 调用者：栈中紧跟在最后一个 KLog 帧之后的那一帧
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String where = "";
        for (int i = stack.length - 2; i >= 0; i--) {
            if (KLog.class.getName().equals(stack[i].getClassName())) {
                StackTraceElement caller = stack[i + 1];
                where = "[ (" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + " ] ";
                break;
            }
        }
        // The whole message goes out in one Log.println call, which logcat cuts off at about 4 KB,
        // while KLog splits long text over several calls.
        Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, where + message(objects));
    }

    private static String message(Object... objects) {
        if (objects == null) {
            return "null";
        }
        if (objects.length == 1) {
            return text(objects[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            sb.append("Param[").append(i).append("] = ").append(text(objects[i])).append('\n');
        }
        return sb.toString();
    }

    private static String text(Object o) {
        if (o instanceof Throwable) {
            return Log.getStackTraceString((Throwable) o);
        }
        return String.valueOf(o);
    }
}
