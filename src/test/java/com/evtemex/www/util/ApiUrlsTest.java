package com.evtemex.www.util;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    private final String defaultBase = ApiUrls.baseUrl;

    @After
    public void restoreBase() {
        ApiUrls.baseUrl = defaultBase;
    }

    @Test
    public void pagesAndCallersOwnQueryFollowTheBaseSetting() {
        ApiUrls.baseUrl = "http://127.0.0.1:8080/api/";
        assertEquals("http://127.0.0.1:8080/static/invite.html", ApiUrls.getBaseUrl() + "/static/invite.html");

        Uri uri = Uri.parse(ApiUrls.userUrl(RuntimeEnvironment.getApplication(), "5/favorites?type=1"));
        assertEquals("/api/2/user/5/favorites", uri.getPath());
        assertEquals("1", uri.getQueryParameter("type"));
        assertEquals("android", uri.getQueryParameter("pt"));
    }
}
