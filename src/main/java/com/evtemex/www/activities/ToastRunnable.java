/*
 * Shows a short toast with the given message on the image pager. It must run on the UI thread, for
 * example through runOnUiThread from a background save.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final ImagePagerActivity activity;
    final String message;

    ToastRunnable(ImagePagerActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
