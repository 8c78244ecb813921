package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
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

    /** Ticks the first n photos of the picker's grid (cell 0 is the camera) and confirms. */
    static void pick(Activity picker, int n) {
        RecyclerView grid = (RecyclerView) ((NewlePhotoPickerActivity) picker).pickerFragment.getView();
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        for (int i = 1; i <= n; i++) {
            ((ViewGroup) grid.getChildAt(i)).getChildAt(1).performClick();
        }
        picker.findViewById(R.id.right).performClick();
    }

    static JSONObject call(String path) throws Exception {
        return SettingActivityTest.call("GET", path);
    }

    @Test
    public void postsTaggedArticleAndReturnsHome() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900000025");
        main.findViewById(R.id.bt_post_article).performClick();
        Activity picker = Screens.follow(main);
        pick(picker, 2);
        SetTagsActivity tags = (SetTagsActivity) Screens.follow(picker);
        assertEquals(Images.paths.length, tags.photoPaths.size());
        tags.imageToBeTagged.performClick();
        Screens.waitFor(() -> tags.flowLayout.getChildCount() > 0);
        tags.flowLayout.getChildAt(0).performClick(); // a company of /tag/structureList
        Screens.waitFor(() -> true);
        tags.work.performClick();
        SearchTagActivity search = (SearchTagActivity) Screens.follow(tags);
        ((EditText) search.findViewById(R.id.edit)).setText("手");
        Screens.waitFor(() -> search.adapter.getItemCount() > 1);
        search.onItemClick(null, 1);
        shadowOf(tags).receiveResult(shadowOf(tags).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(search).getResultIntent());
        tags.findViewById(R.id.button_ok).performClick();
        Screens.waitFor(() -> true);
        tags.findViewById(R.id.tag_set_ok).performClick();
        PostContentActivity post = (PostContentActivity) Screens.follow(tags);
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
}
