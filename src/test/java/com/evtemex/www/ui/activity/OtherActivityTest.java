package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another user's page (opened from a new fan's notice): follow, unfollow, a note to them. */
@RunWith(RobolectricTestRunner.class)
public class OtherActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    @Test
    public void fromNewFanFollowUnfollowAndChat() throws Exception {
        JSONObject other = SettingActivityTest.loginReply(server, null); // a WeChat user, nick "Wx"
        Activity main = SettingActivityTest.login(server, "13900000202");
        SettingActivityTest.call("POST", "/user/focus?focusedUserID=" + UserSession.getInstance().getUserId(main)
                + "&userID=" + other.getInt("userID") + "&userToken=" + other.getString("userToken")); // a new fan
        // the list the message tab's fans entry opens (that header is not laid out here: its list gets no height)
        NotificationListActivity fans = (NotificationListActivity) Screens.launch(
                new Intent(main, NotificationListActivity.class).putExtra("type", 3));
        assertTrue(Screens.waitFor(() -> fans.mRecyclerView.getChildCount() > 0));
        fans.mRecyclerView.getChildAt(0).performClick();
        Activity page = Screens.follow(fans);
        TextView name = page.findViewById(R.id.tv_name), focus = page.findViewById(R.id.tv_otherfocus);
        assertTrue(Screens.waitFor(() -> "Wx".contentEquals(name.getText())));
        assertTrue(Screens.waitFor(() -> "小纸条".contentEquals(((TextView) page.findViewById(R.id.tv_othernotes)).getText())));
        assertEquals("关注", focus.getText().toString());
        focus.performClick();
        assertTrue(Screens.waitFor(() -> "已关注".contentEquals(focus.getText())));
        focus.performClick();
        assertTrue(Screens.waitFor(() -> "关注".contentEquals(focus.getText())));
        page.findViewById(R.id.tv_othernotes).performClick();
        Activity chat = Screens.follow(page);
        assertEquals(other.getString("imID"), chat.getIntent().getStringExtra("userId"));
    }

    @Test
    public void friendsChatInsteadOfNote() throws Exception {
        JSONObject other = SettingActivityTest.loginReply(server, null);
        Activity main = SettingActivityTest.login(server, "13900000205");
        UserSession session = UserSession.getInstance();
        SettingActivityTest.call("POST", "/user/focus?focusedUserID=" + session.getUserId(main) + "&userID="
                + other.getInt("userID") + "&userToken=" + other.getString("userToken"));
        SettingActivityTest.call("POST", "/user/focus?focusedUserID=" + other.getInt("userID") + "&userID="
                + session.getUserId(main) + "&userToken=" + session.getUserToken(main));
        Activity page = Screens.launch(new Intent(main, OtherActivity.class).putExtra("id", other.getInt("userID")));
        TextView notes = page.findViewById(R.id.tv_othernotes);
        assertTrue(Screens.waitFor(() -> "聊天".contentEquals(notes.getText())));
        assertEquals("已关注", ((TextView) page.findViewById(R.id.tv_otherfocus)).getText().toString());
    }
}
