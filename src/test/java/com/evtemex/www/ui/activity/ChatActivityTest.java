package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.chat.EventBusHelper;
import com.evtemex.www.ui.fragment.MessageFragmentTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Chatting: one user writes from the other's page, the other finds it in the message tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // room for the message tab's list below the home screen's other views
public class ChatActivityTest {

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

    /** The first view of the type under the view, or null. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A new user with the nickname and no chats; the server's login reply. */
    static JSONObject user(BackendServer server, String phone, String nickName) throws Exception {
        JSONObject user = SettingActivityTest.loginReply(server, phone);
        MessageFragmentTest.as(user, "PUT", "/user/" + user.getInt("userID") + "/nickName?nickName=" + nickName);
        // the chat stand-in outlives a test, and IM ids restart with each backend: drop an earlier test's chats
        EMChatManager.getInstance().login(user.getString("imID"), user.getString("imPassword"), null);
        EMChatManager.getInstance().deleteAllConversation();
        EMChatManager.getInstance().logout(null);
        return user;
    }

    /** Opens the chat from the other user's page and sends the text; the chat screen. */
    static Activity send(JSONObject to, String text) {
        Activity other = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), OtherActivity.class).putExtra("id", to.optInt("userID")));
        TextView notes = (TextView) other.findViewById(R.id.tv_othernotes);
        assertTrue(Screens.waitFor(() -> "小纸条".equals(notes.getText().toString())));
        notes.performClick();
        Activity chat = Screens.follow(other);
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        ((ViewGroup) input.getParent()).getChildAt(1).performClick(); // the input row's send button
        return chat;
    }

    @Test
    public void sentMessageReachesTheOtherUsersMessageTab() throws Exception {
        JSONObject ann = user(server, "13900000431", "Ann");
        JSONObject bob = user(server, "13900000432", "Bob");
        MessageFragmentTest.home(ann);
        Activity chat = send(bob, "你好Bob");
        assertTrue(Screens.describe(chat), Screens.waitFor(() -> Screens.visibleTexts(chat).containsAll(java.util.Arrays.asList("Bob", "你好Bob"))));

        MainActivity main = MessageFragmentTest.home(bob).get();
        main.findViewById(R.id.tab_message).performClick();
        boolean shown = Screens.waitFor(() -> Screens.visibleTexts(main).containsAll(java.util.Arrays.asList("Ann", "你好Bob", "1")));
        assertTrue(Screens.describe(main), shown);
        ViewGroup rows = (ViewGroup) main.getSupportFragmentManager().findFragmentByTag("消息").getView().findViewById(R.id.recycler);
        rows.getChildAt(1).performClick(); // the row below the header
        Intent open = Screens.nextStarted();
        assertEquals(ann.getString("imID"), open.getStringExtra("userId"));
        Activity reply = Screens.launch(open);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(reply).containsAll(java.util.Arrays.asList("Ann", "你好Bob"))));
    }

    @Test
    public void tappingOwnAvatarOpensNothing() throws Exception {
        EventBusHelper.getInstance().getFriendMap().clear(); // the chat partners' cache outlives a test
        JSONObject ann = user(server, "13900000433", "Ann");
        JSONObject bob = user(server, "13900000434", "Bob");
        MessageFragmentTest.home(ann);
        Activity chat = send(bob, "你好");
        String me = ann.getString("imID");
        TextView[] own = new TextView[1];
        assertTrue(Screens.waitFor(() -> (own[0] = text(chat.getWindow().getDecorView(), me)) != null));
        own[0].performClick(); // the sender's name stands for the avatar
        Screens.waitFor(() -> true);
        assertEquals(null, Screens.nextStarted());
    }

    /** The first text view under the view showing the text, or null. */
    static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}

