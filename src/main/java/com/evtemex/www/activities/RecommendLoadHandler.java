/*
 * Loads the recommended-friend list into RecommendActivity. The response text is checked for
 * status 200, its data.list string is deserialized with Gson into RecommendFriend objects, the
 * objects are appended to activity.friends, and every row is marked as selected in the adapter.
 * RecommendConfirmClickListener later turns those selected positions into follow ids.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.RecommendFriend;
import com.evtemex.www.util.ResponseStatusParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class RecommendLoadHandler extends TextHttpResponseHandler {
    final RecommendActivity activity;
    final ProgressDialog dialog;

    RecommendLoadHandler(RecommendActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        ResponseStatusParser parser = ResponseStatusParser.create(activity);
        if (parser.parseStatus(responseString) == 200) {
            try {
                JSONObject root = new JSONObject(responseString);
                // list is read as a string and handed to Gson whole, so it must hold a JSON array
                // of friend objects.
                String list = root.getJSONObject("data").getString("list");
                Type type = new RecommendListTypeToken(this).getType();
                ArrayList<RecommendFriend> friends = (ArrayList<RecommendFriend>) activity.gson.fromJson(list, type);
                activity.friends.addAll(friends);
                // every recommended friend starts out selected
                for (int i = 0; i < activity.friends.size(); i++) {
                    activity.adapter.getSelected().add(i);
                }
                activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "呃，好像出了点问题~~", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
