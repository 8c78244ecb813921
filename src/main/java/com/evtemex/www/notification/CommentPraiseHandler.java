/*
 * Handles the JSON reply to a praise toggle for one comment. Each callback first dismisses the
 * progress dialog. It returns early when the fragment is no longer attached to an activity, since
 * toasts and the status parser need that activity. On a 200 body status the comment's praised flag
 * is flipped locally, the count is taken from the server, and the list is redrawn. Any other
 * status shows the server message.
 */
package com.evtemex.www.notification;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.evtemex.www.bean.Comment;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CommentPraiseHandler extends JsonHttpResponseHandler {

    final CommentListFragment fragment;
    final ProgressDialog dialog;
    final Comment comment;

    CommentPraiseHandler(CommentListFragment fragment, ProgressDialog dialog,
            Comment comment) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable) {
        // The dialog is dismissed before the attachment check, so it closes even when the fragment
        // has gone.
        super.onFailure(statusCode, headers, responseString, throwable);
        dialog.dismiss();
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(),
                "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
            Throwable throwable, JSONObject errorResponse) {
        // A failure that carries a JSON body is routed to the string overload with a null body, so
        // both failure kinds behave the same.
        onFailure(statusCode, headers, (String) null, throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
            JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        dialog.dismiss();
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            if (fragment.debug) {
                System.out.println(response.toString());
            }
            int rspCode = ResponseStatusParser.create(fragment.getActivity()).checkStatus(
                    response);
            if (rspCode == 200) {
                JSONObject data = response.getJSONObject("data");
                int praiseCount = data.getInt("praiseCount");
                // Only the count comes from the server; the flag is flipped locally. Example: the
                // comment is not yet praised and the reply has praiseCount 5, so the comment
                // becomes praised with a count of 5.
                comment.setIsMePraised(!comment.isMePraised());
                comment.setPraiseCount(praiseCount);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // getString throws when "msg" is absent. The catch below then only prints the
                // stack trace, so no toast appears. A missing "data" or "praiseCount" likewise
                // leaves the comment unchanged.
                String errMsg = response.getString("msg");
                // An empty server message falls back to a generic failure text.
                errMsg = TextUtils.isEmpty(errMsg) ? "操作失败" : errMsg;
                Toast.makeText(fragment.getActivity(), errMsg,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
