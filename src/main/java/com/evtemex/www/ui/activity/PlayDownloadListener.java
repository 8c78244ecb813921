package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download started by PlayActivity's page is handed to the system (browser or player).
 */
class PlayDownloadListener implements DownloadListener {

    final PlayActivity activity;

    PlayDownloadListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
