package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.activity.ChatActivity;
import com.evtemex.www.ui.activity.SettingActivityTest;
import com.evtemex.www.ui.fragment.MessageFragmentTest;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.UserSession;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Private notes of the older message tab, and picking a chat contact. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class)
public class LittleNoteActivityTest {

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

    /** A new user with the nickname; the server's login reply. */
    static JSONObject user(BackendServer server, String phone, String nickName) throws Exception {
        JSONObject user = SettingActivityTest.loginReply(server, phone);
        MessageFragmentTest.as(user, "PUT", "/user/" + user.getInt("userID") + "/nickName?nickName=" + nickName);
        return user.put("nickName", nickName);
    }

    /** The user of the chat account (logged in to chat alone) adds or deletes the other, or writes to them. */
    static void asChatUser(JSONObject user, JSONObject other, String text, boolean add) throws Exception {
        EMChatManager.getInstance().login(user.getString("imID"), user.getString("imPassword"), null);
        if (text != null) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.addBody(new TextMessageBody(text));
            message.setReceipt(other.getString("imID"));
            EMChatManager.getInstance().sendMessage(message, null);
        } else if (add) {
            EMContactManager.getInstance().addContact(other.getString("imID"), "");
        } else {
            EMContactManager.getInstance().deleteContact(other.getString("imID"));
        }
    }

    /** Logs the user in the way the older login does, then opens the older home as its start screen does. */
    static MainActivity home(JSONObject user) throws Exception {
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 1, user);
        LoginHelper.login(RuntimeEnvironment.getApplication(), user.getString("imID"), user.getString("imPassword"));
        assertTrue(Screens.waitFor(() -> Screens.nextStarted() != null));
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @Test
    public void noteFromAStrangerOpensItsChat() throws Exception {
        JSONObject ann = user(server, "13900001501", "Ann");
        JSONObject bob = user(server, "13900001502", "Bob");
        asChatUser(bob, ann, "纸条", false);
        home(ann);
        Activity messages = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        ListView rows = (ListView) messages.findViewById(R.id.list_conversation);
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Activity notes = Screens.follow(messages);
        ListView list = (ListView) notes.findViewById(R.id.list_conversation);
        assertTrue(Screens.describe(notes), Screens.waitFor(() -> Screens.visibleTexts(notes).containsAll(Arrays.asList("Bob", "纸条", "1"))));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = Screens.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(bob.getString("imID"), chat.getStringExtra("userId"));
    }

    @Test
    public void pickedContactIsReturned() throws Exception {
        JSONObject ann = user(server, "13900001503", "Ann");
        JSONObject zed = user(server, "13900001504", "Zed");
        JSONObject bob = user(server, "13900001505", "Bob");
        home(ann);
        asChatUser(zed, ann, null, true);
        asChatUser(bob, ann, null, true);
        EMChatManager.getInstance().login(ann.getString("imID"), ann.getString("imPassword"), null);
        assertTrue(Screens.waitFor(() -> NewleApplication.getInstance().getContacts().size() == 2));
        Activity pick = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PickContactNoCheckboxActivity.class));
        ListView list = (ListView) pick.findViewById(R.integer.old_id_list);
        int bobRow = bob.getString("imID").compareTo(zed.getString("imID")) < 0 ? 0 : 1; // sorted by chat user name
        assertEquals("Bob", list.getAdapter().getItem(bobRow).toString());
        assertEquals("Zed", list.getAdapter().getItem(1 - bobRow).toString());
        list.performItemClick(list.getChildAt(bobRow), bobRow, bobRow);
        assertTrue(pick.isFinishing());
        assertEquals(bob.getString("imID"), shadowOf(pick).getResultIntent().getStringExtra("username"));
    }
}
