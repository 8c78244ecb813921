package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.bean.GachaAward;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Gachas from the Discover tab: pre-register, draw with points, share for an extra draw. */
@RunWith(RobolectricTestRunner.class)
public class GachaActivityTest {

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

    /** The button of the list's row, once shown (scrolls to it). */
    static TextView row(Activity list, int position) {
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        recycler.scrollToPosition(position);
        RecyclerView.ViewHolder h = recycler.findViewHolderForAdapterPosition(position);
        return h == null ? null : (TextView) h.itemView.findViewById(R.id.bt_niudan);
    }

    static boolean shows(Activity list, int position, String text) {
        return row(list, position) != null && row(list, position).getText().toString().equals(text);
    }

    static boolean left(Activity gacha, int n) {
        return ((TextView) gacha.findViewById(R.id.tv_left_count)).getText().toString().equals("剩余" + n + "次");
    }

    /** Logs in a new user with the points and opens the gacha list from the Discover tab. */
    private Activity list(String phone, int points) throws Exception {
        Activity main = SettingActivityTest.login(server, phone);
        SignActivityTest.serverUser(server, phone).put("points", points);
        Activity list = SignActivityTest.fromDiscover(main, R.id.iv_niudan);
        assertTrue(list instanceof NiudanListActivity);
        assertTrue(Screens.waitFor(() -> shows(list, 0, "礼包")));
        return list;
    }

    /** Opens the points gacha (the list's second row) and picks the exchange dialog's item. */
    private GachaActivity exchange(Activity list, int item) {
        assertTrue(Screens.waitFor(() -> shows(list, 1, "扭蛋")));
        row(list, 1).performClick();
        GachaActivity gacha = (GachaActivity) Screens.follow(list);
        assertTrue(Screens.waitFor(() -> gacha.points >= 0 && left(gacha, 0)));
        gacha.findViewById(R.id.iv_gacha_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return gacha;
    }

    @Test
    public void preRegisterThenBuyDrawsWithPointsAndDraw() throws Exception {
        Activity list = list("13900003001", 100);
        row(list, 0).performClick();
        assertTrue(Screens.waitFor(() -> shows(list, 0, "扭蛋")));
        GachaActivity gacha = exchange(list, 1); // 5 draws for 80 points
        assertTrue(Screens.waitFor(() -> left(gacha, 5)));
        assertEquals(20, gacha.points);
        gacha.findViewById(R.id.iv_gacha_button).performClick();
        assertTrue(Screens.waitFor(() -> left(gacha, 4) && gacha.resultDialog.isShowing()));
        gacha.resultDialog.findViewById(R.id.bt_again).performClick();
        assertTrue(Screens.waitFor(() -> left(gacha, 3)));
        assertEquals(20, SignActivityTest.serverUser(server, "13900003001").getInt("points"));
    }

    @Test
    public void tooFewPointsBuyNoDraws() throws Exception {
        GachaActivity gacha = exchange(list("13900003002", 50), 1);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("积分不足")));
        assertTrue(left(gacha, 0));
    }

    @Test
    public void sharingAfterTheDailyDrawGivesAnExtraDraw() throws Exception {
        SettingActivityTest.login(server, "13900003004");
        // as the Discover banner opens a gacha: by id
        GachaActivity gacha = (GachaActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), GachaActivity.class).putExtra("id", 1));
        assertTrue(Screens.waitFor(() -> left(gacha, 1) && gacha.typeOneShares.size() > 0)); // with the share templates
        gacha.findViewById(R.id.iv_gacha_button).performClick();
        assertTrue(Screens.waitFor(() -> left(gacha, 0) && gacha.resultDialog.isShowing()));
        gacha.resultDialog.findViewById(R.id.bt_again).performClick(); // no draws left: share
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Weibo
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> left(gacha, 1)));
        assertTrue(ShadowToast.showedToast("扭蛋成功，快去我的轻客里查看吧"));
    }

    @Test
    public void awardListGroupsTheAwardsByStars() {
        ArrayList<GachaAward> awards = new Gson().fromJson("[{\"star\":3,\"img\":\"a\"},{\"star\":5,\"img\":\"b\"},{\"star\":3,\"img\":\"c\"}]",
                new TypeToken<ArrayList<GachaAward>>() {}.getType());
        Activity list = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), NewAwardListActivity.class)
                .putParcelableArrayListExtra("awardList", awards));
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> recycler.getChildCount() == 2));
        assertEquals(5, ((ViewGroup) recycler.getChildAt(0).findViewById(R.id.stars)).getChildCount());
        assertEquals(3, ((ViewGroup) recycler.getChildAt(1).findViewById(R.id.stars)).getChildCount());
        assertEquals(1, ((ViewGroup) recycler.getChildAt(1).findViewById(R.id.images)).getChildCount()); // one row of two
    }
}
