package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.RootVersionTest;
import com.evtemex.www.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Resources from the discover tab: a category's list, search, a resource's detail, its download handed to another app. */
@RunWith(RobolectricTestRunner.class)
public class ResourceActivityTest {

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

    @Test
    public void searchOpenAndDownload() throws Exception {
        Activity main = SettingActivityTest.login(server, "13900003801");
        Activity resources = ScoreActivityTest.discover(main, R.id.iv_resource);
        ((EditText) resources.findViewById(R.id.et_search)).setText("壁纸");
        resources.findViewById(R.id.tv_titleright).performClick();
        Activity found = Screens.follow(resources);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(found).contains("夏日壁纸")));
        ScoreActivityTest.clickRow(found, 0);
        Activity detail = Screens.follow(found);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("夏日壁纸")));
        detail.findViewById(R.id.btn_download).performClick();
        Activity download = Screens.follow(detail);
        String url = download.getIntent().getStringExtra("url");
        WebView page = (WebView) download.findViewById(R.id.webView);
        shadowOf(page).getDownloadListener().onDownloadStart(url, "", "", "image/png", 1); // the page's file link
        Intent handedOn = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW + " " + url, handedOn.getAction() + " " + handedOn.getDataString());
        assertTrue(download.isFinishing());
    }

    @Test
    public void categoryRowOpensItsResource() throws Exception {
        Activity resources = ScoreActivityTest.discover(SettingActivityTest.login(server, "13900003802"), R.id.iv_resource);
        ScoreActivityTest.clickRow(resources, 0); // 壁纸
        Activity category = Screens.follow(resources);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(category).contains("夏日壁纸")));
        ScoreActivityTest.clickRow(category, 0);
        Activity detail = Screens.follow(category);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("夏日壁纸")));
    }

    @Test
    @Config(shadows = {RootVersionTest.RealTabHost.class, RootVersionTest.RealTabSpec.class}) // a tab host with no tabs, as on a device
    public void searchWithoutResultsSaysSo() throws Exception {
        Activity resources = ScoreActivityTest.discover(SettingActivityTest.login(server, "13900003803"), R.id.iv_resource);
        ((EditText) resources.findViewById(R.id.et_search)).setText("没有的东西");
        resources.findViewById(R.id.tv_titleright).performClick();
        Screens.follow(resources);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("没有搜索结果")));
    }
}
