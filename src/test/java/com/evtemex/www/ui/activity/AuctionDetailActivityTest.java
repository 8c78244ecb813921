package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Auctions from the Discover tab: bid on a running one, be reminded of one not started. */
@RunWith(RobolectricTestRunner.class)
public class AuctionDetailActivityTest {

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

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the auction list: the row of auction 2 (not started), then that of auction 1 (bidding). */
    static LinearLayout auctions(BackendServer server, String phone) throws Exception {
        Activity list = SignActivityTest.fromDiscover(SettingActivityTest.login(server, phone), R.id.iv_auction);
        assertTrue(list instanceof AuctionActivity);
        LinearLayout rows = (LinearLayout) list.findViewById(R.id.ll_content);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 2));
        return rows;
    }

    /** Opens the running auction from its row. */
    static AuctionDetailActivity enter(LinearLayout rows) {
        assertEquals("进入拍卖", text(rows.getChildAt(1), R.id.tv_auction_note));
        rows.getChildAt(1).findViewById(R.id.ll_aauction).performClick();
        AuctionDetailActivity detail = (AuctionDetailActivity) Screens.follow((Activity) rows.getContext());
        assertTrue(Screens.waitFor(() -> detail.tv_nowprice.getText().toString().equals("100.0")));
        return detail;
    }

    @Test
    public void bidRaisesThePriceAndEntersTheRecord() throws Exception {
        AuctionDetailActivity detail = enter(auctions(server, "13900003201"));
        detail.findViewById(R.id.tv_fare).performClick();
        assertEquals("110.0", detail.tv_myprice.getText().toString());
        Screens.waitFor(() -> true);
        detail.findViewById(R.id.btn_bid).performClick();
        assertTrue(Screens.waitFor(() -> detail.tv_nowprice.getText().toString().equals("110.0")));
        Screens.waitFor(() -> true);
        detail.findViewById(R.id.tv_price_record).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ListView bids = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, bids.getAdapter().getCount());
        assertTrue(bids.getAdapter().getItem(0).toString().endsWith("  110.0"));
    }

    @Test
    public void remindOfAnAuctionNotStarted() throws Exception {
        View row = auctions(server, "13900003202").getChildAt(0);
        assertEquals("开拍提醒", text(row, R.id.tv_auction_note));
        row.findViewById(R.id.ll_aauction).performClick();
        assertFalse(row.findViewById(R.id.ll_aauction).isEnabled());
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("开拍提醒")));
    }

    @Test
    public void bidUnderAnotherUsersNewBidIsRefusedAndTheRefreshShowsIt() throws Exception {
        AuctionDetailActivity detail = enter(auctions(server, "13900003203"));
        JSONObject other = SettingActivityTest.loginReply(server, "13900003204");
        SettingActivityTest.call("POST", "/auction/1/bid?newPrice=110&userID=" + other.getInt("userID") + "&userToken=" + other.getString("userToken"));
        detail.findViewById(R.id.tv_fare).performClick();
        Screens.waitFor(() -> true);
        detail.findViewById(R.id.btn_bid).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("出价不能低于120.0")));
        // the screen reloads the price every 10 s
        assertTrue(Screens.waitFor(() -> detail.tv_nowprice.getText().toString().equals("110.0"))
                || Screens.waitFor(() -> detail.tv_nowprice.getText().toString().equals("110.0")));
    }
}
