package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting a photo article from the home screen: picker, tags, content, POST /article, back home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetTagsActivityTest {

    private BackendServer server;

    /** The device's image store as the picker queries it: the image files a test wrote. */
    public static class Images extends ContentProvider {
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
        deviceImages();
    }

    /** Posting is allowed (camera, storage) and the device holds two small images. */
    static void deviceImages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        Images.paths = new String[]{new File(dir, "a.jpg").getPath(), new File(dir, "b.jpg").getPath()};
        for (String path : Images.paths) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        EMChatManager.getInstance().logout(null);
    }

    /** Ticks the given cells of the picker's grid (cell 0 is the camera) and confirms. */
    static void pick(Activity picker, int... cells) {
        RecyclerView grid = (RecyclerView) ((NewlePhotoPickerActivity) picker).pickerFragment.getView();
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        for (int cell : cells) {
            ((ViewGroup) grid.getChildAt(cell)).getChildAt(1).performClick();
        }
        picker.findViewById(R.id.right).performClick();
    }

    static JSONObject call(String path) throws Exception {
        return SettingActivityTest.call("GET", path);
    }

    /** From the home screen's "post article" through the picker (ticking the given cells) to the tag screen. */
    static SetTagsActivity tagScreen(Activity main, int... cells) {
        main.findViewById(R.id.bt_post_article).performClick();
        Activity picker = Screens.follow(main);
        pick(picker, cells);
        return (SetTagsActivity) Screens.follow(picker);
    }

    /** The tag search that the panel's "work" label opens. */
    static SearchTagActivity searchTag(SetTagsActivity tags) {
        tags.imageToBeTagged.performClick();
        Screens.waitFor(() -> true);
        tags.work.performClick();
        return (SearchTagActivity) Screens.follow(tags);
    }

    /** From the home screen's "post article" to the content screen: two photos, one tag picked from the server's lists. */
    static PostContentActivity postContent(Activity main) {
        SetTagsActivity tags = tagScreen(main, 1, 2);
        tags.imageToBeTagged.performClick();
        Screens.waitFor(() -> tags.flowLayout.getChildCount() > 0);
        tags.flowLayout.getChildAt(0).performClick(); // a company of /tag/structureList
        Screens.waitFor(() -> true);
        SearchTagActivity search = searchTag(tags);
        ((EditText) search.findViewById(R.id.edit)).setText("手");
        Screens.waitFor(() -> search.adapter.getItemCount() > 1);
        search.onItemClick(null, 1);
        shadowOf(tags).receiveResult(shadowOf(tags).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(search).getResultIntent());
        tags.findViewById(R.id.button_ok).performClick();
        Screens.waitFor(() -> true);
        tags.findViewById(R.id.tag_set_ok).performClick();
        return (PostContentActivity) Screens.follow(tags);
    }

    @Test
    public void postsTaggedArticleAndReturnsHome() throws Exception {
        PostContentActivity post = postContent(SettingActivityTest.login(server, "13900000025"));
        post.mContent.setText("新品入手");
        post.findViewById(R.id.right).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(post).peekNextStartedActivity() != null));
        Intent home = shadowOf(post).getNextStartedActivity();
        assertEquals("post_content", home.getStringExtra("from"));
        JSONObject article = call("/article/list?pageNo=0&pageSize=1").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("新品入手", article.getString("content"));
        assertTrue(article.getString("tags"), article.getString("tags").contains("手办"));
        assertEquals(2, article.getJSONArray("photos").length());
    }

    @Test
    public void refusesToGoOnWithoutTags() throws Exception {
        SetTagsActivity tags = tagScreen(SettingActivityTest.login(server, "13900000125"), 1);
        tags.findViewById(R.id.tag_set_ok).performClick();
        assertTrue(ShadowToast.showedToast("请至少给一张图片打上标签"));
        assertNull(shadowOf(tags).getNextStartedActivity());
    }

    @Test
    public void photosAddedFromTheStripComeBackToTheOpenTagScreen() throws Exception {
        SetTagsActivity tags = tagScreen(SettingActivityTest.login(server, "13900000225"), 1);
        tags.images.getChildAt(1).performClick(); // the add tile after the one photo
        Activity picker = Screens.follow(tags);
        pick(picker, 2);
        Intent back = shadowOf(picker).getNextStartedActivity();
        assertEquals(SetTagsActivity.class.getName(), back.getComponent().getClassName());
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(reuse, back.getFlags() & reuse);
        tags.onNewIntent(back); // what Android does with these flags while the tag screen is open
        assertEquals(3, tags.images.getChildCount()); // two photos and the add tile
    }

    @Test
    public void refusesTypedTagOverTenCharacters() throws Exception {
        SearchTagActivity search = searchTag(tagScreen(SettingActivityTest.login(server, "13900000325"), 1));
        ((EditText) search.findViewById(R.id.edit)).setText("12345678901");
        search.onItemClick(null, 0); // the "add tag" row
        assertTrue(ShadowToast.showedToast("标签最大长度为10个字符"));
        assertFalse(search.isFinishing());
    }

    @Test
    public void longPressOnATagAsksToDeleteIt() throws Exception {
        SetTagsActivity tags = tagScreen(SettingActivityTest.login(server, "13900000425"), 1);
        SearchTagActivity search = searchTag(tags);
        ((EditText) search.findViewById(R.id.edit)).setText("手办");
        search.onItemClick(null, 0); // the "add tag" row
        shadowOf(tags).receiveResult(shadowOf(tags).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(search).getResultIntent());
        tags.findViewById(R.id.button_ok).performClick();
        tags.tagView.performLongClick(); // held without moving
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("确定删除标签吗?", message.getText().toString());
    }
}
