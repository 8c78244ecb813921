package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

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

    @Test
    public void postsTitledRecordAndReturnsHome() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000026");
        main.findViewById(R.id.bt_post_record).performClick();
        RecordListActivity records = (RecordListActivity) Screens.follow(main);
        RecyclerView grid = records.findViewById(R.id.recycler);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick(); // the create tile
        Activity picker = Screens.follow(records);
        SetTagsActivityTest.pick(picker, 1);
        SetRecordTagsActivity tags = (SetRecordTagsActivity) Screens.follow(picker);
        Screens.waitFor(() -> tags.flowLayout.getChildCount() > 0);
        tags.flowLayout.getChildAt(0).performClick(); // a tag of /tag/list
        Screens.waitFor(() -> true);
        tags.findViewById(R.id.tag_set_ok).performClick();
        PostContentActivity post = (PostContentActivity) Screens.follow(tags);
        post.mRecordTitle.setText("我的收藏");
        post.findViewById(R.id.right).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(post).peekNextStartedActivity() != null));
        assertEquals("post_content", shadowOf(post).getNextStartedActivity().getStringExtra("from"));
        int me = UserSession.getInstance().getUserId(RuntimeEnvironment.getApplication());
        JSONObject record = SetTagsActivityTest.call("/user/" + me + "/article/list?type=1&pageNo=0&pageSize=1")
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("我的收藏", record.getString("title"));
        assertEquals(1, record.getJSONArray("photos").length());
    }
}
