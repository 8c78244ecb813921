/*
 * Sends the push ID saved in the private "config" preferences to the server as an HTTP PUT each
 * time the service is started. The request URL is built from the current user's ID, and
 * PushIdResponseHandler stops the service when the reply comes back. If no ID is stored or no
 * network is available, the service stops itself without sending anything.
 */
package com.evtemex.www.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.loopj.android.http.RequestParams;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;

public class SetPushIDService extends Service {

    private void uploadPushId() {
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        String pushId = sp.getString("pushID", null);
        if (pushId != null && NetworkUtils.isNetworkAvailable(this)) {
            int userId = UserSession.getInstance().getUserId(this);
            String url = ApiUrls.getPushIdUrl(this, userId);
            RequestParams params = new RequestParams();
            params.put("pushID", pushId);
            HttpHelper.put(url, params, new PushIdResponseHandler(this));
        } else {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        uploadPushId();
        return super.onStartCommand(intent, flags, startId);
    }

}
