package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older sign-in's rules: a wrong SMS code, and a third-party account that the share SDK hands over. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity screen = Screens.launch(new Intent(app, PhoneLoginActivity.class));
        SplashActivityTest.enterCode(server, screen, false);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("验证码错误")));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void weiboAccountWithNameAndAvatarGoesOnToTags() throws Exception {
        ShareSDK.getPlatform(SinaWeibo.NAME).setAccount("wb-7", "微博新人", "http://img/wb7.png");
        Activity third = Screens.launch(new Intent(app, ThirdLoginActivity.class));
        third.findViewById(R.id.sina_button).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(third).getNextStartedActivity()) != null));
        assertEquals(TagsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("微博新人", new JSONObject(next[0].getStringExtra("dataJson")).getString("nickName"));
    }
}
