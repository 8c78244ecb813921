/* Stand-in for the Easemob IM SDK 2.x callback (the real SDK is not served by any registry). */
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
