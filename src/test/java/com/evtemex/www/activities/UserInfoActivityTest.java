package com.evtemex.www.activities;

import static com.evtemex.www.activities.TopicDetailActivityTest.call;
import static com.evtemex.www.activities.TopicDetailActivityTest.login;
import static com.evtemex.www.activities.TopicDetailActivityTest.postTopic;
import static com.evtemex.www.activities.TopicDetailActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user the older way: reached from my fans list, followed and unfollowed, their tags and topics; unblocked. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
        Screens.freshProcess();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        EMChatManager.getInstance().logout(null);
    }

    private static int followCount(JSONObject me) throws Exception {
        return call(me, "GET", "/user/focus/list?pageNo=0&pageSize=20", null).getJSONObject("data").getJSONArray("list").length();
    }

    @Test
    public void aFanFromMyListIsFollowedAndTheirTagsAndTopicsOpen() throws Exception {
        JSONObject fan = user(server, "13900005201");
        String path = "/user/" + fan.getInt("userID") + "/";
        call(fan, "PUT", path + "nickName?nickName=Fan", null);
        call(fan, "PUT", path + "tags?tags=cosplay,figure", null);
        postTopic(fan, "fanTopic");
        JSONObject me = login(server, "13900005202");
        call(fan, "POST", "/user/focus?focusedUserID=" + me.getInt("userID"), null);

        PersonActivity person = (PersonActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class));
        assertTrue(Screens.waitFor(() -> "1".equals(person.fansView.getText().toString())));
        person.findViewById(R.id.bottom_router_layout_2).performClick();
        UserListActivity fans = (UserListActivity) Screens.follow(person);
        assertTrue(Screens.waitFor(() -> fans.listView.getCount() == 1));
        assertTrue(Screens.visibleTexts(fans).contains("Fan"));
        shadowOf(fans.listView).performItemClick(0);

        UserInfoActivity info = (UserInfoActivity) Screens.follow(fans);
        assertTrue(Screens.waitFor(() -> info.notFriendLayout.getVisibility() == View.VISIBLE));
        info.focusView.performClick();
        assertTrue(Screens.waitFor(() -> "取消关注".equals(info.focusView.getText().toString())));
        assertEquals(1, followCount(me));
        info.focusView.performClick();
        assertTrue(Screens.waitFor(() -> "关注".equals(info.focusView.getText().toString())));
        assertEquals(0, followCount(me));

        info.findViewById(R.id.tags_container).performClick();
        assertTrue(Screens.visibleTexts(Screens.follow(info)).containsAll(java.util.Arrays.asList("cosplay", "figure")));
        info.findViewById(R.id.topics_layout).performClick();
        HomeActivity topics = (HomeActivity) Screens.follow(info);
        assertTrue(Screens.waitFor(() -> topics.topics.size() == 1));
        assertTrue(Screens.visibleTexts(topics).contains("Fan的话题"));
    }

    @Test
    public void aBlockedUserIsUnblocked() throws Exception {
        JSONObject other = user(server, "13900005203");
        JSONObject me = login(server, "13900005204");
        call(me, "POST", "/user/black?blockedCustomerID=" + other.getInt("userID"), null);
        UserInfoActivity info = (UserInfoActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("id", other.getInt("userID")).putExtra("isBlocked", true));
        assertTrue(Screens.waitFor(() -> info.blockView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, info.notFriendLayout.getVisibility());
        info.blockView.performClick();
        assertTrue(Screens.waitFor(() -> info.notFriendLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, info.blockView.getVisibility());
        assertEquals(0, call(me, "GET", "/user/black/list?pageNo=0&pageSize=20", null).getJSONObject("data").getJSONArray("list").length());
    }
}
