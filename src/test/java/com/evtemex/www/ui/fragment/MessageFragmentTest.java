package com.evtemex.www.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.activity.MainActivity;
import com.evtemex.www.ui.activity.SettingActivityTest;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The message tab: unread counts from the server on the tab's red dot and the header's badges. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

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

    /** A server request made as the user of the login reply. */
    public static JSONObject as(JSONObject user, String method, String path) throws Exception {
        return SettingActivityTest.call(method, path + (path.contains("?") ? "&" : "?") + "userID="
                + user.getInt("userID") + "&userToken=" + user.getString("userToken"));
    }

    /** Logs the user of the reply in as the app does; the home screen it opens. */
    public static ActivityController<MainActivity> home(JSONObject user) throws Exception {
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 1, user);
        LoginHelper.login(RuntimeEnvironment.getApplication(), user.getString("imID"), user.getString("imPassword"));
        Intent[] main = new Intent[1];
        assertTrue(Screens.waitFor(() -> (main[0] = Screens.nextStarted()) != null
                && main[0].getComponent().getClassName().equals(MainActivity.class.getName())));
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup();
    }

    /** Logs the user in, opens the message tab and taps the header row; the home screen. */
    public static MainActivity openHeaderRow(JSONObject user, int row) throws Exception {
        MainActivity main = home(user).get();
        main.findViewById(R.id.tab_message).performClick();
        Screens.waitFor(() -> true);
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("消息");
        ((View) tab.fansCountView.getParent()).findViewById(row).performClick();
        return main;
    }

    @Test
    public void newFanShowsOnOpenMessageTabWhenHomeResumes() throws Exception {
        JSONObject me = SettingActivityTest.loginReply(server, "13900000411");
        ActivityController<MainActivity> home = home(me);
        MainActivity main = home.get();
        View dot = main.findViewById(R.id.message_red_dot);
        main.findViewById(R.id.tab_message).performClick();
        Screens.waitFor(() -> true);
        TextView fans = ((MessageFragment) main.getSupportFragmentManager().findFragmentByTag("消息")).fansCountView;

        JSONObject fan = SettingActivityTest.loginReply(server, "13900000412");
        as(fan, "POST", "/user/focus?focusedUserID=" + me.getInt("userID"));
        home.pause().resume();
        assertTrue(Screens.waitFor(() -> fans.getVisibility() == View.VISIBLE));
        assertEquals("1", fans.getText().toString());
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void openedListNoLongerCountsAsUnread() throws Exception {
        JSONObject me = SettingActivityTest.loginReply(server, "13900000413");
        JSONObject fan = SettingActivityTest.loginReply(server, "13900000414");
        as(fan, "POST", "/user/focus?focusedUserID=" + me.getInt("userID"));
        ActivityController<MainActivity> home = home(me);
        MainActivity main = home.get();
        main.findViewById(R.id.tab_message).performClick();
        Screens.waitFor(() -> true);
        TextView fans = ((MessageFragment) main.getSupportFragmentManager().findFragmentByTag("消息")).fansCountView;
        assertTrue(Screens.waitFor(() -> fans.getVisibility() == View.VISIBLE));
        ((View) fans.getParent()).findViewById(R.id.ll_fans).performClick();
        android.view.ViewGroup rows = (android.view.ViewGroup) Screens.follow(main).findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() > 0));
        home.pause().resume();
        assertTrue(Screens.waitFor(() -> fans.getVisibility() == View.GONE));
        assertEquals(View.GONE, main.findViewById(R.id.message_red_dot).getVisibility());
    }
}
