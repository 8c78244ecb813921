package com.evtemex.www.ui.activity;

import com.evtemex.www.event.BadgeCountEvent;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;
import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of /notification/unread: keeps the unread counts and today's sign-in for the tabs made
 * later, hands them to an open message tab, and shows the message tab's red dot while anything is unread.
 */
class UnreadNotificationCallback extends StringCallback {

    final MainActivity activity;

    UnreadNotificationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) != 200) {
                return;
            }
            JSONObject data = json.getJSONObject("data");
            activity.commentCount = data.optInt("comment");
            activity.praiseCount = data.optInt("praise");
            activity.focusCount = data.optInt("focus");
            activity.otherCount = data.optInt("other");
            activity.noticeCount = data.optInt("notice");
            activity.signed = data.optBoolean("isSign");
            BadgeCountEvent event = new BadgeCountEvent();
            event.commentCount = activity.commentCount;
            event.likeCount = activity.praiseCount;
            event.fansCount = activity.focusCount;
            event.notificationCount = activity.otherCount;
            event.zhitiaoCount = activity.noticeCount;
            EventBus.getDefault().post(event);
            int unread = activity.commentCount + activity.praiseCount + activity.focusCount
                    + activity.otherCount + activity.noticeCount;
            activity.mBottomBar.setMessageRedDotVisible(unread > 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
