package com.evtemex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.evtemex.server.BackendServer;
import com.evtemex.www.common.UserDefault;
import com.evtemex.www.common.UserInfo;
import com.evtemex.www.util.ApiUrls;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

/** The root package's web-based version: its screens started directly, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RootVersionTest.RealTabHost.class, RootVersionTest.RealTabSpec.class})
public class RootVersionTest {
    /** Robolectric's ShadowTabHost keeps tabs in a list and adds no tab views: these let TabHost run its own code. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }


    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request to the server's older /api/* paths, as the app sends them. */
    private static JSONObject api(String method, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        }
    }

    private JSONObject register(String phone) throws Exception {
        api("GET", "user/smsValidCode?mobilePhone=" + phone);
        return api("POST", "user/register/mobilePhone?mobilePhone=" + phone + "&password=abc123&smsValidCode="
                + server.smsCode(phone)).getJSONObject("data");
    }

    /** Registers the phone and stores the user as LoginActivity does. */
    private JSONObject loggedIn(String phone) throws Exception {
        JSONObject data = register(phone);
        UserInfo user = new UserInfo();
        user.setUserID(data.getInt("userID"));
        user.setUserToken(data.getString("userToken"));
        user.setMobilePhone(phone);
        UserDefault.setUserDefault(RuntimeEnvironment.getApplication(), user);
        return data;
    }

    private static int loginStatus(String phone, String password) throws Exception {
        return api("POST", "user/login/mobilePhone?mobilePhone=" + phone + "&password=" + password).getInt("status");
    }

    private static Activity start(Class<? extends Activity> screen) {
        return Screens.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static boolean toasted(String text) {
        return Screens.waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Types the phone, asks for a code and types the code the server sent. */
    private void sendCode(Activity screen, String phone) {
        type(screen, R.id.mobilePhone, phone);
        screen.findViewById(R.id.sendSmsValidCode_btn).performClick();
        assertTrue(toasted("已将验证码短信发送到您的手机"));
        assertFalse(screen.findViewById(R.id.sendSmsValidCode_btn).isEnabled());
        type(screen, R.id.smsValidCode, server.smsCode(phone));
    }

    private static BaseFragment tab(FragmentActivity main, String tag) {
        return (BaseFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void loginWithPhoneAndPasswordOpensTheTabs() throws Exception {
        JSONObject user = register("13800000001");
        Activity login = start(LoginActivity.class);
        type(login, R.id.mobilePhone, "13800000001");
        type(login, R.id.password, "abc123");
        login.findViewById(R.id.mobile_login_submit_btn).performClick();
        Activity main = Screens.follow(login);
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
        UserInfo stored = UserDefault.getUserDefault(login);
        assertEquals(user.getInt("userID"), stored.getUserID());
        assertFalse(stored.getUserToken().isEmpty());
        assertEquals("13800000001", stored.getMobilePhone());
    }

    @Test
    public void loginChecksThePhoneAndShowsTheServersMessage() throws Exception {
        register("13800000002");
        Activity login = start(LoginActivity.class);
        type(login, R.id.mobilePhone, "1380000");
        type(login, R.id.password, "abc123");
        login.findViewById(R.id.mobile_login_submit_btn).performClick();
        assertTrue(toasted("手机号码格式不正确"));
        type(login, R.id.mobilePhone, "13800000002");
        type(login, R.id.password, "wrong1");
        login.findViewById(R.id.mobile_login_submit_btn).performClick();
        assertTrue(toasted("手机号或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, UserDefault.getUserDefault(login).getUserID());
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        Activity register = start(RegisterActivity.class);
        sendCode(register, "13800000003");
        type(register, R.id.password, "abc123");
        register.findViewById(R.id.mobile_login_submit_btn).performClick();
        assertTrue(Screens.follow(register) instanceof MainActivity);
        assertTrue(UserDefault.getUserDefault(register).getUserID() > 0);
        assertEquals(0, loginStatus("13800000003", "abc123"));
    }

    @Test
    public void registerRefusesAPhoneThatExists() throws Exception {
        register("13800000004");
        Activity register = start(RegisterActivity.class);
        type(register, R.id.mobilePhone, "13800000004");
        register.findViewById(R.id.sendSmsValidCode_btn).performClick();
        assertTrue(toasted("该手机号已注册"));
        assertTrue(register.findViewById(R.id.sendSmsValidCode_btn).isEnabled());
    }

    @Test
    public void changeAForgottenPassword() throws Exception {
        register("13800000005");
        Activity change = start(ChangePasswrodActivity.class);
        sendCode(change, "13800000005");
        type(change, R.id.password, "newpass1");
        change.findViewById(R.id.mobile_login_submit_btn).performClick();
        assertTrue(Screens.follow(change) instanceof MainActivity);
        assertEquals(0, loginStatus("13800000005", "newpass1"));
        assertTrue(loginStatus("13800000005", "abc123") != 0);
    }

    @Test
    public void setTheMobilePhone() throws Exception {
        loggedIn("13800000006");
        Activity set = start(SetMobileActivity.class);
        sendCode(set, "13800000016");
        set.findViewById(R.id.mobile_login_submit_btn).performClick();
        assertTrue(Screens.follow(set) instanceof MainActivity);
        assertEquals(0, loginStatus("13800000016", "abc123"));
    }

    @Test
    public void theFourTabsShowTheirPages() throws Exception {
        JSONObject user = loggedIn("13800000007");
        MainActivity main = (MainActivity) start(MainActivity.class);
        String[] tags = {"home", "news", "me", "help"};
        String[] pages = {"/static/home.html", "/static/news.html", null, "/static/help.html"};
        for (int i = 0; i < tags.length; i++) {
            ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(i).performClick();
            String tag = tags[i];
            assertTrue(Screens.waitFor(() -> tab(main, tag) != null && tab(main, tag).fragmentList.get(0).getView() != null));
            BaseChildFragment page = tab(main, tag).fragmentList.get(0);
            if (pages[i] == null) {
                assertTrue(page instanceof MeFragment);
                continue;
            }
            String url = lastUrl(page.webView);
            assertTrue(url, url.startsWith(server.host + pages[i] + "?userID=" + user.getInt("userID") + "&userToken="));
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
        }
    }

    @Test
    public void pageCallbacksReachMainActivity() throws Exception {
        loggedIn("13800000008");
        MainActivity main = (MainActivity) start(MainActivity.class);
        BaseFragment home = tab(main, "home");
        WebView first = home.fragmentList.get(0).webView;
        WebViewInterFace bridge = (WebViewInterFace) shadowOf(first).getJavascriptInterface("newleAndroidInterFace");
        bridge.reload();
        assertTrue(Screens.waitFor(() -> shadowOf(first).getReloadInvocations() == 1));

        bridge.loadUrl("/static/news.html");
        assertTrue(Screens.waitFor(() -> home.fragmentList.size() == 2 && home.viewPager.getCurrentItem() == 1));
        BaseChildFragment next = home.fragmentList.get(1);
        assertTrue(next instanceof HomeFirstWebViewFragment);
        assertTrue(Screens.waitFor(() -> next.webView != null && lastUrl(next.webView).contains("/static/news.html?")));

        bridge.showFragment("myaward");
        assertTrue(Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof MyAwardFragment));
        WebView award = ((MyAwardFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent)).webView;
        assertTrue(lastUrl(award).startsWith(server.host + "/myaward?"));
    }

    @Test
    public void shareReportsBackAndReloadsThePage() throws Exception {
        JSONObject user = loggedIn("13800000009");
        HttpURLConnection post = (HttpURLConnection) new URL(ApiUrls.baseUrl + "2/article?userID=" + user.getInt("userID")
                + "&userToken=" + user.getString("userToken") + "&content=hi").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
        post.getOutputStream().write("--b\r\nContent-Disposition: form-data; name=\"photo1\"; filename=\"a.jpg\"\r\n\r\njpg\r\n--b--\r\n".getBytes("UTF-8"));
        int topic = new JSONObject(new String(post.getInputStream().readAllBytes(), "UTF-8")).getJSONObject("data").getInt("ID");
        MainActivity main = (MainActivity) start(MainActivity.class);
        WebView first = tab(main, "home").fragmentList.get(0).webView;
        WebViewInterFace bridge = (WebViewInterFace) shadowOf(first).getJavascriptInterface("newleAndroidInterFace");
        bridge.share(new JSONObject().put("url", "http://example.invalid/t").put("message", "hi").put("weiboImg", "img/a.png")
                .put("wechatMessage", "hi").put("wechatImg", "img/a.png").put("targetID", topic).put("targetType", 0).toString());
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0); // Weibo
        assertTrue(Screens.waitFor(() -> shadowOf(first).getReloadInvocations() == 1));
    }

    @Test
    public void logoutFromTheMeTab() throws Exception {
        loggedIn("13800000010");
        MainActivity main = (MainActivity) start(MainActivity.class);
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildAt(2).performClick();
        assertTrue(Screens.waitFor(() -> tab(main, "me") != null && tab(main, "me").fragmentList.get(0).getView() != null));
        tab(main, "me").fragmentList.get(0).getView().findViewById(R.id.logout_btn).performClick();
        assertEquals(0, UserDefault.getUserDefault(main).getUserID());
        assertTrue(main.isFinishing());
        assertTrue(Screens.follow(main) instanceof LoginActivity);
    }
}
