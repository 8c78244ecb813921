package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MineFragmentTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Inviting friends from the settings: my code, a friend's code entered, the SMS invite carrying my code. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() throws Exception {
        java.lang.reflect.Field client = com.zhy.http.okhttp.request.OkHttpRequest.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        Screens.waitFor(() -> calls.runningCallsCount() == 0); // the screens' loads end here, not in the next test
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    /** The invite screen with my code shown. */
    static InviteFriendActivity invite(BackendServer server) throws Exception {
        Activity setting = MineFragmentTest.setting(server);
        setting.findViewById(R.id.invitefriend).performClick();
        InviteFriendActivity invite = (InviteFriendActivity) Screens.follow(setting);
        assertTrue(Screens.waitFor(() -> invite.tv_invitecode.getText().length() > 0));
        return invite;
    }

    /** Enters a code on the fill-code screen; the screen. */
    static Activity fill(InviteFriendActivity invite, String code) {
        invite.findViewById(R.id.tv_beinvided).performClick();
        Activity fill = Screens.follow(invite);
        ((EditText) fill.findViewById(R.id.et_code)).setText(code);
        fill.findViewById(R.id.tv_confirm).performClick();
        return fill;
    }

    @Test
    public void friendsCodeRewardsTheInviter() throws Exception {
        JSONObject friend = SettingActivityTest.loginReply(server, "13900000032");
        Activity fill = fill(invite(server), friend.getString("inviteCode"));
        assertTrue(Screens.waitFor(fill::isFinishing));
        assertEquals(200, SettingActivityTest.call("GET", "/user/" + friend.getInt("ID") + "/baseInfo").getJSONObject("data").getInt("points"));
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        Activity fill = fill(invite(server), "NOSUCH");
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("邀请码无效")));
        assertFalse(fill.isFinishing());
    }

    @Test
    public void smsInviteCarriesMyCode() throws Exception {
        InviteFriendActivity invite = invite(server);
        String code = invite.tv_invitecode.getText().toString();
        invite.findViewById(R.id.tv_invide).performClick();
        InviteFriendWebActivity web = (InviteFriendWebActivity) Screens.follow(invite);
        assertTrue(Screens.waitFor(() -> web.shareInfo != null));
        shadowOf(NewleApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        GridView grid = web.gv_invite_friends;
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        Activity contacts = Screens.follow(web);
        contacts.findViewById(R.id.right).performClick();
        Intent sms = shadowOf(contacts).getNextStartedActivity();
        assertTrue(sms.getStringExtra("sms_body").contains(code));
    }
}
