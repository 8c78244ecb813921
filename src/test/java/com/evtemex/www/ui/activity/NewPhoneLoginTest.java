package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone + password login, opened from the login choice's "手机登录". */
@RunWith(RobolectricTestRunner.class)
public class NewPhoneLoginTest {

    private static final String PHONE = "13800001111";
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true); // runs ButterKnife's re-enabling of clicks, which is static too
        NewleApplication.getInstance().logout(null); // the session and chat singletons outlive the test
    }

    /** Posts to the stand-in's API (form fields in pairs, plus an optional file; a GET without) and returns the reply's data. */
    private JSONObject post(String path, byte[] file, String... fields) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        if (file != null) {
            body.addFormDataPart("avatar", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "2" + path);
        if (fields.length > 0) {
            request.post(body.build());
        }
        return new JSONObject(new OkHttpClient().newCall(request.build()).execute().body().string()).getJSONObject("data");
    }

    /** Registers PHONE with the password through the stand-in; with a profile (nickname, avatar, tags) when asked. */
    private void register(boolean profile) throws Exception {
        post("/user/smsValidCode?mobilePhone=" + PHONE, null);
        JSONObject u = post("/user/register", null, "mobilePhone", PHONE, "smsValidCode", server.smsCode(PHONE),
                "password", "abc123");
        if (profile) {
            String id = u.getString("userID"), token = u.getString("userToken");
            post("/user/" + id + "/nickName", null, "userID", id, "userToken", token, "nickName", "小明");
            post("/user/" + id + "/tags", null, "userID", id, "userToken", token, "tags", "手办");
            post("/user/" + id + "/avatar", new byte[] {1, 2, 3}, "userID", id, "userToken", token);
        }
    }

    private Activity openPhoneLogin() {
        Activity login = Screens.follow(Screens.launch(new Intent(app, MainActivity.class)));
        login.findViewById(R.id.phone_login).performClick();
        Activity phoneLogin = Screens.follow(login);
        assertTrue(phoneLogin instanceof NewPhoneLoginActivity);
        return phoneLogin;
    }

    private Activity logIn(Activity phoneLogin, String phone, String password) {
        ((EditText) phoneLogin.findViewById(R.id.et_phone_num)).setText(phone);
        ((EditText) phoneLogin.findViewById(R.id.et_password)).setText(password);
        phoneLogin.findViewById(R.id.login).performClick();
        return phoneLogin;
    }

    @Test
    public void registeredUserLogsInToServerAndChat() throws Exception {
        register(true);
        Activity main = Screens.follow(logIn(openPhoneLogin(), PHONE, "abc123"));
        assertTrue(main instanceof MainActivity);
        UserSession session = UserSession.getInstance();
        assertEquals(1, session.getLoginState(app));
        assertEquals(PHONE, session.getMobilePhone(app));
        assertEquals("小明", session.getNickName(app));
        assertEquals(session.getImUserName(app), EMChatManager.getInstance().getCurrentUser());
        assertTrue(NewleApplication.getInstance().isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        register(false);
        logIn(openPhoneLogin(), PHONE, "wrong1");
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("手机号或密码错误")));
        assertFalse(UserSession.getInstance().isLoggedIn(app));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        logIn(openPhoneLogin(), PHONE, "  ");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.phone_and_pass_cant_empty)));
    }

    @Test
    public void offlineLoginShowsNoConnection() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Activity phoneLogin = openPhoneLogin();
        shadowOf(manager).setActiveNetworkInfo(null);
        ShadowToast.reset();
        logIn(phoneLogin, PHONE, "abc123");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.no_net_connection)));
    }

    @Test
    public void userWithoutProfileGoesToAvatarSetup() throws Exception {
        register(false);
        Activity next = Screens.follow(logIn(openPhoneLogin(), PHONE, "abc123"));
        assertTrue(next instanceof SetAvatarActivity);
        assertEquals(PHONE, new JSONObject(next.getIntent().getStringExtra("dataJson")).getString("mobilePhone"));
        assertFalse(UserSession.getInstance().isLoggedIn(app));
    }
}
