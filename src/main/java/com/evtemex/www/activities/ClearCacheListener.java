/*
 * Dialog button handler that empties the settings screen's image caches (imageLoader's disk cache,
 * bitmapUtils' memory and disk caches) and then shows the cache size as zero.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;
import android.text.format.Formatter;

class ClearCacheListener implements DialogInterface.OnClickListener{
    final SettingActivity activity;

    ClearCacheListener(SettingActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.imageLoader.clearDiskCache();
        activity.bitmapUtils.clearMemoryCache();
        activity.bitmapUtils.clearDiskCache();
        // The size label is set to a formatted zero bytes directly rather than by measuring the
        // caches again.
        activity.cacheSizeText.setText(Formatter.formatFileSize(activity, 0));
    }
}
