package com.evtemex.www.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.evtemex.www.R;
import com.evtemex.www.util.ToastUtils;

/**
 * Main-thread end of a snapshot: closes its loader and shares the saved image to the platform it was
 * taken for (message what = the sheet's view id, obj = the file path; no path means it could not be
 * saved).
 */
class ArticleDetailHandler extends Handler {

    final ArticleDetailActivity activity;

    ArticleDetailHandler(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.snapshotLoader.dismiss();
        String path = (String) msg.obj;
        if (path == null) {
            ToastUtils.make(activity, "没有SD卡").show();
        } else if (msg.what == R.id.weibo) {
            activity.shareSnapshotToWeibo(path);
        } else if (msg.what == R.id.moments) {
            activity.shareSnapshotToMoments(path);
        }
    }
}
