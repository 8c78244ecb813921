package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

/** Binding a phone to an account without one, changing the phone and the password. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true); // runs the re-enable that ButterKnife's click debounce (a static flag) posted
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
    /** ChangePasswordActivity of a phone user: the three fields typed, done tapped; the toast. */
    private boolean changePassword(String old, String password, String repeat, String toast) throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000006");
        Activity screen = Screens.launch(new Intent(main, ChangePasswordActivity.class));
        ((EditText) screen.findViewById(R.id.et_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_repeat)).setText(repeat);
        ShadowToast.reset(); // the home screen's own toasts
        screen.findViewById(R.id.done).performClick();
        boolean shown = Screens.waitFor(() -> ShadowToast.showedToast(toast));
        assertFalse(screen.isFinishing());
        return shown;
    }

    @Test
    public void emptyOldPasswordRefused() throws Exception {
        assertTrue(changePassword("", "xyz789", "xyz789", "旧密码不能为空"));
    }

    @Test
    public void differentRepeatRefused() throws Exception {
        assertTrue(changePassword("abc123", "xyz789", "xyz788", "两次输入的密码不一致"));
    }

    @Test
    public void shortPasswordRefused() throws Exception {
        assertTrue(changePassword("abc123", "xyz78", "xyz78", "密码为6-12位字母或数字"));
    }

    @Test
    public void wrongOldPasswordRefusedByServer() throws Exception {
        assertTrue(changePassword("abc124", "xyz789", "xyz789", "原密码错误"));
    }

    /** RegisterActivity type 2 of a WeChat user (as BindPhoneActivity opens it) with the phone and code typed. */
    private Activity bind(String phone, String code) throws Exception {
        Activity main = SettingActivityTest.login(server, null);
        Activity register = Screens.launch(new Intent(main, RegisterActivity.class).putExtra("type", 2));
        ((EditText) register.findViewById(R.id.et_phone_num)).setText(phone);
        register.findViewById(R.id.send_valid_code).performClick();
        assertTrue(Screens.waitFor(() -> server.smsCode(phone) != null));
        ((EditText) register.findViewById(R.id.et_valid_code)).setText(code == null ? server.smsCode(phone) : code);
        ShadowToast.reset(); // the home screen's own toasts
        register.findViewById(R.id.next).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        return register;
    }

    @Test
    public void wrongSmsCodeRefused() throws Exception {
        Activity register = bind("13900000007", "000000x");
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("验证码错误")));
        assertFalse(register.isFinishing());
    }

    @Test
    public void phoneOfAnotherAccountRefused() throws Exception {
        SettingActivityTest.loginReply(server, "13900000008");
        Activity register = bind("13900000008", null);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("该手机号已被其他账号使用")));
        assertFalse(UserSession.getInstance().isMobileValid(register));
    }

    @Test
    public void emptyPhoneRefusedOnChange() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000009");
        Activity change = Screens.launch(new Intent(main, ChangePhoneActivity.class));
        change.findViewById(R.id.done).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("手机号不能为空")));
    }

    @Test
    public void cancelledBindingClosesScreen() throws Exception {
        Activity main = SettingActivityTest.login(server, null);
        Activity bind = Screens.launch(new Intent(main, BindPhoneActivity.class));
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(bind.isFinishing());
    }
}
