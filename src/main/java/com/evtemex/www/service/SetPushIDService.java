/*
 * Uploads the push registration ID that the push receiver stored under "pushID". Each start reads
 * the ID; if it is missing or there is no network, the service stops itself. Otherwise it sends
 * the ID with a PUT to a push URL built from the user token and leaves the reply to
 * PushIdCallback.
 */
package com.evtemex.www.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.UserSession;

import java.util.HashMap;
import java.util.Map;

public class SetPushIDService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        uploadPushId();

        return super.onStartCommand(intent, flags, startId);
    }

    private void uploadPushId() {

        String pushID = PreferenceHelper.getInstance(this).get("pushID", null);

        if (pushID == null || !NetworkUtils.isNetworkAvailable(this)) {
            this.stopSelf();
        } else {
            String getTokenUrl = ApiUrls.getPushUrl(this, UserSession.getInstance().getUserToken(this));
            Map<String, String> params = new HashMap<>();
            params.put("pushID", pushID);
            new OkHttpRequest.Builder().url(getTokenUrl).params(params).put(new PushIdCallback(this));
        }
    }
}
