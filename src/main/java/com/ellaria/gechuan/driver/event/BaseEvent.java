/*
 * Generic event payload. An int type tells receivers what happened, and each constructor fills the
 * first one to four object slots, leaving the rest null. Receivers must cast each slot back to
 * whatever type the sender put there.
 */
package com.ellaria.gechuan.driver.event;

/**
 * EventBus 事件基类：type 为事件类型，obj1~obj4 依次为构造时传入的附带数据
 */
public class BaseEvent {

    /**
     * All fields are public and mutable, so any receiver can change the type or payloads after the
     * event is built.
     */
    public int type;

    public Object obj1;

    public Object obj2;

    public Object obj3;

    public Object obj4;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3, Object obj4) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
        this.obj4 = obj4;
    }
}
