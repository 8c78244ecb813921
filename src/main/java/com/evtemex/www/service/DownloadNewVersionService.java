/*
 * Downloads a new app version in response to a start intent carrying "url", "path" and "fileName"
 * extras. It checks the URL and the network first: an empty URL is reported as a failed-download
 * notification, and no network as a toast. It then hands the download to DownloadCallback together
 * with the notification builder and manager. The file goes to the "newle" folder on external
 * storage under the given file name.
 */
package com.evtemex.www.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

public class DownloadNewVersionService extends Service {

    String savePath;

    private String downloadUrl;
    private String fileName;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // On a null intent the fields keep whatever an earlier start stored in this instance.
        if (intent != null) {
            downloadUrl = intent.getStringExtra("url");
            savePath = intent.getStringExtra("path");
            fileName = intent.getStringExtra("fileName");
        }

        final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        // An empty URL posts the failure notification under id 0 and returns without downloading.
        if (!TextUtils.isEmpty(downloadUrl)) {
            builder.setContentTitle("趣玩").setContentText("正在下载新版本").setSmallIcon(R.mipmap.ic_launcher).setWhen(System.currentTimeMillis());
        } else {
            builder.setContentTitle(getString(R.string.download_fail)).setContentText(getString(R.string.error_download_url)).setSmallIcon(R.mipmap.ic_launcher).setWhen(System.currentTimeMillis());
            nm.notify(0, builder.build());
            return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "网络错误");
            return super.onStartCommand(intent, flags, startId);
        }

        Toast.makeText(this, R.string.begin_download, Toast.LENGTH_SHORT).show();

        String[] types = new String[]{"image/png", "image/jpeg", "application/vnd.android.package-archive"};

        new OkHttpRequest.Builder().url(downloadUrl)
                .destFileDir(Environment.getExternalStorageDirectory().getPath() + "/newle")
                .destFileName(fileName)
                .download(new DownloadCallback(this, builder, nm));

        // START_REDELIVER_INTENT makes the system redeliver this intent if the process is killed,
        // so the download starts again with the same extras.
        return Service.START_REDELIVER_INTENT;
    }
}
