/*
 * Payment outcome codes (success, fail, remove), with constructors forwarding a code and up to two
 * payloads to BaseEvent.
 */
package com.ellaria.gechuan.driver.event;

public class PayEvent extends BaseEvent {


    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 2;
    public static final int PAY_REMOVE = 3;

    public PayEvent(int what) {
        super(what);
    }

    public PayEvent(int what, Object o) {
        super(what, o);
    }

    public PayEvent(int what, Object o, Object o1) {
        super(what, o, o1);
    }

}
