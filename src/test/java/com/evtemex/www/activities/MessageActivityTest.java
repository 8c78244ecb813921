package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.activity.SettingActivityTest;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older message tab: the notes badge, the tabbed notifications (read, open, delete), a topic's comments and likers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
        Screens.freshProcess();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    /** The list of the topic screen's fragment with the tag, once shown. */
    private static ListView list(TopicDetailActivity detail, String tag, int id) {
        Fragment f = detail.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(id);
    }

    /** The rows a notification tab shows (-1 before its list is made). */
    private static int shown(Fragment tab) {
        return tab == null || tab.getView() == null ? -1 : ((ListView) tab.getView().findViewById(R.id.list)).getChildCount();
    }

    private static ListView comments(TopicDetailActivity detail) {
        return list(detail, "comment", R.id.list);
    }

    @Test
    public void notesBadgeThenCommentNoticeOpensTheTopicToPraiseTheCommentAndIsDeleted() throws Exception {
        JSONObject fan = SettingActivityTest.loginReply(server, "13900005102");
        JSONObject me = SettingActivityTest.loginReply(server, "13900005101");
        int topic = TopicDetailActivityTest.call(me, "POST", "/article?content=hi&tags=t", TopicDetailActivityTest.PHOTO).getJSONObject("data").getInt("ID");
        TopicDetailActivityTest.call(fan, "POST", "/article/" + topic + "/comment?content=nice", null);
        TopicDetailActivityTest.call(fan, "POST", "/article/" + topic + "/praise", null);
        EMChatManager.getInstance().login(fan.getString("imID"), fan.getString("imPassword"), null);
        EMMessage note = EMMessage.createSendMessage(EMMessage.Type.TXT);
        note.addBody(new TextMessageBody("hello"));
        note.setReceipt(me.getString("imID"));
        EMChatManager.getInstance().sendMessage(note, null);
        EMChatManager.getInstance().logout(null);
        NiudanActivityTest.login(me);

        Activity messages = NiudanActivityTest.tab(MessageActivity.class);
        ListView rows = (ListView) messages.findViewById(R.id.list_conversation);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 2));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.unread_badge).getVisibility()); // a note from a non-contact
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        NotificationActivity notices = (NotificationActivity) Screens.follow(messages);
        assertTrue(Screens.waitFor(() -> shown(notices.commentMessages) == 1 && shown(notices.likeMessages) == 1));
        View row = ((ListView) notices.commentMessages.getView().findViewById(R.id.list)).getChildAt(0);

        row.findViewById(R.id.notification_article_pic).performClick();
        TopicDetailActivity detail = (TopicDetailActivity) Screens.follow(notices);
        assertTrue(Screens.waitFor(() -> comments(detail) != null && comments(detail).getChildCount() == 1));
        comments(detail).getChildAt(0).findViewById(R.id.praise_icon).performClick();
        assertTrue(Screens.waitFor(() -> "1".equals(((TextView) comments(detail).getChildAt(0).findViewById(R.id.praise_text)).getText().toString())));
        detail.findViewById(R.id.praise).performClick(); // the likers
        assertTrue(Screens.waitFor(() -> list(detail, "like", R.id.listview) != null && list(detail, "like", R.id.listview).getChildCount() == 1));

        row.findViewById(R.id.notification_delete).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("删除成功")));
        assertEquals(0, shown(notices.commentMessages));
        assertEquals(0, TopicDetailActivityTest.call(me, "GET", "/notification/list?type=1", null).getJSONObject("data").getJSONArray("list").length());
    }
}
