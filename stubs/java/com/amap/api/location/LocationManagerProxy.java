/* Stand-in for AMap location 1.x LocationManagerProxy: no location service here, so a fix comes only from a test's own deliverLocation call. */
package com.amap.api.location;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
    private static final List<AMapLocationListener> LISTENERS = new ArrayList<>();
    private static final List<AMapLocationListener> ONE_SHOT = new ArrayList<>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Activity activity) {
        return new LocationManagerProxy();
    }

    public void setGpsEnable(boolean enable) {
    }

    /** A negative minTime asks for a single fix. */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
            ONE_SHOT.remove(listener);
            (minTime < 0 ? ONE_SHOT : LISTENERS).add(listener);
        }
    }

    /** For tests: hands a fix to the listeners waiting for one, on the main thread. */
    public static void deliverLocation(final AMapLocation location) {
        final List<AMapLocationListener> targets;
        synchronized (LISTENERS) {
            targets = new ArrayList<>(LISTENERS);
            targets.addAll(ONE_SHOT);
            ONE_SHOT.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AMapLocationListener listener : targets) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
