package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.SquareFragmentTest;
import com.evtemex.www.util.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's page as an article's author avatar opens it: follow back (friends), chat by IM id, unfollow. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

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
    public void followBackChatAndUnfollow() throws Exception {
        JSONObject other = SettingActivityTest.loginReply(server, null);
        Activity main = SettingActivityTest.login(server, "13900000203");
        SettingActivityTest.call("POST", "/user/focus?focusedUserID=" + UserSession.getInstance().getUserId(main)
                + "&userID=" + other.getInt("userID") + "&userToken=" + other.getString("userToken")); // they follow me
        Activity page = Screens.launch(new Intent(main, UserActivity.class).putExtra("id", other.getInt("userID")));
        TextView follow = page.findViewById(R.id.title_follow);
        assertTrue(Screens.waitFor(() -> "关注".contentEquals(follow.getText())));
        follow.performClick();
        View chat = page.findViewById(R.id.chat);
        assertTrue(Screens.waitFor(() -> chat.getVisibility() == View.VISIBLE));
        chat.performClick();
        assertEquals(other.getString("imID"), Screens.follow(page).getIntent().getStringExtra("userId"));
        TextView header = page.findViewById(R.id.follow);
        assertEquals("好友", header.getText().toString());
        header.performClick();
        assertTrue(Screens.waitFor(() -> "关注".contentEquals(header.getText())));
    }

    @Test
    public void ownPageHidesFollowAndChat() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000204");
        Activity page = Screens.launch(new Intent(main, UserActivity.class).putExtra("id", UserSession.getInstance().getUserId(main)));
        assertTrue(Screens.waitFor(() -> page.findViewById(R.id.follow) != null
                && page.findViewById(R.id.follow).getVisibility() == View.INVISIBLE));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.title_right).getVisibility());
    }

    @Test
    public void refreshedPageShowsTheServersTopicsOnce() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000205");
        UserSession session = UserSession.getInstance();
        JSONObject me = new JSONObject().put("ID", session.getUserId(main)).put("userToken", session.getUserToken(main));
        int first = SquareFragmentTest.postArticle(me, "figure", "手办").getInt("ID");
        SquareFragmentTest.postArticle(me, "figure", "手办");
        SquareFragmentTest.postArticle(me, "figure", "手办");
        UserActivity page = (UserActivity) Screens.launch(new Intent(main, UserActivity.class).putExtra("id", me.getInt("ID")));
        RecyclerView list = page.mRecyclerView;
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 3)); // the header and two rows of topics
        SettingActivityTest.call("DELETE", "/article/" + first + "?userID=" + me.getInt("ID") + "&userToken=" + me.getString("userToken"));
        page.refresh(); // as a pull to refresh asks
        assertTrue(Screens.waitFor(() -> list.getChildCount() == 2));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void followWhenLoggedOutOpensLogin() throws Exception {
        int id = SettingActivityTest.loginReply(server, null).getInt("userID");
        Activity page = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("id", id));
        TextView follow = page.findViewById(R.id.title_follow);
        assertTrue(Screens.waitFor(() -> "关注".contentEquals(follow.getText())));
        follow.performClick();
        assertTrue(Screens.follow(page) instanceof LoginActivity);
    }
}
