package com.evtemex.www.service;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.evtemex.www.R;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;

/**
 * Shows the download's progress in notification 0, then hands the finished package to the
 * installer; a failed download turns the notification into the failure notice.
 */
class DownloadCallback extends Callback<File> {
    final DownloadNewVersionService service;
    final NotificationCompat.Builder builder;
    final NotificationManager manager;

    DownloadCallback(DownloadNewVersionService service, NotificationCompat.Builder builder, NotificationManager manager) {
        this.service = service;
        this.builder = builder;
        this.manager = manager;
    }

    @Override
    public void inProgress(float progress) {
        builder.setProgress(100, (int) (progress * 100), false);
        manager.notify(0, builder.build());
    }

    @Override
    public void onError(Request request, Exception e) {
        builder.setProgress(0, 0, false).setContentTitle(service.getString(R.string.download_fail));
        manager.notify(0, builder.build());
        service.stopSelf();
    }

    @Override
    public void onResponse(File file) {
        manager.cancel(0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        service.stopSelf();
    }
}
