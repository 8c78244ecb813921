/*
 * Listens to the chat connection. It ignores connects and passes the disconnect error code to an
 * ActionRunnable run on the activity's UI thread.
 */
package com.evtemex.www.activities;

import com.easemob.EMConnectionListener;

class ChatConnectionListener implements EMConnectionListener {
    final BaseActivity activity;

    ChatConnectionListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        activity.runOnUiThread(new ActionRunnable(this, error));
    }
}
