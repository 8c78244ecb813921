package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.adapter.BlackListAdapter;
import com.evtemex.www.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blocked users from the settings: a blocked user is listed, and lifting the block removes them here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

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
    public void blockedUserIsListedAndUnblocked() throws Exception {
        int other = SettingActivityTest.loginReply(server, "13900000031").getInt("ID");
        SettingActivity setting = (SettingActivity) MineFragmentTest.setting(server);
        String session = CollectActivityTest.session();
        SettingActivityTest.call("POST", "/user/black?blockedCustomerID=" + other + "&" + session);
        setting.findViewById(R.id.tv_black_list).performClick();
        BlackListActivity black = (BlackListActivity) Screens.follow(setting);
        BlackListAdapter adapter = black.blackListAdapter;
        assertTrue(Screens.waitFor(() -> adapter.getItemCount() == 1));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(black), 0);
        adapter.onBindViewHolder((BlackListAdapter.ViewHolder) row, 0);
        row.itemView.findViewById(R.id.bt_lift_shield).performClick();
        assertTrue(Screens.waitFor(() -> adapter.getItemCount() == 0));
        assertEquals(0, SettingActivityTest.call("GET", "/user/black/list?" + session).getJSONObject("data").getJSONArray("list").length());
    }

    @Test
    public void unblockingTwoRowsBeforeEitherReplyRemovesBoth() throws Exception {
        int first = SettingActivityTest.loginReply(server, "13900000037").getInt("ID");
        int second = SettingActivityTest.loginReply(server, "13900000038").getInt("ID");
        SettingActivity setting = (SettingActivity) MineFragmentTest.setting(server);
        String session = CollectActivityTest.session();
        SettingActivityTest.call("POST", "/user/black?blockedCustomerID=" + first + "&" + session);
        SettingActivityTest.call("POST", "/user/black?blockedCustomerID=" + second + "&" + session);
        setting.findViewById(R.id.tv_black_list).performClick();
        BlackListActivity black = (BlackListActivity) Screens.follow(setting);
        BlackListAdapter adapter = black.blackListAdapter;
        assertTrue(Screens.waitFor(() -> adapter.getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(black), 0);
            adapter.onBindViewHolder((BlackListAdapter.ViewHolder) row, i);
            row.itemView.findViewById(R.id.bt_lift_shield).performClick();
        }
        assertTrue(Screens.waitFor(() -> adapter.getItemCount() == 0));
    }
}
