/*
 * Codes for connect, location, socket, upload and login outcomes, with constructors forwarding a
 * code and up to two payloads to BaseEvent.
 */
package com.ellaria.gechuan.driver.event;

public class NetworkEvent extends BaseEvent {

    /**
     * The values 1–8 also appear in PayEvent, UIEvent and UserEvent, so the class rather than the
     * number identifies the event.
     */
    public static final int CONNECT = 1;
    public static final int DISCONNECT = 2;
    public static final int LOCATION_SUCCESS = 3;
    public static final int LOCATION_FAILED = 4;
    public static final int SOCKET_SUCCESS = 5;
    public static final int SOCKET_FAILED = 6;
    public static final int UPLOAD_SUCCESS = 7;
    public static final int LOGIN_SUCCESS = 8;

    public NetworkEvent(int what) {
        super(what);
    }

    public NetworkEvent(int what, Object o) {
        super(what, o);
    }

    public NetworkEvent(int what, Object o, Object o1) {
        super(what, o, o1);
    }

}
