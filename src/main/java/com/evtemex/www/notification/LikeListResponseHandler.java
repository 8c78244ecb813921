package com.evtemex.www.notification;

import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.Like;
import com.evtemex.www.util.ResponseStatusParser;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the fragment's like list from one page response. With refresh false the list is replaced;
 * with refresh true the page is appended.
 */
class LikeListResponseHandler extends TextHttpResponseHandler{
    final LikeListFragment fragment;
    final boolean refresh;

    LikeListResponseHandler(LikeListFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // i is the HTTP status code. The list is left unchanged; a failed append clears loading so
        // that a later scroll can ask for the page again.
        Toast.makeText(fragment.context, "访问出错[" + i + "]", Toast.LENGTH_SHORT).show();
        if (refresh) {
            fragment.loading = false;
        }
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        try {
            if (LikeListFragment.debug) {
                System.out.println(s);
            }
            ResponseStatusParser parser = ResponseStatusParser.create(fragment.context);
            int status = parser.parseStatus(s);
            // Any other status leaves the list as it was; an append still clears loading.
            if (status == 200) {
                JSONObject data = new JSONObject(s).getJSONObject("data");
                // The token keeps ArrayList<Like> at runtime, so Gson builds Like objects.
                Type type = new LikeListTypeToken(this).getType();
                ArrayList<Like> list = fragment.gson.fromJson(data.getString("list"), type);
                if (!refresh) {
                    fragment.likes.clear();
                } else {
                    // A page shorter than the page size means there is nothing more to load
                    fragment.noMore = list.size() < fragment.pageSize ? true : false;
                    // Only an append clears loading; a reload leaves it alone.
                    fragment.loading = false;
                }
                fragment.likes.addAll(list);
                fragment.adapter.notifyDataSetChanged();
                fragment.updateEmptyView();
            } else if (refresh) {
                fragment.loading = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
