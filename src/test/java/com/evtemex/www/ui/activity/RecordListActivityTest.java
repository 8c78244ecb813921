package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.easemob.chat.EMChatManager;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MineFragmentTest;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My records from the home screen's "post record" button: the create tile, then my records. */
@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    @Test
    public void myRecordIsListedAfterTheCreateTile() throws Exception {
        Activity main = MineFragmentTest.mine(Screens.startBackend()); // the square has loaded (its adapter can't show posts of this server)
        MineFragmentTest.post("record", "R1");
        shadowOf(NewleApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        main.findViewById(R.id.bt_post_record).performClick();
        RecordListActivity records = (RecordListActivity) Screens.follow(main);
        assertTrue(Screens.waitFor(() -> records.getAdapter().getItemCount() == 2));
    }

    @Test
    public void deletedRecordLeavesTheGrid() throws Exception {
        Activity main = MineFragmentTest.mine(Screens.startBackend());
        MineFragmentTest.post("record", "R1&content=one"); // its tile shows "one"
        MineFragmentTest.post("record", "R2&content=two");
        shadowOf(NewleApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = SetRecordTagsActivityTest.records(main, 2);
        RecordListActivity records = (RecordListActivity) grid.getContext();
        grid.getChildAt(2).performClick(); // the last tile, the older record "one"
        Activity detail = Screens.follow(records);
        shadowOf(detail).getResultIntent().putExtra("deleted", true); // as the detail screen's delete leaves it
        shadowOf(records).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        Screens.waitFor(() -> true);
        grid.layout(0, 0, 1080, 1920);
        List<String> shown = Screens.visibleTexts(records);
        assertTrue(shown.toString(), shown.contains("two") && !shown.contains("one"));
    }
}
