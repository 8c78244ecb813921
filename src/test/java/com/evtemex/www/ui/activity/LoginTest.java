package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login choice that the main screen opens while nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true); // runs ButterKnife's re-enabling of clicks, which is static too
        NewleApplication.getInstance().logout(null); // the session and chat singletons outlive the test
    }

    private Activity openLogin() {
        Activity login = Screens.follow(Screens.launch(new Intent(app, MainActivity.class)));
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void browseReturnsToTheMainScreenLoggedOut() throws Exception {
        openLogin().findViewById(R.id.suibian).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the main screen under the login screen comes back (onNewIntent), clearing the login screen over it
        ActivityInfo info = app.getPackageManager().getActivityInfo(next.getComponent(), PackageManager.GET_META_DATA);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        assertFalse(UserSession.getInstance().isLoggedIn(app));
    }

    @Test
    public void weiboLoginStoresTheSessionAndOpensMain() {
        ShareSDK.getPlatform(SinaWeibo.NAME).setAccount("wb-42", "微博用户", "http://img/wb.png");
        openLogin().findViewById(R.id.weibo_login).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        UserSession session = UserSession.getInstance();
        assertEquals(2, session.getLoginState(app));
        assertEquals("微博用户", session.getNickName(app));
        assertTrue(session.getUserToken(app).length() > 0);
        assertTrue(NewleApplication.getInstance().isLoggedIn());
    }

    @Test
    public void wechatButtonShowsOnlyWithWechatInstalled() {
        assertEquals(View.GONE, openLogin().findViewById(R.id.wechat_login).getVisibility());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        assertEquals(View.VISIBLE, Screens.launch(new Intent(app, LoginActivity.class)).findViewById(R.id.wechat_login).getVisibility());
    }

    @Test
    public void thirdPartyLoginWithoutAccountShowsTheError() {
        ShareSDK.getPlatform(QQ.NAME).removeAccount();
        openLogin().findViewById(R.id.qq_login).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("授权失败：no QQ account on this device")));
        assertFalse(UserSession.getInstance().isLoggedIn(app));
    }
}
