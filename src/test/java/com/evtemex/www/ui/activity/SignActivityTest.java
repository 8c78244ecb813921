package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in from the Discover tab: draw a card; remedy a missed day. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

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

    /** Opens the screen that the Discover tab's entry starts. */
    static Activity fromDiscover(Activity main, int entry) {
        main.findViewById(R.id.tab_discover).performClick();
        Screens.waitFor(() -> true);
        main.findViewById(entry).performClick();
        return Screens.follow(main);
    }

    /** The server's record of the user of the phone (to give a user a sign-in history). */
    static JSONObject serverUser(BackendServer server, String phone) throws Exception {
        Field f = BackendServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Method m = store.getClass().getDeclaredMethod("userBy", String.class, String.class);
        m.setAccessible(true);
        return (JSONObject) m.invoke(store, "mobilePhone", phone);
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void drawingACardSignsInAndEarnsPoints() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900002901");
        Activity sign = fromDiscover(main, R.id.iv_sign);
        assertTrue(sign instanceof SignActivity);
        assertTrue(Screens.waitFor(() -> text(sign, R.id.tv_sign).equals("打开你的命运吧")));
        sign.findViewById(R.id.fl_card2).performClick();
        assertTrue(Screens.waitFor(() -> text(sign, R.id.tv_sign).equals("你的命运已被打开")));
        assertFalse(sign.findViewById(R.id.fl_card1).isEnabled());
        assertTrue(serverUser(server, "13900002901").getInt("points") > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        View dot = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("发现").getView().findViewById(R.id.red_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        shadowOf(main).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals(View.GONE, dot.getVisibility()); // back on the Discover tab
        assertEquals(View.GONE, main.findViewById(R.id.discover_red_dot).getVisibility());
        // the next visit shows today's card drawn
        Activity again = Screens.launch(sign.getIntent());
        assertTrue(Screens.waitFor(() -> text(again, R.id.tv_sign).equals("你的命运已被打开")));
        assertFalse(again.findViewById(R.id.fl_card2).isEnabled());
    }

    /** Opens the sign-in of a new user who signed in two days ago and has the points; taps the remedy offer's "确定". */
    private Activity remedy(String phone, int points) throws Exception {
        Activity main = SettingActivityTest.login(server, phone);
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 2 * 86400_000L));
        serverUser(server, phone).put("_signDates", twoDaysAgo + ",").put("points", points);
        Activity sign = fromDiscover(main, R.id.iv_sign);
        Dialog[] offer = new Dialog[1];
        assertTrue(Screens.waitFor(() -> (offer[0] = ShadowDialog.getLatestDialog()) != null && offer[0].isShowing()));
        offer[0].findViewById(R.id.tv_sure).performClick();
        return sign;
    }

    @Test
    public void remedyRestoresTheStreakForTwentyPoints() throws Exception {
        SettingActivityTest.loginReply(server, "13900002904"); // no run: beaten
        SettingActivityTest.loginReply(server, "13900002905");
        String[] days = new String[4];
        for (int d = 1; d < 4; d++) {
            days[d] = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - d * 86400_000L));
        }
        serverUser(server, "13900002905").put("_signDates", days[1] + "," + days[2] + "," + days[3] + ","); // 3 days: not beaten
        Activity sign = remedy("13900002902", 30);
        assertTrue(Screens.waitFor(() -> text(sign, R.id.tv_note).startsWith("已经连续签到2天，打败了50.0%的")));
        assertEquals(10, serverUser(server, "13900002902").getInt("points"));
    }

    @Test
    public void remedyNeedsTwentyPoints() throws Exception {
        Activity sign = remedy("13900002903", 10);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("积分不足")));
        assertTrue(text(sign, R.id.tv_note).startsWith("还在等什么"));
        assertEquals(10, serverUser(server, "13900002903").getInt("points"));
    }
}
