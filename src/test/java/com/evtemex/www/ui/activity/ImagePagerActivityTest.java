package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.SquareFragmentTest;
import com.evtemex.www.util.UserSession;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A topic's photos full screen (from its page), saved to the phone and handed to the media scanner; my avatar full size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved photo is decoded and encoded
public class ImagePagerActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        EMChatManager.getInstance().logout(null);
    }

    @Test
    public void topicPhotosShownFullScreenAndSaved() throws Exception {
        JSONObject author = SettingActivityTest.loginReply(server, "13900000241");
        String first = SquareFragmentTest.postArticle(author, "one", "手办").getJSONArray("photos").getJSONObject(0).getString("src");
        String second = SquareFragmentTest.postArticle(author, "two", "手办").getJSONArray("photos").getJSONObject(0).getString("src");
        TopicDetailActivity detail = TopicDetailActivityTest.openFromSquare(server, "13900000242");
        TopicDetailActivityTest.bridge(detail).showImages("1," + first + "&&" + second);
        ImagePagerActivity pager = (ImagePagerActivity) Screens.follow(detail);
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_index)).getText().toString());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage in
        pager.findViewById(R.id.button_save).performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "imageapp/DownloadImages");
        File saved = new File(dir, second.substring(second.lastIndexOf('/') + 1));
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("图片保存到" + dir.getAbsolutePath())));
        assertTrue(saved.length() > 0);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getAbsolutePath(), scan.getData().getPath());
    }

    @Test
    public void withoutStorageNothingIsSaved() throws Exception {
        String src = SquareFragmentTest.postArticle(SettingActivityTest.loginReply(server, "13900000243"), "one", "手办")
                .getJSONArray("photos").getJSONObject(0).getString("src");
        TopicDetailActivity detail = TopicDetailActivityTest.openFromSquare(server, "13900000244");
        TopicDetailActivityTest.bridge(detail).showImages("0," + src);
        ImagePagerActivity pager = (ImagePagerActivity) Screens.follow(detail);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        pager.findViewById(R.id.button_save).performClick();
        assertTrue(ShadowToast.showedToast("没有SD卡"));
    }

    @Test
    public void myAvatarShownFullSize() throws Exception {
        Activity main = SettingActivityTest.login(server, null); // a WeChat user, who comes with an avatar
        main.findViewById(R.id.tab_mine).performClick();
        String avatar = UserSession.getInstance().getAvatar(main);
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tv_name) != null && ((TextView) main.findViewById(R.id.tv_name))
                .getText().toString().equals(UserSession.getInstance().getNickName(main))));
        main.findViewById(R.id.img_user_avart).performClick();
        BigPhotoActivity photo = (BigPhotoActivity) Screens.follow(main);
        assertEquals(avatar, photo.url);
    }
}
