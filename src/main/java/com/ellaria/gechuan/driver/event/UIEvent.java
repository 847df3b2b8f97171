/*
 * UI event codes for clearing a password, returning to the main screen and selecting a city, each
 * wrapped with up to two payloads.
 */
package com.ellaria.gechuan.driver.event;

public class UIEvent extends BaseEvent {

    public static final int CLEAR_PWD = 1;

    public static final int RETURN_MAIN = 2;

    public static final int SELECT_CITY = 1000;

    public UIEvent(int what) {
        super(what);
    }

    public UIEvent(int what, Object o) {
        super(what, o);
    }

    public UIEvent(int what, Object o, Object o1) {
        super(what, o, o1);
    }

}
