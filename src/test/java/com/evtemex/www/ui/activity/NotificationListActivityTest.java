package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MessageFragmentTest;
import com.evtemex.www.util.ApiUrls;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** The notification lists of the message tab: what other users did, and the screen each row opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {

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
    public void newFanRowOpensTheFansPage() throws Exception {
        JSONObject me = SettingActivityTest.loginReply(server, "13900000421");
        JSONObject fan = SettingActivityTest.loginReply(server, "13900000422");
        MessageFragmentTest.as(fan, "PUT", "/user/" + fan.getInt("userID") + "/nickName?nickName=Fan");
        MessageFragmentTest.as(fan, "POST", "/user/focus?focusedUserID=" + me.getInt("userID"));
        Activity list = Screens.follow(MessageFragmentTest.openHeaderRow(me, R.id.ll_fans));
        assertTrue(list instanceof NotificationListActivity);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() > 0));
        assertTrue(Screens.describe(list), Screens.visibleTexts(list).containsAll(java.util.Arrays.asList("粉丝", "Fan", "关注了你")));
        rows.getChildAt(0).performClick();
        Intent open = Screens.nextStarted();
        assertEquals(OtherActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(fan.getInt("userID"), open.getIntExtra("id", 0));
    }

    @Test
    public void likeOfMyCommentOpensTheInformationItIsOn() throws Exception {
        JSONObject me = SettingActivityTest.loginReply(server, "13900000423");
        JSONObject fan = ChatActivityTest.user(server, "13900000424", "Fan");
        int comment = MessageFragmentTest.as(me, "POST", "/information/1/comment?content=好").getJSONObject("data").getInt("ID");
        MessageFragmentTest.as(fan, "POST", "/comment/" + comment + "/praise");
        Activity list = Screens.follow(MessageFragmentTest.openHeaderRow(me, R.id.ll_like));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() > 0));
        assertTrue(Screens.describe(list), Screens.visibleTexts(list).containsAll(java.util.Arrays.asList("喜欢", "Fan", "喜欢了你的文章")));
        rows.getChildAt(0).performClick();
        Intent open = Screens.nextStarted();
        assertEquals(InformationDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("id", 0));
    }

    @Test
    public void mentionRowAvatarOpensTheMentioner() throws Exception {
        JSONObject me = SettingActivityTest.loginReply(server, "13900000425");
        JSONObject ann = ChatActivityTest.user(server, "13900000426", "Ann");
        TopicInteractionTest.data(ApiUrls.baseUrl + "2/article?content=hi&postData=" + URLEncoder.encode("{\"attachedCustomerIDs\":["
                + me.getInt("userID") + "]}", "UTF-8") + "&userID=" + ann.getInt("userID") + "&userToken=" + ann.getString("userToken"), true);
        Activity list = Screens.follow(MessageFragmentTest.openHeaderRow(me, R.id.ll_notification));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() > 0));
        rows.getChildAt(0).findViewById(R.id.avatar).performClick();
        Intent open = Screens.nextStarted();
        assertEquals(OtherActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ann.getInt("userID"), open.getIntExtra("id", 0));
    }
}
