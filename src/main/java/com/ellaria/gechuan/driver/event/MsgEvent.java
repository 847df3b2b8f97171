/*
 * Message event codes with constructors for zero to two payloads; 6001 and 5000 also appear in
 * OrderEvent, so handlers must check the class first.
 */
package com.ellaria.gechuan.driver.event;

public class MsgEvent extends BaseEvent {

    public static final int SYSTEM_MESSAGE = 6001;

    public static final int REFRESH_STATUS = 5000;

    public MsgEvent(int what) {
        super(what);
    }

    public MsgEvent(int what, Object o) {
        super(what, o);
    }

    public MsgEvent(int what, Object o, Object o1) {
        super(what, o, o1);
    }

}
