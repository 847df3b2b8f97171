// Stand-in for AndroidEventBus (org.simple.eventbus.EventBus): dispatches posted events to registered @Subscriber methods.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线：按事件类型与 tag 把事件交给已注册对象的 @Subscriber 方法，
 * MAIN 模式经主 Looper 的 Handler 执行，POST 模式在发布线程直接执行。
 */
public final class EventBus {

    /** 未指定 tag 时使用的 tag */
    public static final String DEFAULT_TAG = "default_tag";

    private static volatile EventBus sDefault;

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    /**
     * 注册对象：收集它（及其父类）中带 @Subscriber 且只有一个参数的方法。
     */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (Subscription s : mSubscriptions) {
            if (s.subscriber == subscriber) {
                return; // 已注册
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.subscriber == subscriber) {
                mSubscriptions.remove(s);
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    /**
     * 发布事件：参数类型能接收该事件、且 tag 相同的订阅方法都会收到。
     */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (Subscription s : mSubscriptions) {
            if (!s.tag.equals(tag) || !s.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (s.mode == ThreadMode.MAIN) {
                mMainHandler.post(() -> {
                    // 投递前已注销的订阅者不再接收
                    if (mSubscriptions.contains(s)) {
                        s.invoke(event);
                    }
                });
            } else {
                // Every mode other than MAIN runs on the posting thread here; AndroidEventBus also
                // has an ASYNC mode that runs the subscriber on a worker thread, and this stub's
                // ThreadMode has no such value.
                s.invoke(event);
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.")
                || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
