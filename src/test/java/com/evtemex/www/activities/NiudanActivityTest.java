package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.activity.SettingActivityTest;
import com.evtemex.www.util.LoginHelper;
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

/** The older gacha tab: pre-register, draw, share for an extra draw, a gacha's awards, my gachas. */
@RunWith(RobolectricTestRunner.class)
public class NiudanActivityTest {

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

    /** Logs in with the server's login reply as the older login stores its session. */
    static void login(JSONObject data) throws Exception {
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 1, data);
        LoginHelper.login(RuntimeEnvironment.getApplication(), data.getString("imID"), data.getString("imPassword"));
        assertTrue(Screens.waitFor(() -> Screens.nextStarted() != null));
    }

    /**
     * A tab's screen, started with the intent the older MainActivity gives its tab (Robolectric's TabActivity and
     * TabHost stand-ins start no tab screen).
     */
    static Activity tab(Class<? extends Activity> screen) {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The list's shown row whose view with the id has the text, or null. */
    static View row(ListView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = (TextView) list.getChildAt(i).findViewById(id);
            if (v != null && v.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static NiudanActivity gachaTab() {
        NiudanActivity niudan = (NiudanActivity) tab(NiudanActivity.class);
        assertTrue(Screens.waitFor(() -> row(niudan.listView, R.id.item_gacha_title, "夏日扭蛋") != null));
        return niudan;
    }

    @Test
    public void preRegisterDrawShareForAnExtraDrawThenAwards() throws Exception {
        login(SettingActivityTest.loginReply(server, "13900005001"));
        NiudanActivity niudan = gachaTab();
        row(niudan.listView, R.id.item_gacha_title, "夏日扭蛋").findViewById(R.id.item_gacha_button).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_code) != null));
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_code)).getText().toString();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_gacha_button).performClick(); // confirm: to the draw
        GachaActivity gacha = (GachaActivity) Screens.follow(niudan);

        gacha.findViewById(R.id.gacha_button).performClick();
        assertTrue(Screens.waitFor(() -> gacha.awardDialog.isShowing()));
        gacha.awardDialog.findViewById(R.id.gacha_dialog_exchange).performClick();
        assertEquals("剩余0次", ((TextView) gacha.findViewById(R.id.gacha_remain_text)).getText().toString());
        // no draws left: the button offers a share for one more
        assertTrue(Screens.waitFor(() -> gacha.wechatShares.size() > 0)); // the share templates have arrived
        gacha.findViewById(R.id.gacha_button).performClick();
        assertTrue(gacha.shareDialog.isShowing());
        gacha.shareDialog.findViewById(R.id.share_qzone_friends).performClick();
        assertTrue(Screens.waitFor(() -> "剩余1次".equals(((TextView) gacha.findViewById(R.id.gacha_remain_text)).getText().toString())));
        assertTrue(ShadowToast.showedToast("分享到朋友圈成功"));

        gacha.findViewById(R.id.gacha_my_gacha_image).performClick();
        AwardListActivity awards = (AwardListActivity) Screens.follow(gacha);
        assertEquals(3, ((ListView) awards.findViewById(R.id.conflict_listview)).getAdapter().getCount()); // stars 5, 3, 1

        Activity person = tab(PersonActivity.class);
        ListView menu = (ListView) person.findViewById(R.id.listview);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        MyGachaActivity mine = (MyGachaActivity) Screens.follow(person);
        assertTrue(Screens.waitFor(() -> mine.awards.size() == 1));
        ListView list = (ListView) mine.findViewById(R.id.list_conversation);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("预约码：" + code, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.gacha_reserve_code)).getText().toString());
    }

    @Test
    public void aUserWithoutACheckedPhoneIsSentToCheckItToPreRegisterOrDraw() throws Exception {
        login(SettingActivityTest.loginReply(server, null)); // a WeChat user: no phone checked
        NiudanActivity niudan = gachaTab();
        row(niudan.listView, R.id.item_gacha_title, "夏日扭蛋").findViewById(R.id.item_gacha_button).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null)); // HTTP 449
        assertEquals(PhoneLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isValidate", false));

        row(niudan.listView, R.id.item_gacha_title, "积分扭蛋").findViewById(R.id.item_gacha_button).performClick();
        GachaActivity gacha = (GachaActivity) Screens.follow(niudan);
        gacha.findViewById(R.id.gacha_button).performClick();
        Intent validate = Screens.nextStarted();
        assertEquals(PhoneLoginActivity.class.getName(), validate.getComponent().getClassName());
        assertTrue(validate.getBooleanExtra("isValidate", false));
    }
}
