package com.evtemex.www.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evtemex.server.BackendServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackendLoginTest {

    static JSONObject call(String method, String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void smsLoginSavesASessionWhoseTokenTheServerAccepts() throws Exception {
        BackendServer server = BackendServer.start();
        ApiUrls.baseUrl = server.baseUrl();
        Context context = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance();
        String phone = "13900001234";
        call("GET", ApiUrls.buildUrl(context, "/user/smsValidCode", false) + "&mobilePhone=" + phone, null);
        assertEquals(400, call("POST", ApiUrls.buildUrl(context, "/user/login", false),
                "mobilePhone=" + phone + "&smsValidCode=x").getInt("status"));
        JSONObject login = call("POST", ApiUrls.buildUrl(context, "/user/login", false),
                "mobilePhone=" + phone + "&smsValidCode=" + server.smsCode(phone));
        session.saveLoginState(context, 1, login.getJSONObject("data"));
        int userId = session.getUserId(context);

        assertEquals(200, call("PUT", ApiUrls.getNickNameUrl(context, userId), "nickName=Mika").getInt("status"));
        JSONObject profile = call("GET", ApiUrls.getUserBaseInfoUrl(context, userId), null).getJSONObject("data");
        assertEquals("Mika", profile.getString("nickName"));
        assertEquals(phone, profile.getString("mobilePhone"));

        session.saveLoginState(context, 0, null);
        assertEquals(401, call("PUT", ApiUrls.getNickNameUrl(context, userId), "nickName=Kai").getInt("status"));
        server.stop();
    }
}
