package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.UserSession;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone login with an SMS code, and the phone check that a 449 reply asks for. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    static final String PHONE = "13911112222";
    private BackendServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true); // runs the posted re-enable of ButterKnife's click debouncing, which is static
    }

    /** Types the phone, asks for the code, types what the server sent (or another code) and taps the button. */
    private void enter(Activity screen, boolean rightCode) {
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText(PHONE);
        screen.findViewById(R.id.bt_get_valid_code).performClick();
        assertTrue(Screens.waitFor(() -> server.smsCode(PHONE) != null));
        int code = Integer.parseInt(server.smsCode(PHONE)) + (rightCode ? 0 : 1);
        ((EditText) screen.findViewById(R.id.et_valid_num)).setText(String.format("%06d", code % 1000000));
        screen.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void smsCodeLogsInANewUserWhoThenSetsAnAvatar() throws Exception {
        Activity third = Screens.launch(new Intent(app, ThirdLoginActivity.class));
        third.findViewById(R.id.button_phone_login).performClick();
        Activity screen = Screens.follow(third);
        enter(screen, true);
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(SetAvatarActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(PHONE, new JSONObject(next[0].getStringExtra("dataJson")).getString("mobilePhone"));
    }

    @Test
    public void preRegisterRepliedWith449OpensThePhoneCheckWhichThenLetsItPass() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.buildUrl(app, "/user/login/thirdParty", false)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("userType=3&openId=q1&nickName=Q&avatar=a".getBytes(StandardCharsets.UTF_8));
        }
        UserSession.getInstance().saveLoginState(app, 4,
                new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data"));

        Activity list = Screens.launch(new Intent(app, NiudanListActivity.class));
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> recycler.getChildCount() > 0));
        TextView button = (TextView) recycler.getChildAt(0).findViewById(R.id.bt_niudan);
        assertEquals("礼包", button.getText().toString());
        button.performClick();
        Activity screen = Screens.follow(list);
        assertEquals(PhoneLoginActivity.class, screen.getClass());
        enter(screen, true);
        assertTrue(Screens.waitFor(screen::isFinishing));
        assertTrue(UserSession.getInstance().isMobileValid(app));

        button.performClick();
        assertTrue(Screens.waitFor(() -> "扭蛋".equals(((TextView) recycler.getChildAt(0).findViewById(R.id.bt_niudan)).getText().toString())));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity screen = Screens.launch(new Intent(app, PhoneLoginActivity.class));
        enter(screen, false);
        assertTrue(Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emptyCodeIsAskedForBeforeAnyRequest() {
        Activity screen = Screens.launch(new Intent(app, PhoneLoginActivity.class));
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText(PHONE);
        screen.findViewById(R.id.button_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
