package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to an added tag: closes the input and reloads the page with the tag.
 */
class AddTagCallback extends DeleteTagCallback {

    AddTagCallback(ArticleDetailActivity activity, ProgressDialog dialog, String tag) {
        super(activity, dialog, tag);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        // The page shows the article's tags, so it is loaded again with the new one.
        activity.onMaskClick();
        super.onAccepted(json);
    }
}
