package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * PayActivity's main-thread handler. 6 and 8 bracket the sending of a WeChat order (the pay
 * button is off meanwhile); ALIPAY_RESULT carries Alipay's result string, and resultStatus 9000
 * (paid) closes the screen with RESULT_OK. Any other status leaves the order unpaid on screen.
 */
class MessageHandler extends Handler {

    static final int ALIPAY_RESULT = 1;

    final PayActivity activity;

    MessageHandler(PayActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 6:
                activity.btn_wx.setEnabled(false);
                break;
            case 8:
                activity.btn_wx.setEnabled(true);
                break;
            case ALIPAY_RESULT:
                if ("9000".equals(resultStatus((String) msg.obj))) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
        }
    }

    /** The value of resultStatus={…} in Alipay's result string, or null. */
    static String resultStatus(String result) {
        String key = "resultStatus={";
        int start = result == null ? -1 : result.indexOf(key);
        if (start < 0) {
            return null;
        }
        start += key.length();
        return result.substring(start, result.indexOf('}', start));
    }
}
