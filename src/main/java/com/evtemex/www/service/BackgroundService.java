/*
 * Tells the server the app is running in the background. Each start posts runningType "backgroud"
 * to /version/appRunningType when the network is available, and BackgroundRunningCallback handles
 * the reply.
 */
package com.evtemex.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

public class BackgroundService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a network the report is dropped, not queued; only a later start sends one.
        if (NetworkUtils.isNetworkAvailable(this)) {
            String url = ApiUrls.getUrl(this, "/version/appRunningType");
            new OkHttpRequest.Builder().url(url)
                    .addParams("runningType","backgroud")
                    .post(new BackgroundRunningCallback(this));
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
