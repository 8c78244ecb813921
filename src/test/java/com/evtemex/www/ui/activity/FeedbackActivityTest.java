package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the settings: sent text closes the screen; nothing to send is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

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

    /** Types the text on the feedback screen opened from the settings and taps send. */
    static Activity send(BackendServer server, String text) throws Exception {
        Activity setting = MineFragmentTest.setting(server);
        setting.findViewById(R.id.tv_feedback).performClick();
        Activity feedback = Screens.follow(setting);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(text);
        feedback.findViewById(R.id.right).performClick();
        return feedback;
    }

    @Test
    public void sentFeedbackClosesTheScreen() throws Exception {
        Activity feedback = send(server, "图片加载慢");
        assertTrue(Screens.waitFor(feedback::isFinishing));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        Activity feedback = send(server, " ");
        assertTrue(ShadowToast.showedToast("您没有添加任何反馈内容"));
        Screens.waitFor(() -> true);
        assertFalse(feedback.isFinishing());
    }
}
