package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Circles: the list of all circles, one circle's topics, subscribe and unsubscribe. The main home screen hosts the
 * older DiscoverFragment, so nothing opens NewDiscoverFragment; the list is opened as its "more" button does.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreGroupsActivityTest {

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
    public void openCircleSubscribeAndUnsubscribe() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000221");
        MoreGroupsActivity more = (MoreGroupsActivity) Screens.launch(new Intent(main, MoreGroupsActivity.class));
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(more).containsAll(java.util.List.of("手办", "COS"))));
        more.mRecyclerView.getChildAt(0).performClick();
        GroupContentActivity circle = (GroupContentActivity) Screens.follow(more);
        assertTrue(java.util.List.of("手办", "COS").contains(circle.getIntent().getStringExtra("name")));
        TextView button = circle.findViewById(R.id.button_subscribe);
        assertTrue(Screens.waitFor(() -> "订阅".contentEquals(button.getText())));
        button.performClick();
        assertTrue(Screens.waitFor(() -> "已订阅".contentEquals(button.getText())));
        TextView again = Screens.launch(circle.getIntent()).findViewById(R.id.button_subscribe); // the server kept it
        assertTrue(Screens.waitFor(() -> "已订阅".contentEquals(again.getText())));
        button.performClick();
        assertTrue(Screens.waitFor(() -> "订阅".contentEquals(button.getText()) && !circle.subscribed));
    }

    @Test
    public void subscribeWhenLoggedOutOpensLogin() {
        Activity circle = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), GroupContentActivity.class).putExtra("id", 2));
        TextView button = circle.findViewById(R.id.button_subscribe);
        assertTrue(Screens.waitFor(() -> "订阅".contentEquals(button.getText())));
        button.performClick();
        assertTrue(Screens.follow(circle) instanceof LoginActivity);
    }
}
