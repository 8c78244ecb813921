package com.evtemex.www.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page asks for the input field: a JSON {"id", "nickName"} of a comment opens a reply to it,
 * anything else opens a plain comment.
 */
class TextFieldTask implements Runnable {

    final ArticleDetailActivity.JsBridge bridge;
    final String fieldId;

    TextFieldTask(ArticleDetailActivity.JsBridge bridge, String fieldId) {
        this.bridge = bridge;
        this.fieldId = fieldId;
    }

    @Override
    public void run() {
        try {
            JSONObject reply = new JSONObject(fieldId);
            bridge.activity.setReplyTarget(reply.getInt("id"), reply.getString("nickName"));
        } catch (JSONException e) {
            bridge.activity.onCommentButtonClick();
        }
    }
}
