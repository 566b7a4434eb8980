// Stand-in for AMap's search error (com.amap.api.services.core.AMapException), its success code and
// the stand-in's own code of a failed look-up.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The stand-in's data knows no place near the point (any code but 1000 is a failure). */
    public static final int CODE_NO_PLACE = 1901;

    public AMapException(String message) {
        super(message);
    }
}
