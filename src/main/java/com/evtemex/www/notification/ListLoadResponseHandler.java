/*
 * Parses one page of comments for CommentListFragment and merges it into the fragment's comment
 * list. The refresh flag picks the mode: false replaces the whole list, and true appends the page
 * and clears the fragment's loading flag. A reply is used only when the status parser reports 200.
 * The comment array is read as a string from data.list and turned into Comment objects through
 * CommentListTypeToken.
 */
package com.evtemex.www.notification;

import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.Comment;
import com.evtemex.www.util.ResponseStatusParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ListLoadResponseHandler extends TextHttpResponseHandler {

    final CommentListFragment fragment;
    final boolean refresh;

    ListLoadResponseHandler(CommentListFragment commentListFragment, boolean refresh) {
        this.fragment = commentListFragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The loading flag is reset here only in append mode, the mode in which
        // ListLoadScrollListener set it.
        Toast.makeText(fragment.context, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
        if (refresh) {
            fragment.loading = false;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            if (CommentListFragment.debug) {
                System.out.println(responseString);
            }
            ResponseStatusParser parser = ResponseStatusParser.create(fragment.context );
            int status = parser.parseStatus(responseString);
            if (status == 200) {
                JSONObject jsonObjectRoot = new JSONObject(responseString);
                JSONObject jsonObjectData = jsonObjectRoot.getJSONObject("data");

                Type type = new CommentListTypeToken(this).getType();
                ArrayList<Comment> list = fragment.gson.fromJson(jsonObjectData.getString("list"), type);
                if (!refresh) {
                    fragment.comments.clear();
                } else {
                    fragment.hasMore = list.size() >= fragment.pageLimit ? false : true;
                    fragment.loading = false;
                }
                // Adding after the optional clear means a replace load shows only the new page,
                // while an append load keeps the earlier pages ahead of it.
                fragment.comments.addAll(list);
                fragment.adapter.notifyDataSetChanged();
                fragment.updateEmptyState();
            }
        } catch (JSONException e) {
            // A malformed body, such as one missing the data or list key, is only logged, and the
            // comment list is left unchanged.
            e.printStackTrace();
        }
    }
}
