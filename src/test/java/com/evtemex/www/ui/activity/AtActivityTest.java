package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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

/** Mentioning followed users in a post: the @ list grouped by initial, its letter index, the post's mentions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtActivityTest {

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

    /** A user who signed in with a third-party account of that name; the logged-in user follows them. */
    static int followed(String name) throws Exception {
        int id = SettingActivityTest.call("POST", "/user/login/thirdParty?userType=2&openId=" + name + "&nickName=" + name
                + "&avatar=img/a.png").getJSONObject("data").getInt("ID");
        UserSession session = UserSession.getInstance();
        SettingActivityTest.call("POST", "/user/focus?focusedUserID=" + id + "&userID=" + session.getUserId(RuntimeEnvironment
                .getApplication()) + "&userToken=" + session.getUserToken(RuntimeEnvironment.getApplication()));
        return id;
    }

    /** The @ list that the content screen's @ button opens, once it shows A, Ann, B, Bob. */
    static AtActivity open(PostContentActivity post) {
        post.findViewById(R.id.button_at).performClick();
        AtActivity at = (AtActivity) Screens.follow(post);
        assertTrue(Screens.waitFor(() -> at.expandableListView.getCount() == 4));
        return at;
    }

    static void confirm(PostContentActivity post, AtActivity at) {
        at.findViewById(R.id.right).performClick();
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(at).getResultIntent());
        Screens.waitFor(() -> true);
    }

    @Test
    public void reopenedListKeepsSelectionAndUntickingAllClearsMentions() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000128");
        followed("Ann");
        followed("Bob");
        PostContentActivity post = SetTagsActivityTest.postContent(main);
        AtActivity at = open(post);
        at.expandableListView.getChildAt(1).performClick(); // Ann's row
        confirm(post, at);
        assertEquals("Ann", post.mAtUsers.getText().toString());
        AtActivity again = open(post);
        assertTrue(again.expandableListView.getChildAt(1).findViewById(R.id.check).isSelected());
        again.expandableListView.getChildAt(1).performClick(); // unticks Ann
        confirm(post, again);
        assertEquals("", post.mAtUsers.getText().toString());
    }

    @Test
    public void mentionsPickedUserInPostedArticle() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000028");
        followed("Ann");
        int bob = followed("Bob");
        PostContentActivity post = SetTagsActivityTest.postContent(main);
        AtActivity at = open(post);
        ExpandableListView list = at.expandableListView;
        long now = SystemClock.uptimeMillis();
        float yOfB = at.assortView.getHeight() * 1.5f / 27;
        at.assortView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, yOfB, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("B", ((TextView) popup.getContentView().findViewById(R.id.content)).getText().toString());
        at.assortView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, yOfB, 0));
        assertFalse(popup.isShowing());
        list.getChildAt(3).performClick(); // Bob's row
        confirm(post, at);
        assertEquals("Bob", post.mAtUsers.getText().toString());
        post.findViewById(R.id.right).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(post).peekNextStartedActivity() != null));
        JSONObject article = SetTagsActivityTest.call("/article/list?pageNo=0&pageSize=1").getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertEquals(bob, article.getJSONArray("attachedCustomerIDs").getInt(0));
    }
}
