package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Posting photos into an event (discover slide, event, join): the picker, the photo order and title, a caption and an annotation, POST /article. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SortPhotosActivityTest {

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

    /** From the discover tab's event slide through the event and its join button to the sort screen with two photos picked. */
    static SortPhotosActivity sortScreen(Activity main) {
        main.findViewById(R.id.tab_discover).performClick();
        Screens.waitFor(() -> true);
        ViewGroup frame = main.findViewById(R.id.recycle_slider);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) frame.getChildAt(0);
        assertTrue(Screens.waitFor(() -> { // the slides arrive from the server
            frame.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            frame.layout(0, 0, 1080, 400);
            return pager.getChildCount() > 0;
        }));
        Intent next = null;
        for (int i = 0; next == null || !next.getComponent().getClassName().endsWith("EventDetailActivity"); i++) {
            pager.getChildAt(i).performClick(); // the slides on show: a gacha, an event
            next = Screens.nextStarted();
        }
        EventDetailActivity event = (EventDetailActivity) Screens.launch(next);
        Screens.waitFor(() -> event.eventDetail != null);
        event.findViewById(R.id.bt_post).performClick();
        Activity info = Screens.follow(event);
        info.findViewById(R.id.ll_bottom_btn).performClick();
        SortPhotosActivity sort = (SortPhotosActivity) Screens.follow(info);
        Activity picker = Screens.follow(sort); // opened at once, for a result
        shadowOf(picker).setCallingActivity(sort.getComponentName());
        SetTagsActivityTest.pick(picker, 1, 2);
        shadowOf(sort).receiveResult(shadowOf(sort).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        return sort;
    }

    @Test
    public void postsCaptionedPhotosIntoEvent() throws Exception {
        SortPhotosActivity sort = sortScreen(SettingActivityTest.login(server, "13900000027"));
        com.evtemex.www.adapter.PhotoAdapter photos = (com.evtemex.www.adapter.PhotoAdapter) sort.mRecyclerView.getAdapter();
        String second = photos.getPhotos().get(1);
        photos.onItemMove(1, 0); // dragged to the front
        sort.mEditText.setText("晒图");
        sort.findViewById(R.id.button_next).performClick();
        EditPhotosActivity edit = (EditPhotosActivity) Screens.follow(sort);
        assertEquals(second, edit.photos.get(0).getPath());
        edit.captionView.performClick();
        Screens.waitFor(() -> true);
        edit.captionEdit.setText("正面");
        edit.findViewById(R.id.caption_check).performClick();
        Screens.waitFor(() -> true);
        ViewGroup page = (ViewGroup) edit.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        View photo = ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 50, 0)); // a tap adds an annotation
        edit.annotationEdit.setText("手办");
        edit.findViewById(R.id.annotation_check).performClick();
        Screens.waitFor(() -> true);
        edit.findViewById(R.id.button_right).performClick(); // one tap turns the page once the annotation is confirmed
        assertEquals(1, edit.mPager.getCurrentItem());
        edit.findViewById(R.id.right).performClick();
        assertTrue(Screens.waitFor(() -> edit.isFinishing()));
        JSONObject article = SetTagsActivityTest.call("/activity/1/article/list?pageNo=0&pageSize=1").getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertEquals("晒图", article.getString("title"));
        JSONObject first = article.getJSONArray("photos").getJSONObject(0);
        assertEquals("正面", first.getString("content"));
        assertEquals("手办", first.getJSONArray("tags").getJSONObject(0).getString("content"));
    }

    @Test
    public void captionsLeftWithBackShowAgainInTheEditor() throws Exception {
        SortPhotosActivity sort = sortScreen(SettingActivityTest.login(server, "13900000127"));
        sort.findViewById(R.id.button_next).performClick();
        EditPhotosActivity edit = (EditPhotosActivity) Screens.follow(sort);
        edit.captionEdit.setText("背面");
        edit.onBackPressed();
        shadowOf(sort).receiveResult(shadowOf(sort).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(),
                shadowOf(edit).getResultIntent());
        Screens.waitFor(() -> true);
        sort.findViewById(R.id.button_next).performClick();
        EditPhotosActivity again = (EditPhotosActivity) Screens.follow(sort);
        assertEquals("背面", again.captionView.getText().toString());
    }
}
