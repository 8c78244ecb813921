package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My awards: the pre-registration code and the drawn award, opened from the gacha's "my gacha" button. */
@RunWith(RobolectricTestRunner.class)
public class MyGachaActivityTest {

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
    public void myGachaShowsTheReservationCodeAndTheDrawnAward() throws Exception {
        Activity list = SignActivityTest.fromDiscover(SettingActivityTest.login(server, "13900003101"), R.id.iv_niudan);
        assertTrue(Screens.waitFor(() -> GachaActivityTest.shows(list, 0, "礼包")));
        GachaActivityTest.row(list, 0).performClick();
        assertTrue(Screens.waitFor(() -> GachaActivityTest.shows(list, 0, "扭蛋")));
        GachaActivityTest.row(list, 0).performClick();
        GachaActivity gacha = (GachaActivity) Screens.follow(list);
        assertTrue(Screens.waitFor(() -> GachaActivityTest.left(gacha, 1)));
        gacha.findViewById(R.id.iv_gacha_button).performClick();
        assertTrue(Screens.waitFor(() -> gacha.resultDialog.isShowing()));
        gacha.resultDialog.dismiss();
        gacha.findViewById(R.id.iv_my_gacha).performClick();
        Activity mine = Screens.follow(gacha);
        assertTrue(mine instanceof MyGachaActivity);
        RecyclerView recycler = (RecyclerView) mine.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> recycler.getChildCount() == 1));
        assertEquals("夏日扭蛋", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        recycler.getChildAt(0).performClick();
        Dialog awards = ShadowDialog.getLatestDialog();
        assertTrue(awards.isShowing());
        assertTrue(((TextView) awards.findViewById(R.id.tv_code_libao)).getText().toString().matches("预约码：\\w{10}"));
        assertEquals(View.VISIBLE, awards.findViewById(R.id.iv_my_gacha).getVisibility());
    }
}
