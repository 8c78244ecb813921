/*
 * Shows one of four notification lists chosen by the intent's type extra (0 to 3), which sets the
 * title, the adapter, the URL and the type request parameter. Types 1 and 2 use the topic adapter;
 * the rest use the plain one. A tap reads the item's type, target type and JSON content and opens
 * the matching detail screen. Content that is empty or not JSON becomes an empty object, so a
 * missing ID key raises JSONException, which is caught and printed without navigating.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.adapter.NotificationRecyclerAdapter;
import com.evtemex.www.adapter.NotificationTopicRecyclerAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Notification;
import com.evtemex.www.ui.widget.ListDividerDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationListActivity extends BaseRecyclerActivity {

    /**
     * Read once in initView from the intent's type extra (default 0); getUrl and getRequestParams
     * read it, so they see 0 until initView has run.
     */
    private int notificationType;

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        notificationType = intent.getIntExtra("type", 0);
        // Starts empty, so a type outside 0 to 3 leaves the title blank while still using the
        // plain adapter.
        String title = "";
        switch (notificationType) {
            // 通知
            case 0:
                title = "通知";
                break;
            // 评论
            case 1:
                title = "评论";
                break;
            // 喜欢
            case 2:
                title = "喜欢";
                break;
            // 粉丝
            case 3:
                title = "粉丝";
                break;
        }
        setTitleText(title);
        setLeftButton(R.drawable.back, new NotificationBackClickListener(this));
        if (notificationType == 2 || notificationType == 1) {
            setAdapter(new NotificationTopicRecyclerAdapter(this));
        } else {
            setAdapter(new NotificationRecyclerAdapter(this));
        }
        addItemDecoration(new ListDividerDecoration(this, 1));
    }

    @Override
    protected void onDataLoaded(boolean isRefresh, String response) {
        Type type = new NotificationTypeToken(this).getType();
        ArrayList<Notification> notifications = getGson().fromJson(response, type);
        if (isRefresh) {
            getAdapter().setItems(notifications);
        } else {
            getAdapter().addItems(notifications);
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.getNotificationListUrl(this, notificationType);
    }


    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        Notification notification = (Notification) getAdapter().getItem(position);
        int type = notification.getType();
        int targetType = notification.getTargetType();
        String content = notification.getContent();
        try {
            JSONObject jsonObject = parseContent(content);
            // An item of type 3 opens the profile from customerID whatever its target type; all
            // other types go by targetType.
            if (type == 3) {
                int customerID = jsonObject.getInt("customerID");
                Intent intent = new Intent(this, OtherActivity.class);
                intent.putExtra("id", customerID);
                startActivity(intent);
            } else {
                if (targetType == 1) {    // 通知为活动通知
                    int activityID = jsonObject.getInt("activityID");
                    Intent intent = new Intent(this, EventDetailActivity.class);
                    intent.putExtra("id", activityID);
                    startActivity(intent);
                } else if (targetType == 2) {
                    int articleID = jsonObject.getInt("articleID");
                    Intent intent = new Intent(this, TopicDetailActivity.class);
                    intent.putExtra("id", articleID);
                    startActivity(intent);
                } else if (targetType == 3) {
                    int customerID = jsonObject.getInt("customerID");
                    Intent intent = new Intent(this, OtherActivity.class);
                    intent.putExtra("id", customerID);
                    startActivity(intent);
                } else if (targetType == 4) {
                    int articleID = jsonObject.getInt("articleID");
                    Intent intent = new Intent(this, TopicDetailActivity.class);
                    intent.putExtra("id", articleID);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (targetType == 5) {    // 资讯
                    // This ID comes from getTargetID rather than from content.
                    int targetID = notification.getTargetID();
                    Intent intent = new Intent(this, InformationDetailActivity.class);
                    intent.putExtra("id", targetID);
                    startActivity(intent);
                } else {
                    String link = notification.getLink();
                    if (!TextUtils.isEmpty(link)) {
                        Intent intent = new Intent(this, WebviewActivity.class);
                        intent.putExtra("title", "网页");
                        intent.putExtra("link", link);
                        startActivity(intent);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns null: null, empty or malformed content yields an empty object, so onItemClick
     * only fails later, at getInt.
     */
    private static JSONObject parseContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(content);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public Map<String, String> getRequestParams() {
        // Sends the same type that chose the URL; for example, type 2 sends type="2".
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(notificationType));
        return params;
    }
}
