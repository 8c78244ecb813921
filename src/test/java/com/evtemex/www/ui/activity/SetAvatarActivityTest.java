package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A new user's first login leads through avatar and nickname to tags, then the login is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetAvatarActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true); // runs the re-enable that ButterKnife's click debounce (a static flag) posted
        com.easemob.chat.EMChatManager.getInstance().logout(null); // the chat login outlives the test
    }

    /** Registers a new phone user (RegisterActivity, then SetPasswordActivity) and returns the screen it opens. */
    private Activity firstLogin(String phone) {
        Activity register = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.et_phone_num)).setText(phone);
        register.findViewById(R.id.send_valid_code).performClick();
        assertTrue(Screens.waitFor(() -> server.smsCode(phone) != null));
        ((EditText) register.findViewById(R.id.et_valid_code)).setText(server.smsCode(phone));
        register.findViewById(R.id.next).performClick();
        Activity password = Screens.follow(register);
        ((EditText) password.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) password.findViewById(R.id.et_password_repeat)).setText("abc123");
        password.findViewById(R.id.done).performClick();
        return Screens.follow(password);
    }

    @Test
    public void newUserSetsAvatarNicknameAndTags() throws Exception {
        Activity avatar = firstLogin("13900000001");
        assertTrue(avatar instanceof SetAvatarActivity);
        // pick from the album, then crop
        avatar.findViewById(R.id.iv_select_avatar).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_albumn).performClick();
        ShadowActivity shadow = shadowOf(avatar);
        File picked = new File(avatar.getCacheDir(), "picked.jpg");
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(picked));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        while (shadow.getNextStartedActivity() != null) { } // the picker and the crop
        ((EditText) avatar.findViewById(R.id.et_nickname)).setText("小新");
        Screens.waitFor(() -> true); // the click debounce of the avatar tap
        avatar.findViewById(R.id.button_next).performClick();

        Activity tags = Screens.follow(avatar);
        assertTrue(tags instanceof SetPersonTagsActivity);
        ((EditText) tags.findViewById(R.id.et_tag)).setText("手办");
        tags.findViewById(R.id.button_addtag).performClick();
        tags.findViewById(R.id.right).performClick();
        UserSession session = UserSession.getInstance();
        assertTrue(Screens.waitFor(() -> session.isLoggedIn(tags)));
        assertEquals("小新", session.getNickName(tags));
        assertEquals("13900000001", session.getMobilePhone(tags));
        assertEquals(1, session.getLoginState(tags));
        assertTrue(session.getAvatar(tags).contains("/files/")); // the uploaded avatar, as screens read it
    }
    /** SetAvatarActivity opened with a login reply, as the login callbacks open it; the nickname typed, next tapped. */
    private String next(String phone, String nickname) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetAvatarActivity.class)
                .putExtra("dataJson", SettingActivityTest.loginReply(server, phone).toString());
        Activity avatar = Screens.launch(intent);
        ((EditText) avatar.findViewById(R.id.et_nickname)).setText(nickname);
        avatar.findViewById(R.id.button_next).performClick();
        Screens.waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void noAvatarAsksForOne() throws Exception {
        assertEquals("请选择头像", next("13900000011", "小新"));
    }

    @Test
    public void emptyNicknameAsksForOne() throws Exception {
        assertEquals("请输入昵称", next(null, " "));
    }

    @Test
    public void nicknameOverTenRefused() throws Exception {
        assertEquals("昵称长度不能超过10", next(null, "12345678901"));
    }

    /** SetPersonTagsActivity of a first login with one tag added; the toast of adding the second. */
    private String addTags(String first, String second) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPersonTagsActivity.class)
                .putExtra("dataJson", SettingActivityTest.loginReply(server, null).toString());
        Activity tags = Screens.launch(intent);
        for (String tag : new String[] {first, second}) {
            ((EditText) tags.findViewById(R.id.et_tag)).setText(tag);
            tags.findViewById(R.id.button_addtag).performClick();
            Screens.waitFor(() -> true);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tagOverTenCharactersRefused() throws Exception {
        assertEquals("标签字数最多为10", addTags("手办", "12345678901"));
    }

    @Test
    public void sameTagTwiceRefused() throws Exception {
        assertEquals("标签已经存在", addTags("手办", " 手办 "));
    }
}
