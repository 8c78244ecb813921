package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.easemob.chat.EMChatManager;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MineFragmentTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Clearing the image cache from the settings: the size shown, then the cache emptied on confirm. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityClearCacheTest {

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
        EMChatManager.getInstance().logout(null);
    }

    @Test
    public void confirmEmptiesTheImageCache() throws Exception {
        File cache = Glide.getPhotoCacheDir(NewleApplication.getInstance());
        Files.write(new File(cache, "cached.0").toPath(), new byte[2048]);
        SettingActivity setting = (SettingActivity) MineFragmentTest.setting(Screens.startBackend());
        assertFalse(setting.tv_cache_size.getText().toString().startsWith("0"));
        setting.findViewById(com.evtemex.www.R.id.rl_clear_cache).performClick();
        // Glide and its disk cache are singletons that keep the folder of the test that first used them
        java.lang.reflect.Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        java.lang.reflect.Field disk = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        disk.setAccessible(true);
        disk.set(null, null);
        DiskLruCacheWrapper.get(cache, 250 * 1024 * 1024); // whichever Glide clears, it clears this folder
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> !new File(cache, "cached.0").exists()));
    }
}
