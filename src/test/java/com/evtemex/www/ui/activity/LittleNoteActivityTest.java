package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MessageFragmentTest;
import com.evtemex.www.util.PreferenceHelper;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Private notes: the conversations list of the message tab's notes row, and the newer message screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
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

    @Test
    public void noteFromAnotherUserOpensItsChat() throws Exception {
        JSONObject ann = ChatActivityTest.user(server, "13900000441", "Ann");
        JSONObject bob = ChatActivityTest.user(server, "13900000442", "Bob");
        MessageFragmentTest.home(ann);
        ChatActivityTest.send(bob, "纸条");
        Activity notes = Screens.follow(MessageFragmentTest.openHeaderRow(bob, R.id.ll_zhitiao));
        assertTrue(notes instanceof LittleNoteActivity);
        boolean shown = Screens.waitFor(() -> Screens.visibleTexts(notes).containsAll(Arrays.asList("Ann", "纸条", "1")));
        assertTrue(Screens.describe(notes), shown);
        ((ViewGroup) notes.findViewById(R.id.recycler)).getChildAt(0).performClick();
        Intent chat = Screens.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann.getString("imID"), chat.getStringExtra("userId"));
    }

    @Test
    public void messageScreenListsOfficialUsersFirst() throws Exception {
        JSONObject ann = ChatActivityTest.user(server, "13900000443", "Ann");
        JSONObject official = ChatActivityTest.user(server, "13900000444", "Newle");
        JSONObject bob = ChatActivityTest.user(server, "13900000445", "Bob");
        MessageFragmentTest.home(official);
        ChatActivityTest.send(bob, "官方");
        MessageFragmentTest.home(ann);
        ChatActivityTest.send(bob, "私人");
        MessageFragmentTest.home(bob);
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication())
                .put("officialUsers", "[{\"imid\":\"" + official.getString("imID") + "\",\"type\":10}]");
        Activity messages = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        ViewGroup rows = (ViewGroup) messages.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 2));
        java.util.List<String> texts = Screens.visibleTexts(messages);
        assertTrue(Screens.describe(messages), texts.contains("私人") && texts.indexOf("官方") < texts.indexOf("私人"));
    }
}
