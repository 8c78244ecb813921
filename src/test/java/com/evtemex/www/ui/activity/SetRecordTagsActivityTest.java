package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Posting a new record from the home screen: record list, picker, record tags, title, POST /record. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetRecordTagsActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
        SetTagsActivityTest.deviceImages();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        EMChatManager.getInstance().logout(null);
    }

    /** The home screen's "post record" list, laid out once it shows the create tile and at least n records. */
    static RecyclerView records(Activity main, int n) {
        main.findViewById(R.id.bt_post_record).performClick();
        RecordListActivity records = (RecordListActivity) Screens.follow(main);
        RecyclerView grid = records.findViewById(R.id.recycler);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() > n);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** From the picker (one photo ticked) through the record tags (one tag of /tag/list) to the content screen. */
    static PostContentActivity recordContent(Activity picker) {
        SetTagsActivityTest.pick(picker, 1);
        SetRecordTagsActivity tags = (SetRecordTagsActivity) Screens.follow(picker);
        Screens.waitFor(() -> tags.flowLayout.getChildCount() > 0);
        tags.flowLayout.getChildAt(0).performClick();
        Screens.waitFor(() -> true);
        tags.findViewById(R.id.tag_set_ok).performClick();
        return (PostContentActivity) Screens.follow(tags);
    }

    static PostContentActivity newRecordContent(Activity main) {
        RecyclerView grid = records(main, 0);
        grid.getChildAt(0).performClick(); // the create tile
        return recordContent(Screens.follow((Activity) grid.getContext()));
    }

    /** Sends the post and waits for the home screen it opens. */
    static void send(PostContentActivity post) {
        post.findViewById(R.id.right).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(post).peekNextStartedActivity() != null));
        assertEquals("post_content", shadowOf(post).getNextStartedActivity().getStringExtra("from"));
    }

    static JSONObject myRecords() throws Exception {
        int me = UserSession.getInstance().getUserId(RuntimeEnvironment.getApplication());
        return SetTagsActivityTest.call("/user/" + me + "/article/list?type=1&pageNo=0&pageSize=9").getJSONObject("data");
    }

    @Test
    public void postsTitledRecordAndReturnsHome() throws Exception {
        PostContentActivity post = newRecordContent(SettingActivityTest.login(server, "13900000026"));
        post.mRecordTitle.setText("我的收藏");
        send(post);
        JSONObject record = myRecords().getJSONArray("list").getJSONObject(0);
        assertEquals("我的收藏", record.getString("title"));
        assertEquals(1, record.getJSONArray("photos").length());
    }

    @Test
    public void newRecordNeedsTitle() throws Exception {
        PostContentActivity post = newRecordContent(SettingActivityTest.login(server, "13900000126"));
        post.findViewById(R.id.right).performClick();
        assertTrue(ShadowToast.showedToast(post.getString(R.string.title_cant_be_empty)));
        Screens.waitFor(() -> true);
        assertNull(shadowOf(post).getNextStartedActivity());
        assertEquals(0, myRecords().getInt("totalCount"));
    }

    @Test
    public void addsPhotosToRecordFromItsPage() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000226");
        PostContentActivity first = newRecordContent(main);
        first.mRecordTitle.setText("旧记录");
        send(first);
        RecyclerView grid = records(main, 1);
        grid.getChildAt(1).performClick();
        TopicDetailActivity page = (TopicDetailActivity) Screens.follow((Activity) grid.getContext());
        WebView web = page.mWebView;
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        TopicDetailActivity.JavascriptBridge bridge = (TopicDetailActivity.JavascriptBridge) shadowOf(web).getJavascriptInterface("Android");
        bridge.setArticleInfo(myRecords().getJSONArray("list").getJSONObject(0).toString());
        bridge.addMore(0); // the page's "add more" button
        PostContentActivity post = recordContent(Screens.follow(page));
        assertEquals("旧记录", post.mRecordTitle.getText().toString());
        assertFalse(post.mRecordTitle.isEnabled());
        send(post);
        JSONObject record = myRecords().getJSONArray("list").getJSONObject(0);
        assertEquals(1, myRecords().getInt("totalCount"));
        assertEquals(2, record.getJSONArray("children").length());
    }
}
