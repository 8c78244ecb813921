package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.service.DownloadNewVersionService;
import com.evtemex.www.util.PreferenceHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What the home screen does in the background: location upload, unread counts on resume, leftover APK clean-up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityBackgroundTest {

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
    public void locationFixIsUploaded() throws Exception {
        SettingActivityTest.login(server, null);
        LocationManagerProxy.deliverLocation(new AMapLocation("lbs", 31.23, 121.47, 0));
        assertTrue(Screens.waitFor(() -> "121.47".equals(EditProfileActivityTest.stored("lng"))));
        assertEquals("31.23", EditProfileActivityTest.stored("lat"));
    }

    @Test
    public void failedFixIsNotUploaded() throws Exception {
        SettingActivityTest.login(server, null);
        LocationManagerProxy.deliverLocation(new AMapLocation("lbs", 31.23, 121.47, 12));
        Screens.waitFor(() -> true); // the fix reaches the screen
        Thread.sleep(500); // time for an upload to arrive, were one sent
        assertEquals("", EditProfileActivityTest.stored("lat"));
    }

    @Test
    public void unreadCountsRefreshOnResume() throws Exception {
        JSONObject fan = SettingActivityTest.loginReply(server, "13900000033");
        MainActivity main = (MainActivity) SettingActivityTest.login(server, null);
        Screens.waitFor(() -> true);
        assertEquals(0, main.focusCount);
        int me = com.evtemex.www.util.UserSession.getInstance().getUserId(main);
        SettingActivityTest.call("POST", "/user/focus?focusedUserID=" + me + "&userID=" + fan.getInt("ID") + "&userToken=" + fan.getString("userToken"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(Screens.waitFor(() -> main.focusCount == 1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_red_dot).getVisibility());
    }

    @Test
    public void leftoverApkIsDeletedOnConfirm() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "newle");
        dir.mkdirs();
        File apk = new File(dir, "300.apk");
        Files.write(apk.toPath(), new byte[1024]);
        Activity main = SettingActivityTest.login(server, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> !apk.exists()));
        assertEquals(300, PreferenceHelper.getInstance(main).getInt("CVC", 0));
    }

    @Test
    public void newerVersionIsDownloadedAndForcedShown() throws Exception {
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Field config = store.getClass().getDeclaredField("config");
        config.setAccessible(true);
        ((JSONObject) config.get(store)).getJSONObject("version").put("versionCode", 300).put("url", server.host + "/300.apk").put("force", true);
        new File(Environment.getExternalStorageDirectory(), "newle").mkdirs();
        Activity main = SettingActivityTest.login(server, null);
        Intent[] download = new Intent[1];
        assertTrue(Screens.waitFor(() -> {
            for (Intent i; (i = shadowOf(main.getApplication()).getNextStartedService()) != null; )
                if (i.getComponent().getClassName().equals(DownloadNewVersionService.class.getName())) download[0] = i;
            return download[0] != null;
        }));
        assertEquals(server.host + "/300.apk", download[0].getStringExtra("url"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "newle"), new File(download[0].getStringExtra("path")));
        assertEquals("300.apk", download[0].getStringExtra("fileName"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_forceupdate).getVisibility());
    }
}
