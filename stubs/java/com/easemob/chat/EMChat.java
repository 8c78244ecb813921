/* Stand-in for the Easemob IM SDK 2.x entry point: initialisation with the app's context. */
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setAppInited() {
    }
}
