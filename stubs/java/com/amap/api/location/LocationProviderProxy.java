/* Stand-in for AMap location 1.x LocationProviderProxy: the network provider's name. */
package com.amap.api.location;

public class LocationProviderProxy {
    public static final String AMapNetwork = "lbs";
}
