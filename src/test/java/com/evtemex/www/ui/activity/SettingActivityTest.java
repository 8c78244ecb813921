package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.UserSession;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Logging out from the settings: confirm, chat and session cleared, the home screen back on the square tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true); // runs the re-enable that ButterKnife's click debounce (a static flag) posted
        EMChatManager.getInstance().logout(null); // the chat login outlives the test
    }

    /** A server request with the parameters in the query; the reply's JSON. */
    static JSONObject call(String method, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(com.evtemex.www.util.ApiUrls.baseUrl + "2" + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /** The server's login reply for a new user of the phone with password abc123 (no phone: a WeChat login). */
    public static JSONObject loginReply(BackendServer server, String phone) throws Exception {
        String request = "/user/login/thirdParty?userType=2&openId=wx1&nickName=Wx&avatar=img/a.png";
        if (phone != null) {
            call("GET", "/user/smsValidCode?mobilePhone=" + phone);
            request = "/user/register?mobilePhone=" + phone + "&password=abc123&smsValidCode=" + server.smsCode(phone);
        }
        return call("POST", request).getJSONObject("data");
    }

    /** Logs in with the reply as the app does; the home screen it opens. */
    public static Activity login(BackendServer server, String phone) throws Exception {
        JSONObject data = loginReply(server, phone);
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 1, data);
        LoginHelper.login(RuntimeEnvironment.getApplication(), data.getString("imID"), data.getString("imPassword"));
        Intent[] main = new Intent[1];
        assertTrue(Screens.waitFor(() -> (main[0] = Screens.nextStarted()) != null));
        return Screens.launch(main[0]);
    }

    @Test
    public void logoutClearsSessionAndChatAndShowsSquare() throws Exception {
        Activity main = login(server, "13900000002");
        main.findViewById(R.id.tab_mine).performClick();
        Screens.waitFor(() -> true);
        main.findViewById(R.id.img_set).performClick();
        Activity setting = Screens.follow(main);
        assertTrue(setting instanceof SettingActivity);
        setting.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> true);
        assertTrue(setting.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn(setting));
        assertFalse(EMChatManager.getInstance().isLoggedIn());
        assertFalse(NewleApplication.hxManager.isLogined());
        FragmentActivity home = (FragmentActivity) main;
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("我的").isHidden());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("广场").isHidden());
    }
}
