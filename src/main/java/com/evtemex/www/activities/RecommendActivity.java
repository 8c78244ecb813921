/*
 * Shows recommended users in a three-column grid and lets the user follow them or skip to the home
 * screen. onCreate wires the BaseActivity title buttons, builds an empty friends list and its
 * adapter, and then requests recommendations with the "randomToken" extra. followUsers posts a
 * string of user IDs to the batch follow endpoint. goHome, which the back key also uses, opens
 * MainActivity with "isHome" set and finishes this screen.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.adapter.RecommendFriendAdapter;
import com.evtemex.www.bean.RecommendFriend;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.util.NetworkUtils;

import java.util.ArrayList;

/**
 * 显示推荐
 */
public class RecommendActivity extends BaseActivity {
    private RecyclerView recyclerView;
    RecommendFriendAdapter adapter;
    ArrayList<RecommendFriend> friends;
    Gson gson;

    /**
     * userIds is sent as a single "userIDs" parameter, so its format is up to the caller. Without
     * network only a toast is shown.
     */
    final void followUsers(String userIds) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT)
                    .show();
        } else {
            String requestUrl = ApiUrls.buildUrl(this, "/user/focus/patch", false);
            RequestParams params = new RequestParams("userIDs", userIds);

            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            HttpHelper.post(requestUrl, params, new FollowResponseHandler(this, dialog));

        }

    }

    /**
     * Loads the recommended users with a GET, using the "randomToken" from
     * the launching intent. The token is null if that extra is absent.
     */
    private void loadRecommended() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT)
                    .show();
        } else {
            String requestUrl = ApiUrls.buildUrl(this, "/user/recommendFocus", false);
            RequestParams params = new RequestParams("randomToken", getIntent().getStringExtra("randomToken"));

            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            HttpHelper.get(requestUrl, params, new RecommendLoadHandler(this, dialog));

        }

    }

    /**
     * finish removes this screen, so going back from home does not return here.
     */
    final void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isHome", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key does not just close this screen; it always goes through goHome.
        goHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        setRightClickListener(new RecommendConfirmClickListener(this));
        setLeftClickListener(new RecommendCancelClickListener(this));
        friends = new ArrayList<>();

        gson = new Gson();

        recyclerView = (RecyclerView) findViewById(R.id.recommended_friend_list);
        adapter = new RecommendFriendAdapter(this, friends);
        recyclerView.setAdapter(adapter);
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // Recommendations are fetched once per creation, not on each resume.
        loadRecommended();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RecommendActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RecommendActivity");
        MobclickAgent.onResume(this);
    }

}
