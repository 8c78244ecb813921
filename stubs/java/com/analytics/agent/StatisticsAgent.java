/* Stand-in for the com.analytics.agent statistics agent: accepts the calls and does nothing. */
package com.analytics.agent;

import android.content.Context;

public class StatisticsAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
