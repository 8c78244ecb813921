package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.easemob.chat.EMChatManager;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MineFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About from the settings: the version, and the terms page opened in the web screen under its title. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    @Test
    public void termsOpenInTheWebScreen() throws Exception {
        Activity setting = MineFragmentTest.setting(Screens.startBackend());
        setting.findViewById(R.id.tv_about).performClick();
        Activity about = Screens.follow(setting);
        assertTrue(Screens.visibleTexts(about).contains("v3.0"));
        about.findViewById(R.id.button_sytk).performClick();
        Activity web = Screens.follow(about);
        assertTrue(web instanceof WebviewActivity);
        assertTrue(Screens.visibleTexts(web).contains("使用条款"));
        assertEquals("http://www.app.example/convention.html", web.getIntent().getStringExtra("link"));
    }
}
