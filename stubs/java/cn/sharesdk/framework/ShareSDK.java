/* Stand-in for ShareSDK (share and third-party sign-in): the platforms, each without an account unless a test sets one. */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new LinkedHashMap<>();

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    public static synchronized Platform[] getPlatformList() {
        return PLATFORMS.values().toArray(new Platform[0]);
    }
}
