package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.Services.SetPushIDService;
import com.evtemex.www.ui.activity.ChatActivity;
import com.evtemex.www.ui.activity.SettingActivityTest;
import com.evtemex.www.util.PreferenceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** What the older home does in the background: contacts and launch log uploads, share templates, push id, chat events. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class)
public class MainActivityBackgroundTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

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

    /** The rows the server holds in a table. */
    @SuppressWarnings("unchecked")
    private List<JSONObject> rows(String table) throws Exception {
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field tables = store.getType().getDeclaredField("tables");
        tables.setAccessible(true);
        Map<String, Map<Integer, JSONObject>> state = (Map<String, Map<Integer, JSONObject>>) tables.get(store.get(server));
        synchronized (store.get(server)) {
            return state.containsKey(table) ? new ArrayList<>(state.get(table).values()) : new ArrayList<>();
        }
    }

    /** The contacts were last uploaded days ago. */
    private static void contactsUploaded(long daysAgo) {
        RuntimeEnvironment.getApplication().getSharedPreferences("UploadContactConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("upload", true).putLong("lastUploadTime", System.currentTimeMillis() - daysAgo * DAY).commit();
    }

    private static ServiceController<SetPushIDService> uploadPushId() {
        return Robolectric.buildService(SetPushIDService.class, new Intent()).create().startCommand(0, 1);
    }

    @Test
    public void homeUploadsInTheBackgroundAndHearsContactEvents() throws Exception {
        JSONObject ann = LittleNoteActivityTest.user(server, "13900001521", "Ann");
        JSONObject bob = LittleNoteActivityTest.user(server, "13900001522", "Bob");
        PhoneBook.with("Cat", "139 0000 1523");
        contactsUploaded(4);
        LittleNoteActivityTest.home(ann);
        assertTrue(Screens.waitFor(() -> {
            try {
                return rows("contacts").size() == 1 && rows("launchLog").size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        assertEquals("13900001523", rows("contacts").get(0).getJSONArray("contacts").getJSONObject(0).getString("account"));
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(Screens.waitFor(() -> app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("PushTimeInterval", 0) == 24));
        assertFalse(app.getSharedPreferences("ShareTemplate", Context.MODE_PRIVATE).getString("app_sms_content", "").isEmpty());

        PreferenceHelper.getInstance(app).put("pushID", "reg-1521");
        uploadPushId();
        assertTrue(Screens.waitFor(() -> {
            try {
                return "reg-1521".equals(SettingActivityTest.call("GET", "/user/" + ann.getInt("userID") + "/baseInfo").getJSONObject("data").optString("pushID"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));

        Screens.launch(new Intent(app, ChatActivity.class).putExtra("userId", bob.getString("imID")));
        LittleNoteActivityTest.asChatUser(bob, ann, null, true);
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().endsWith("同意了你的好友请求")));
        assertTrue(Screens.waitFor(() -> NewleApplication.getInstance().getContacts().containsKey(bob.optString("imID"))));
        LittleNoteActivityTest.asChatUser(bob, ann, null, false);
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("已解除好友关系")));
        assertFalse(NewleApplication.getInstance().getContacts().containsKey(bob.getString("imID")));
    }

    @Test
    public void messageWhileAwayShowsTheUnreadBadge() throws Exception {
        JSONObject ann = LittleNoteActivityTest.user(server, "13900001526", "Ann");
        JSONObject bob = LittleNoteActivityTest.user(server, "13900001527", "Bob");
        // the chat stand-in outlives a test, and IM ids restart with each backend: drop an earlier test's chats
        EMChatManager.getInstance().login(ann.getString("imID"), ann.getString("imPassword"), null);
        EMChatManager.getInstance().deleteAllConversation();
        MainActivity home = LittleNoteActivityTest.home(ann);
        View badge = home.findViewById(R.id.tb_btn_third).findViewById(R.id.tb_btn_badge);
        assertEquals(View.GONE, badge.getVisibility());
        LittleNoteActivityTest.asChatUser(bob, ann, "在吗", false);
        EMChatManager.getInstance().login(ann.getString("imID"), ann.getString("imPassword"), null); // Ann's device reconnects
        assertTrue(Screens.waitFor(() -> badge.getVisibility() == View.VISIBLE));
    }

    @Test
    public void aFailedPushIdUploadStillStopsTheService() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).put("pushID", "reg-1528");
        server.stop(); // the upload gets no answer
        ServiceController<SetPushIDService> service = uploadPushId();
        assertTrue(Screens.waitFor(() -> shadowOf(service.get()).isStoppedBySelf()));
    }

    @Test
    public void nothingIsSentBeforeItIsDue() throws Exception {
        JSONObject ann = LittleNoteActivityTest.user(server, "13900001524", "Ann");
        PhoneBook.with("Cat", "13900001525");
        contactsUploaded(2);
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putInt("PushTimeInterval", 24).putLong("LastPushTime", System.currentTimeMillis() - DAY / 2).commit();
        LittleNoteActivityTest.home(ann);
        ServiceController<SetPushIDService> service = uploadPushId(); // no push id stored
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        Screens.waitFor(() -> true);
        Thread.sleep(500); // time for an upload to arrive, were one sent
        assertEquals(0, rows("contacts").size() + rows("launchLog").size());
    }
}
