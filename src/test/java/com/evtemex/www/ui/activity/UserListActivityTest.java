package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** The fans and following lists opened from the "我的" tab's counts. */
@RunWith(RobolectricTestRunner.class)
public class UserListActivityTest {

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
    public void fansAndFollowingShowTheOtherUser() throws Exception {
        JSONObject other = SettingActivityTest.loginReply(server, null); // nick "Wx"
        JSONObject phoneUser = SettingActivityTest.loginReply(server, "13900000211");
        Activity main = SettingActivityTest.login(server, "13900000212");
        UserSession session = UserSession.getInstance();
        String me = "&userID=" + session.getUserId(main) + "&userToken=" + session.getUserToken(main);
        SettingActivityTest.call("POST", "/user/focus?focusedUserID=" + session.getUserId(main) + "&userID="
                + other.getInt("userID") + "&userToken=" + other.getString("userToken"));
        SettingActivityTest.call("POST", "/user/focus?focusedUserID=" + phoneUser.getInt("userID") + me);
        SettingActivityTest.call("POST", "/user/" + phoneUser.getInt("userID") + "/nickName?nickName=Pu&userID="
                + phoneUser.getInt("userID") + "&userToken=" + phoneUser.getString("userToken"));
        main.findViewById(R.id.tab_mine).performClick();
        Screens.waitFor(() -> true);
        main.findViewById(R.id.fan).performClick();
        Activity fans = Screens.follow(main);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(fans).containsAll(java.util.List.of("粉丝", "Wx"))));
        main.findViewById(R.id.focus).performClick();
        Activity following = Screens.follow(main);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(following).contains("Pu")));
    }
}
