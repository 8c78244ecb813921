package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.bean.WeiboFollowing;
import com.evtemex.www.ui.activity.SettingActivityTest;

import java.util.Arrays;
import java.util.Collections;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Inviting friends the older way, from the person tab's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class, qualifiers = "h1200dp")
public class InviteFriendsActivityTest {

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

    static void tap(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void invitesBySmsWechatAndWeibo() throws Exception {
        JSONObject ann = LittleNoteActivityTest.user(server, "13900001511", "Ann");
        PhoneBook.with("Cat", "139-0000 1512", "Dan", "13900001513");
        MainActivity main = LittleNoteActivityTest.home(ann);
        Activity person = Screens.launch(new Intent(main, PersonActivity.class));
        tap((ListView) person.findViewById(R.id.listview), 2);
        Activity invite = Screens.follow(person);
        ListView options = (ListView) invite.findViewById(R.id.shareList);
        assertEquals(6, options.getAdapter().getCount());

        tap(options, 2); // WeChat
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("发送成功")));

        tap(options, 0);
        Activity contacts = Screens.follow(invite);
        ListView phones = (ListView) contacts.findViewById(R.id.conflict_listview);
        assertTrue(Screens.describe(contacts), Screens.visibleTexts(contacts).containsAll(Arrays.asList("Cat", "13900001512", "Dan")));
        phones.performItemClick(phones.getChildAt(0), 0, 0);
        contacts.findViewById(R.id.tb_right_button).performClick();
        Intent sms = shadowOf(contacts).getNextStartedActivityForResult().intent;
        assertEquals("13900001512;", sms.getStringExtra("address"));
        String template = SettingActivityTest.call("GET", "/share/template").getJSONObject("data").getString("appSMSShareContent");
        assertEquals(template, sms.getStringExtra("sms_body")); // the home stored it
        shadowOf(contacts).receiveResult(sms, Activity.RESULT_OK, null);
        assertTrue(ShadowToast.showedToast("短信发送成功"));

        ShareSDK.getPlatform(SinaWeibo.NAME).setAccount("wb1", "Ann", "");
        tap(options, 1);
        Activity weibo = Screens.follow(invite);
        assertTrue(Screens.waitFor(() -> ((ListView) weibo.findViewById(R.id.lv_user)).getAdapter() != null));
        weibo.findViewById(R.id.tb_right_button).performClick(); // nobody picked: nothing to post
        assertTrue(weibo.isFinishing());
    }

    @Test
    public void aTappedWeiboFriendShowsChecked() {
        ShareSDK.getPlatform(SinaWeibo.NAME).setAccount("wb2", "Eve", "");
        WeiboFriendsActivity weibo = (WeiboFriendsActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), WeiboFriendsActivity.class));
        ListView friends = (ListView) weibo.findViewById(R.id.lv_user);
        assertTrue(Screens.waitFor(() -> friends.getAdapter() != null));
        WeiboFollowing fay = new WeiboFollowing();
        fay.setName("Fay");
        weibo.handleMessage(Message.obtain(null, 0, Collections.singletonList(fay))); // a page, as the platform's reply hands it on
        tap(friends, 0);
        assertTrue(((CheckBox) friends.getAdapter().getView(0, null, friends).findViewById(R.id.follow_edit)).isChecked());
    }
}
