package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to a sent comment: closes the input, hands the new comment count back to the caller
 * and reloads the page with the comment.
 */
class SendCommentCallback extends DeleteTagCallback {

    SendCommentCallback(ArticleDetailActivity activity, ProgressDialog dialog) {
        super(activity, dialog, null);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.onMaskClick();
        // The caller's list shows the new comment count.
        activity.resultIntent.putExtra("commentno", json.getJSONObject("data").optInt("commentCount", -1));
        super.onAccepted(json);
    }
}
