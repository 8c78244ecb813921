package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying for a won auction: the address given on the way, the order left unpaid by the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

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

    /** The server's auction 1. */
    private JSONObject auction() {
        try {
            Field f = BackendServer.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(server);
            Method m = store.getClass().getDeclaredMethod("get", String.class, int.class);
            m.setAccessible(true);
            return (JSONObject) m.invoke(store, "auction", 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Wins auction 1 at the buyout price and opens its payment from the user's auctions. */
    private ActivityController<PayActivity> win(String phone) throws Exception {
        AuctionDetailActivity detail = AuctionDetailActivityTest.enter(AuctionDetailActivityTest.auctions(server, phone));
        while (!detail.tv_myprice.getText().toString().equals("1000.0")) { // up to the buyout price
            detail.findViewById(R.id.tv_fare).performClick();
            Screens.waitFor(() -> true);
        }
        detail.findViewById(R.id.btn_bid).performClick();
        Dialog[] won = new Dialog[1];
        assertTrue(Screens.waitFor(() -> (won[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog));
        ((AlertDialog) won[0]).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity record = Screens.follow(detail);
        LinearLayout rows = (LinearLayout) record.findViewById(R.id.ll_myauction);
        assertTrue(Screens.waitFor(() -> rows.getChildCount() == 1));
        TextView payButton = (TextView) rows.getChildAt(0).findViewById(R.id.tv_pay);
        assertEquals("在线支付", payButton.getText().toString());
        payButton.performClick();
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, Screens.nextStarted()).setup();
        assertTrue(Screens.waitFor(() -> controller.get().tv_money.getText().toString().equals("1000.0")));
        return controller;
    }

    @Test
    public void wonAuctionTakesAnAddressAndStaysUnpaid() throws Exception {
        ActivityController<PayActivity> controller = win("13900003301");
        PayActivity pay = controller.get();

        pay.findViewById(R.id.iv_edit).performClick();
        Activity address = Screens.follow(pay);
        ((EditText) address.findViewById(R.id.et_contact)).setText("张三");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13900003301");
        ((EditText) address.findViewById(R.id.et_detail_info)).setText("幸福路1号");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(address);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(address); // away and back: the typed text stays
        address.findViewById(R.id.btn_adda_OK).performClick();
        assertTrue(Screens.waitFor(address::isFinishing));
        controller.pause().resume(); // back on the payment screen
        assertTrue(Screens.waitFor(() -> pay.tv_address.getText().toString().equals("北京市北京市东城区幸福路1号")));
        assertEquals("张三", pay.tv_username.getText().toString());

        pay.findViewById(R.id.btn_pay).performClick(); // WeChat Pay, the default
        assertTrue(Screens.waitFor(() -> auction().has("payorderID")));
        JSONObject shipping = auction().getJSONObject("shipping");
        assertEquals("张三", shipping.getString("userName"));
        assertEquals("北京市北京市东城区幸福路1号", shipping.getString("address"));
        assertFalse(pay.isFinishing());
        Screens.waitFor(() -> true);
        pay.findViewById(R.id.rl_zfbpay).performClick(); // Alipay: no key to sign the order with
        Screens.waitFor(() -> true);
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(Screens.waitFor(() -> auction().optInt("paytype") == 2));
        Screens.waitFor(() -> false);
        assertFalse(pay.isFinishing());
        assertFalse(auction().optBoolean("paid"));
    }

    @Test
    public void noOrderWithoutAnAddress() throws Exception {
        PayActivity pay = win("13900003302").get();
        assertTrue(Screens.waitFor(() -> pay.userInfo != null));
        assertEquals("", pay.tv_address.getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("缺少参数 userName")));
        assertFalse(auction().has("payorderID"));
    }
}
