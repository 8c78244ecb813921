package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older home list: empty, retry, load more, search by tag, and refreshed after a topic posted the older way. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private JSONObject me;

    @Before
    public void logIn() throws Exception {
        Screens.startBackend();
        me = SplashActivityTest.otherUser("发帖人");
        UserSession.getInstance().saveLoginState(app, 2, me);
        EMChatManager.getInstance().login(me.getString("imID"), me.getString("imPassword"), null);
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A topic with one photo, posted by the server's own call. */
    private void postTopic(String content, String tag) throws Exception {
        String b = "b0undary", part = "--" + b + "\r\nContent-Disposition: form-data; name=";
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + "2/article?userID=" + me.getInt("userID")
                + "&userToken=" + me.getString("userToken")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (OutputStream out = c.getOutputStream()) {
            out.write((part + "\"content\"\r\n\r\n" + content + "\r\n" + part + "\"tags\"\r\n\r\n" + tag + "\r\n" + part
                    + "\"photo1\"; filename=\"p.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(jpeg());
            out.write(("\r\n--" + b + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getInt("status"));
    }

    @Test
    public void homeListRetriesLoadsMoreSearchesAndRefreshesAfterPosting() throws Exception {
        HomeActivity home = (HomeActivity) Screens.launch(new Intent(app, HomeActivity.class));
        assertTrue(Screens.waitFor(() -> home.errorLayout.getVisibility() == View.VISIBLE));
        assertEquals("没有内容", home.errorText.getText().toString());

        for (int i = 0; i < 21; i++) {
            postTopic("手办" + i, "手办");
        }
        home.findViewById(R.id.homeRetryButton).performClick();
        assertTrue(Screens.waitFor(() -> home.topics.size() == 20));
        assertEquals(View.VISIBLE, home.topicList.getVisibility());
        home.topicList.scrollToPosition(19);
        assertTrue(Screens.waitFor(() -> home.topics.size() == 21));

        // the title bar's search: a typed tag
        home.findViewById(R.id.tb_right_icon).performClick();
        Activity search = Screens.follow(home);
        ((EditText) search.findViewById(R.id.search_edit)).setText("手办");
        search.findViewById(R.id.search_tag_btn).performClick();
        SearchResultActivity result = (SearchResultActivity) Screens.follow(search);
        assertTrue(Screens.waitFor(() -> result.topics.size() == 20));

        // a topic posted the older way: preview, text, tags
        File picture = new File(app.getCacheDir(), "topic.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(jpeg());
        }
        Activity preview = Screens.launch(new Intent(app, PreviewActivity.class)
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        preview.findViewById(R.id.tb_right_button).performClick();
        PostTopicActivity post = (PostTopicActivity) Screens.follow(preview);
        post.contentEdit.setText("旧版发的话题");
        post.findViewById(R.id.tb_right_button).performClick();
        TagsActivity tags = (TagsActivity) Screens.follow(post);
        ((EditText) tags.findViewById(R.id.tag_input)).setText("旧版");
        tags.findViewById(R.id.tag_input_add).performClick();
        tags.findViewById(R.id.tb_right_button).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("话题发布成功")));
        // back to the one home (singleTask), which clears the post screens above it
        ComponentName main = shadowOf(tags).getNextStartedActivity().getComponent();
        assertEquals(MainActivity.class.getName(), main.getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(main, 0).launchMode);
        assertTrue(Screens.waitFor(() -> "旧版发的话题".equals(home.topics.get(0).getContent())));
        assertEquals(20, home.topics.size());
    }

    @Test
    public void emptySearchAndAPostWithoutTagsAreRefused() {
        Activity search = Screens.launch(new Intent(app, SearchActivity.class));
        search.findViewById(R.id.search_tag_btn).performClick();
        assertTrue(ShadowToast.showedToast("您没有输入任何标签"));
        assertNull(shadowOf(search).getNextStartedActivity());

        Activity tags = Screens.launch(new Intent(app, TagsActivity.class).putExtra("pt", true));
        tags.findViewById(R.id.tb_right_button).performClick();
        assertTrue(ShadowToast.showedToast("请选择标签"));
        Screens.waitFor(() -> true);
        assertNull(shadowOf(tags).getNextStartedActivity());
    }
}
