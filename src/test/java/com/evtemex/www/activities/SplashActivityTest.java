package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TabHost;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older version's start: splash, sign-in choice, SMS code, a new user's avatar, nickname, tags and follows, the tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class)
public class SplashActivityTest {
    static final String PHONE = "13922223333";
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = Screens.startBackend();
        app.getSharedPreferences("config", 0).edit().putBoolean("isFirstInApp", false).commit();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        NewleApplication.getInstance().logout(null);
    }

    /** Types the phone, asks for the code and types what the server sent, or the next code. */
    static void enterCode(BackendServer server, Activity screen, boolean rightCode) {
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(PHONE);
        screen.findViewById(R.id.bt_send_code).performClick();
        assertTrue(Screens.waitFor(() -> server.smsCode(PHONE) != null));
        int code = Integer.parseInt(server.smsCode(PHONE)) + (rightCode ? 0 : 1);
        ((EditText) screen.findViewById(R.id.et_valid_code)).setText(String.format("%06d", code % 1000000));
        screen.findViewById(R.id.button_login).performClick();
    }

    /** Another user, signed up through a third party as the server's own call. */
    static JSONObject otherUser(String nickName) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + "2/user/login/thirdParty").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("userType=1&openId=" + nickName + "&avatar=a&nickName=" + nickName).getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
    }

    @Test
    public void newUserSignsInWithSmsCodeSetsUpTheProfileAndReachesTheTabs() throws Exception {
        otherUser("老用户");
        Activity splash = Screens.launch(new Intent(app, SplashActivity.class));
        Activity main = Screens.follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        Activity third = Screens.follow(main);
        assertEquals(ThirdLoginActivity.class, third.getClass());

        third.findViewById(R.id.phone_login_layout).performClick();
        Activity phone = Screens.follow(third);
        enterCode(server, phone, true);
        SetAvatarActivity avatar = (SetAvatarActivity) Screens.follow(phone);

        // the avatar: a picture from the gallery, cropped
        avatar.findViewById(R.id.avatar_image_view).performClick();
        avatar.pickerDialog.findViewById(R.id.choose_gallery_layout).performClick();
        File picture = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent gallery = shadowOf(avatar).getNextStartedActivityForResult().intent;
        shadowOf(avatar).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(avatar).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        while (shadowOf(avatar).getNextStartedActivity() != null) {
            // the gallery and crop screens, already answered
        }
        ((EditText) avatar.findViewById(R.id.nickname_edit_text)).setText("新用户");
        avatar.findViewById(R.id.save_button).performClick();

        TagsActivity tags = (TagsActivity) Screens.follow(avatar);
        assertTrue(Screens.waitFor(() -> tags.presetTags.size() > 0));
        tags.presetTags.get(0).performClick();
        String tag = tags.chosenTags.get(0).getText().toString();
        tags.findViewById(R.id.tb_right_button).performClick();

        RecommendActivity recommend = (RecommendActivity) Screens.follow(tags);
        assertTrue(EMChatManager.getInstance().isLoggedIn());
        assertTrue(UserSession.getInstance().isLoggedIn(app));
        assertTrue(Screens.waitFor(() -> recommend.adapter.getItemCount() > 0));
        recommend.findViewById(R.id.tb_right_button).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("关注成功")));
        MainActivity tabs = (MainActivity) Screens.follow(recommend);
        TabHost host = tabs.getTabHost();
        assertEquals("home", host.getCurrentTabTag());
        assertEquals(PersonActivity.class.getName(),
                shadowOf(shadowOf(host).getSpecByTag("person")).getContentAsIntent().getComponent().getClassName());
        tabs.findViewById(R.id.tb_btn_fourth).performClick();
        assertEquals("person", host.getCurrentTabTag());
        System.out.println("[older start] " + Screens.describe(tabs) + " tag " + tag);
    }
}
