package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MessageFragmentTest;
import com.evtemex.www.util.ConversationUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Clearing the chat history from the settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityChatTest {

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    @Test
    public void confirmedClearEmptiesTheConversations() throws Exception {
        BackendServer server = Screens.startBackend();
        JSONObject ann = ChatActivityTest.user(server, "13900000461", "Ann");
        JSONObject bob = ChatActivityTest.user(server, "13900000462", "Bob");
        MainActivity main = MessageFragmentTest.home(ann).get();
        ChatActivityTest.send(bob, "再见");
        Screens.waitFor(() -> true);
        assertTrue(!ConversationUtils.getConversationList().isEmpty());
        main.findViewById(R.id.tab_mine).performClick();
        Screens.waitFor(() -> true);
        main.findViewById(R.id.img_set).performClick();
        Activity setting = Screens.follow(main);
        setting.findViewById(R.id.tv_clear_chat_record).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> true);
        assertTrue(ConversationUtils.getConversationList().isEmpty()); // what the message tab lists
    }
}
