package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtemex.www.Screens;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Weekly picks: the server's page in the WebView, whose bridge opens an article. Nothing in the main code starts this
 * screen, so the test opens it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyChoiceActivityTest {

    @After
    public void settle() {
        Screens.waitFor(() -> true);
    }

    @Test
    public void pageLoadsAndBridgeOpensArticle() throws Exception {
        Screens.startBackend();
        WeeklyChoiceActivity weekly = (WeeklyChoiceActivity) Screens.launch(
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WeeklyChoiceActivity.class));
        String url = shadowOf(weekly.webView).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("每周精选"));
        }
        ((WeeklyChoiceActivity.ArticleJsInterface) shadowOf(weekly.webView).getJavascriptInterface("Android")).articleDetail("7");
        Intent article = Screens.nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(7, article.getIntExtra("id", 0));
    }
}
