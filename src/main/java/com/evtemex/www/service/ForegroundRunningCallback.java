package com.evtemex.www.service;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Ends the foreground report: the reply carries nothing the app uses, so the service stops
 * whichever way the request ends.
 */
class ForegroundRunningCallback extends StringCallback {
    final ForegroundService service;

    ForegroundRunningCallback(ForegroundService service) {
        this.service = service;
    }

    @Override
    public void onError(Request request, Exception e) {
        service.stopSelf();
    }

    @Override
    public void onResponse(String response) {
        service.stopSelf();
    }
}
