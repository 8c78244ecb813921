package com.evtemex.www.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.Screens;
import com.evtemex.www.service.SetPushIDService;
import com.evtemex.www.ui.activity.MainActivity;
import com.evtemex.www.ui.activity.SettingActivityTest;
import com.evtemex.www.ui.activity.TopicDetailActivity;
import com.evtemex.www.util.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: the registration id reaches the server, a tapped notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class JPushNotificationReiceiverTest {

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
    }

    /** Sends the broadcast the push service would, with the extra; the screen the app starts. */
    static Intent push(String action, String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName()).putExtra(key, value));
        Screens.waitFor(() -> true);
        return Screens.nextStarted();
    }

    @Test
    public void registrationIdIsUploadedForTheUser() throws Exception {
        BackendServer server = Screens.startBackend();
        JSONObject user = SettingActivityTest.loginReply(server, "13900000601");
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 1, user);
        push(JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.EXTRA_REGISTRATION_ID, "reg-601");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SetPushIDService.class.getName(), start.getComponent().getClassName());
        SetPushIDService service = Robolectric.buildService(SetPushIDService.class, start).create().startCommand(0, 1).get();
        assertTrue(Screens.waitFor(() -> shadowOf(service).isStoppedBySelf()));
        JSONObject again = SettingActivityTest.call("POST", "/user/login/mobile?mobilePhone=13900000601&password=abc123");
        assertEquals("reg-601", again.getJSONObject("data").getString("pushID"));
    }

    @Test
    public void serviceWithoutRegistrationIdStopsAtOnce() {
        SetPushIDService service = Robolectric.buildService(SetPushIDService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void tappedNotificationOpensItsTopic() {
        Intent open = push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"actionType\":1,\"targetID\":7}");
        assertEquals(TopicDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("id", 0));
        assertTrue(open.getBooleanExtra("isFromNoti", false));
    }

    @Test
    public void notificationWithoutExtrasOpensTheMessageTab() {
        Intent open = push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{}");
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("tabIndex", 0));
    }
}
