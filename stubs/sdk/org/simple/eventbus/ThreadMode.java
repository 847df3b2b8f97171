// Stand-in for AndroidEventBus (org.simple.eventbus.ThreadMode): the thread a @Subscriber method is called on.
package org.simple.eventbus;

/**
 * 订阅方法执行的线程。
 */
public enum ThreadMode {
    /** 在主线程（主 Looper 的 Handler）上执行 */
    MAIN,
    /** 在发布事件的线程上直接执行 */
    POST
}
