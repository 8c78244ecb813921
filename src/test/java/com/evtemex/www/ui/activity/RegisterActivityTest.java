package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

/** Registering with an SMS code and a password, and resetting a forgotten password (RegisterActivity → SetPasswordActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    static final String PHONE = "13922223333";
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

    /** The screen the login screen's button opens. */
    private Activity open(int button) {
        Activity login = Screens.launch(new Intent(app, LoginActivity.class));
        login.findViewById(button).performClick();
        return Screens.follow(login);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks for a code for PHONE on the register screen, types it (or the given one) and goes on to the password screen. */
    private Activity passwordScreen(Activity register, String code) {
        type(register, R.id.et_phone_num, PHONE);
        register.findViewById(R.id.send_valid_code).performClick();
        assertTrue(Screens.waitFor(() -> server.smsCode(PHONE) != null));
        type(register, R.id.et_valid_code, code != null ? code : server.smsCode(PHONE));
        register.findViewById(R.id.next).performClick();
        return Screens.follow(register);
    }

    /** Types the password twice and taps done; the screen the reply starts, or null after a toast. */
    private static Intent setPassword(Activity screen, String password, String repeat) {
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password_repeat, repeat);
        screen.findViewById(R.id.done).performClick();
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null || ShadowToast.shownToastCount() > 0);
        return next[0];
    }

    private Intent register(String password) {
        return setPassword(passwordScreen(open(R.id.register), null), password, password);
    }

    /** Logs in on the phone-and-password screen; the screen the reply starts, or null. */
    private Intent passwordLogin(String password) {
        Activity login = open(R.id.phone_login);
        type(login, R.id.et_phone_num, PHONE);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.login).performClick();
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void registerWithSmsCodeAndPasswordThenSetAvatar() throws Exception {
        Intent next = register("abc123");
        assertEquals(SetAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, new JSONObject(next.getStringExtra("dataJson")).getString("mobilePhone"));
        assertEquals(SetAvatarActivity.class.getName(), passwordLogin("abc123").getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        register("abc123");
        Activity login = open(R.id.phone_login);
        login.findViewById(R.id.forget).performClick();
        Activity forget = Screens.follow(login);
        assertEquals(RegisterActivity.class, forget.getClass());
        Intent next = setPassword(passwordScreen(forget, null), "new456", "new456");
        assertEquals(SetAvatarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SetAvatarActivity.class.getName(), passwordLogin("new456").getComponent().getClassName());
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        register("abc123");
        Activity screen = open(R.id.register);
        type(screen, R.id.et_phone_num, PHONE);
        screen.findViewById(R.id.send_valid_code).performClick();
        assertTrue(Screens.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(server.smsCode(PHONE));
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        open(R.id.register).findViewById(R.id.send_valid_code).performClick();
        assertEquals(app.getString(R.string.phone_num_cannot_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordsThatDifferAreNotSent() {
        Activity screen = passwordScreen(open(R.id.register), null);
        assertNull(setPassword(screen, "abc123", "abc124"));
        assertEquals(app.getString(R.string.two_password_not_same), ShadowToast.getTextOfLatestToast());
        assertTrue(server.smsCode(PHONE) != null);
    }
}
