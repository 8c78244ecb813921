/* Stand-in for AMap location 1.x AMapLocation: a fix with its status. */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private final AMapLocException exception;

    public AMapLocation(String provider, double latitude, double longitude, int errorCode) {
        super(provider);
        setLatitude(latitude);
        setLongitude(longitude);
        exception = new AMapLocException(errorCode);
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
