package com.evtemex.www.ui.activity;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;

/**
 * Empties Glide's disk cache off the main thread.
 */
class ClearCacheTask extends AsyncTask<Void, Void, Void> {

    final SettingActivity activity;

    ClearCacheTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        Glide.get(activity).clearDiskCache();
        return null;
    }
}
