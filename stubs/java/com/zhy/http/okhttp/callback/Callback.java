/* Stand-in for okhttp-utils 1.x Callback, written from the app's callers: the two callback shapes they override. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Result of one request, delivered on the main thread. OkHttpRequest.Builder calls both shapes of
 * onError and onResponse; a subclass overrides the shape it uses. The request id is always 0.
 */
public abstract class Callback<T> {

    /** Share of a download written so far, 0..1. */
    public void inProgress(float progress) {
    }

    public void onError(com.squareup.okhttp.Request request, Exception e) {
    }

    public void onError(Call call, Exception e, int id) {
    }

    public void onResponse(T response) {
    }

    public void onResponse(T response, int id) {
    }
}
