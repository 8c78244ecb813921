/* Stand-in for the com.analytics.sdk analytics agent: accepts the calls and does nothing. */
package com.analytics.sdk;

import android.content.Context;

public class AnalyticsAgent {
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
