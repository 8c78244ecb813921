package com.evtemex.www.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;

import com.easemob.chat.EMChatManager;
import com.evtemex.www.NewleApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    static JSONObject loginData(int userId, String token) throws Exception {
        return new JSONObject().put("imID", "im" + userId).put("imPassword", "pw").put("imUUID", "uuid")
                .put("userType", 1).put("userID", userId).put("userToken", token).put("mobilePhone", "13800000000")
                .put("pushID", "").put("nickName", "nick").put("avatar", "").put("tags", "")
                .put("isFirstLogin", false).put("isMobileValid", true);
    }

    @Test
    public void loginStateIsKeptAndClearedByLogout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance();
        session.saveLoginState(context, 1, loginData(7, "tok"));
        assertTrue(session.isLoggedIn(context));
        assertEquals(7, session.getUserId(context));
        assertEquals("tok", session.getUserToken(context));
        assertEquals("13800000000", session.getMobilePhone(context));

        // the app counts as logged in only once the chat account is too
        NewleApplication app = NewleApplication.getInstance();
        assertFalse(app.isLoggedIn());
        EMChatManager.getInstance().login("im7", "pw", null);
        assertTrue(app.isLoggedIn());

        app.logout(null);
        assertFalse(app.isLoggedIn());
        assertFalse(session.isLoggedIn(context));
        assertEquals(-1, session.getUserId(context));
        assertEquals("", session.getUserToken(context));
    }

    @Test(expected = RuntimeException.class)
    public void loginStateOutOfRangeIsRefused() {
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 5, null);
    }

    @Test
    public void tokenIsSentOnlyWhenLoggedIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserSession.getInstance().saveLoginState(context, 0, null);
        String params = ClientParams.buildParams(context);
        assertFalse(params.contains("userID="));
        assertTrue(params.startsWith("pt=android&pi=com.evtemex.www&"));

        UserSession.getInstance().saveLoginState(context, 2, loginData(9, "abc"));
        params = ClientParams.buildParams(context);
        assertTrue(params.contains("&userID=9&userToken=abc&"));
        assertTrue(ApiUrls.getArticleUrl(context, 3).startsWith(ApiUrls.baseUrl + "2/article/3?pt=android"));
    }
}
