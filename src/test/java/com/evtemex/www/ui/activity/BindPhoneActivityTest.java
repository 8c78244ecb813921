package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Binding a phone to an account without one, changing the phone and the password. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void stop() {
        server.stop();
        com.easemob.chat.EMChatManager.getInstance().logout(null); // the chat login outlives the test
    }

    /** Types the phone, asks for the SMS code, types it and submits with the given button. */
    private void verify(Activity screen, String phone, int submit) {
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText(phone);
        screen.findViewById(R.id.send_valid_code).performClick();
        assertTrue(Screens.waitFor(() -> server.smsCode(phone) != null));
        ((EditText) screen.findViewById(R.id.et_valid_code)).setText(server.smsCode(phone));
        screen.findViewById(submit).performClick();
        assertTrue(Screens.waitFor(screen::isFinishing));
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(from).getResultCode(), null);
    }

    @Test
    public void wechatUserBindsPhone() throws Exception {
        Activity main = SettingActivityTest.login(server, null);
        Activity setting = Screens.launch(new Intent(main, SettingActivity.class));
        setting.findViewById(R.id.bindphone).performClick();
        Activity bind = Screens.follow(setting);
        Activity register = Screens.follow(bind);
        assertTrue(register instanceof RegisterActivity);
        verify(register, "13900000003", R.id.next);
        returnResult(register, bind);
        assertEquals("13900000003", ((TextView) bind.findViewById(R.id.phone)).getText().toString());
        assertTrue(UserSession.getInstance().isMobileValid(bind));
    }

    @Test
    public void phoneUserChangesPhoneAndPassword() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000004");
        Activity bind = Screens.launch(new Intent(main, BindPhoneActivity.class));
        bind.findViewById(R.id.change_phone).performClick();
        Activity change = Screens.follow(bind);
        verify(change, "13900000005", R.id.done);
        returnResult(change, bind);
        assertEquals("13900000005", ((TextView) bind.findViewById(R.id.phone)).getText().toString());

        Screens.waitFor(() -> true);
        bind.findViewById(R.id.change_password).performClick();
        Activity password = Screens.follow(bind);
        ((EditText) password.findViewById(R.id.et_old)).setText("abc123");
        ((EditText) password.findViewById(R.id.et_password)).setText("xyz789");
        ((EditText) password.findViewById(R.id.et_password_repeat)).setText("xyz789");
        password.findViewById(R.id.done).performClick();
        assertTrue(Screens.waitFor(password::isFinishing));
        // the new phone and password log in
        assertEquals(200, SettingActivityTest.call("POST", "/user/login/mobile?mobilePhone=13900000005&password=xyz789").getInt("status"));
    }
}
