package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points from the discover tab: the prize grid, a prize's detail, its exchange, the records, the ways to earn. */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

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

    /** Taps the discover tab, then the entry of the given id; the screen that opens. */
    static Activity discover(Activity main, int entry) {
        main.findViewById(R.id.tab_discover).performClick();
        Screens.waitFor(() -> true);
        main.findViewById(entry).performClick();
        return Screens.follow(main);
    }

    /** Clicks row i of the screen's list once it shows. */
    static void clickRow(Activity a, int i) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler);
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i));
        list.scrollToPosition(i);
        Screens.waitFor(() -> true);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Clicks the first shown view of the screen with the text. */
    static void clickText(Activity a, String text) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(a.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()) && v.isShown()) {
                v.performClick();
                return;
            }
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no " + text + " in " + Screens.describe(a));
    }

    @Test
    public void exchangeAPrizeShowsItInRecords() throws Exception {
        JSONObject friend = SettingActivityTest.loginReply(server, "13900003402");
        Activity main = SettingActivityTest.login(server, "13900003401");
        int id = UserSession.getInstance().getUserId(main);
        String me = id + "/inviteCode?userID=" + id + "&userToken=" + UserSession.getInstance().getUserToken(main);
        String code = SettingActivityTest.call("GET", "/user/" + me).getJSONObject("data").getString("inviteCode");
        SettingActivityTest.call("POST", "/user/" + friend.getInt("userID") + "/invitedCode?userID=" + friend.getInt("userID") + "&userToken="
                + friend.getString("userToken") + "&invitedCode=" + code); // the friend's invite earns me 200 points
        Activity score = discover(main, R.id.iv_score);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(score).contains("200")));
        clickRow(score, 2); // the list is newest first
        Activity detail = Screens.follow(score);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("限定明信片")));
        detail.findViewById(R.id.btn_exchange).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity records = Screens.follow(detail);
        assertTrue(records instanceof RecordActivity);
        assertTrue(Screens.waitFor(() -> Screens.describe(records).contains("限定明信片")));
        ((ScoreActivity) score).getScoreView.performClick(); // the list header (scrolled off by clickRow)
        Activity earn = Screens.follow(score);
        clickRow(earn, 2);
        assertEquals(SignActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void tooFewPointsExchangesNothing() throws Exception {
        Activity score = discover(SettingActivityTest.login(server, "13900003403"), R.id.iv_score);
        ScoreActivity grid = (ScoreActivity) score;
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() > 1));
        int prizes = grid.getAdapter().getItemCount();
        grid.getAdapter().removeItem(0);
        grid.refresh(); // the first page again, as a pull to refresh asks for it
        assertTrue(Screens.waitFor(() -> grid.getAdapter().getItemCount() >= prizes));
        assertEquals(prizes, grid.getAdapter().getItemCount());
        clickRow(score, 2);
        Activity detail = Screens.follow(score);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("限定明信片")));
        detail.findViewById(R.id.btn_exchange).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("积分不足")));
        assertEquals(null, Screens.nextStarted());
    }
}
