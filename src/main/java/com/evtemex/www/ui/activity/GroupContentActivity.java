/*
 * Shows one circle's articles in a two-column staggered grid and tracks whether the user follows
 * that circle. initView reads the circle id and name from the intent, hides the shared title bar
 * and queries /circle/checkFocus. The article list comes from /circle/articleList, with circleID
 * as its only parameter. subscribe and unsubscribe send /circle/focus or /circle/unfocus with a
 * FocusCircleCallback flagged true or false. They redirect to login when signed out and stop with
 * a toast when offline. updateSubscribeButton renders the subscribed flag. Going back returns the
 * launching position and that flag with RESULT_OK.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cundong.recyclerview.ExStaggeredGridLayoutManager;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.adapter.SquareNewestAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.SpaceItemDecoration;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupContentActivity extends BaseRecyclerActivity {

    /**
     * 0 when the intent has no "id" extra; it is sent as circleID in every request.
     */
    private int circleId;
    @Bind(R.id.button_subscribe)
    TextView subButton;
    @Bind(R.id.name)
    TextView title;
    /**
     * Stays false until set elsewhere. It picks the button style in updateSubscribeButton and is
     * returned as "isSub" on back.
     */
    boolean subscribed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_content;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setVisibility(View.GONE);
        circleId = getIntent().getIntExtra("id", 0);
        String circleName = getIntent().getStringExtra("name");
        // Shows the name passed in at once; onJsonResponse may later replace it with the server's
        // "tag".
        title.setText(circleName);
        checkSubscription();
        setAdapter(new SquareNewestAdapter(this), new ExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_4)));
    }

    @OnClick(R.id.button_back)
    public void back() {
        onBackPressed();
    }

    /**
     * The login check comes before the network check, so a signed-out user offline is sent to
     * login rather than shown a toast.
     */
    final void subscribe() {
        if (!NewleApplication.getInstance().isLoggedIn()) {
            gotoLogin();
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.make(this, R.string.no_net_connection).show();
            return;
        }
        String apiUrl = ApiUrls.buildUrl(this, "/circle/focus");
        new OkHttpRequest.Builder().url(apiUrl)
                .addParams("circleID", String.valueOf(circleId))
                .get(new FocusCircleCallback(this, true));
    }

    final void unsubscribe() {
        if (!NewleApplication.getInstance().isLoggedIn()) {
            gotoLogin();
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.make(this, R.string.no_net_connection).show();
            return;
        }
        String apiUrl = ApiUrls.buildUrl(this, "/circle/unfocus");
        new OkHttpRequest.Builder().url(apiUrl)
                .addParams("circleID", String.valueOf(circleId))
                .get(new FocusCircleCallback(this, false));
    }

    private void gotoLogin() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // The intent handed to login targets this class with no extras.
        loginIntent.putExtra("intent", new Intent(this, GroupContentActivity.class));
        startActivity(loginIntent);
    }

    private void checkSubscription() {
        // Offline, no check is sent and the button keeps its current look.
        if (!NetworkUtils.isConnected(this)) {
            return;
        }
        String apiUrl = ApiUrls.buildUrl(this, "/circle/checkFocus");
        new OkHttpRequest.Builder().url(apiUrl)
                .addParams("userID", String.valueOf(UserSession.getInstance().getUserId(this)))
                .addParams("circleID", String.valueOf(circleId))
                .get(new CheckFocusCallback(this));
    }

    /**
     * Both branches also swap the click listener, so each call replaces the previous one rather
     * than adding another.
     */
    final void updateSubscribeButton() {
        if (subscribed) {
            subButton.setText(R.string.subscribed);
            subButton.setTextColor(getResources().getColor(R.color.white));
            subButton.setBackgroundResource(R.drawable.bg_button_subscribed);
            subButton.setOnClickListener(new SubscribeClickListener(this));
        } else {
            subButton.setText(R.string.subscribe);
            subButton.setTextColor(getResources().getColor(R.color.picker_newle_blue));
            subButton.setBackgroundResource(R.drawable.bg_button_subscribe);
            subButton.setOnClickListener(new UnsubscribeClickListener(this));
        }
    }

    /**
     * Re-queries the follow state when the activity is reused. getIntent is not updated, so
     * circleId and the returned position stay as they were.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        checkSubscription();
    }

    @Override
    protected void onItemClick(View view, int position) {
        Topic topic = (Topic) getAdapter().getItem(position);
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("id", topic.getID());
        intent.putExtra("position", position);
        // Request code 2 with the tapped position, the same extras the favorites list sends.
        startActivityForResult(intent, 2);
    }

    @Override
    public String getUrl() {
        return ApiUrls.buildUrl(this, "/circle/articleList");
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("circleID", String.valueOf(circleId));
        return params;
    }

    @Override
    protected void onDataLoaded(boolean isRefresh, String response) {
        Type type = new CircleArticleListTypeToken(this).getType();
        ArrayList<Topic> topics = getGson().fromJson(response, type);
        BaseRecyclerAdapter adapter = getAdapter();
        // A refresh replaces the list; any other load appends the new page after the existing
        // items.
        if (isRefresh) {
            adapter.setItems(topics);
        } else {
            adapter.addItems(topics);
        }
    }

    @Override
    protected void onJsonResponse(JSONObject response) {
        try {
            // A response without "tag" throws, and the exception is only printed, so the title
            // keeps the intent's name.
            String circleName = response.getString("tag");
            title.setText(circleName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        // Echoes the launch position, or -1 if none was given.
        result.putExtra("position", getIntent().getIntExtra("position", -1));
        result.putExtra("isSub", subscribed);
        // Always RESULT_OK, so the caller gets the flag even when nothing changed.
        setResult(RESULT_OK, result);
        finish();
    }
}
