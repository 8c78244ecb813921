package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Events from the discover tab: the list, an event's detail, a vote, a discussion with a photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "h1200dp") // room for the event, its vote and its discussion

public class EventDetailActivityTest {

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
    public void voteAndDiscussWithPhoto() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900003501");
        Activity list = ScoreActivityTest.discover(main, R.id.iv_event);
        ScoreActivityTest.clickRow(list, 0);
        Activity detail = Screens.follow(list);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("手办")));
        detail.findViewById(R.id.bt_vote).performClick();
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("100.0%"))); // my vote counted

        ScoreActivityTest.clickText(detail, "讨论");
        Screens.waitFor(() -> true);
        detail.findViewById(R.id.btn_select_pic).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_albumn).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) detail.findViewById(R.id.et_discuss)).setText("我的收藏");
        detail.findViewById(R.id.ll_send).performClick();
        java.util.function.BooleanSupplier shown = () -> Screens.visibleTexts(detail).contains("1楼");
        for (int i = 0; i < 9 && !Screens.waitFor(shown); i++) ; // an upload takes a while
        assertTrue(Screens.waitFor(shown));
        assertFalse(detail.findViewById(R.id.image_container).isShown());
    }
}
