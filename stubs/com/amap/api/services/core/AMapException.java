/*
 * Stand-in for AMap search SDK's AMapException (outside service; not served by any registry).
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
