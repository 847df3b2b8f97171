// Stand-in for the AMap SDK class AMapException (com.amap.api.services.core.AMapException): a failed search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
