package com.evtemex.www.activities;

import static com.evtemex.www.activities.TopicDetailActivityTest.call;
import static com.evtemex.www.activities.TopicDetailActivityTest.login;
import static com.evtemex.www.activities.TopicDetailActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.UserSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The person tab the older way: my profile edited, and the settings (black list, feedback, about, cache, chats, log out). */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
        Screens.freshProcess();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        EMChatManager.getInstance().logout(null);
    }

    private static PersonActivity person() {
        return (PersonActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class));
    }

    /** Answers the screen's last request for a result as the started screen would. */
    private static void answer(Activity from, Intent result) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    /** Types into the editor the row opened, saves, and hands its result back. */
    private static void edit(EditProfileActivity profile, int row, int input, String text) {
        ((ListView) profile.findViewById(R.id.list_view)).performItemClick(null, row, row);
        Intent request = shadowOf(profile).peekNextStartedActivityForResult().intent;
        Activity editor = Screens.follow(profile);
        if (input != 0) ((EditText) editor.findViewById(input)).setText(text);
        else ((DatePicker) editor.findViewById(R.id.date_picker)).updateDate(2000, 2, 15);
        editor.findViewById(R.id.tb_right_button).performClick();
        assertTrue(Screens.waitFor(editor::isFinishing));
        shadowOf(profile).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Taps the profile row, then the dialog's option; waits for the server to take it. */
    private JSONObject choose(EditProfileActivity profile, JSONObject me, int row, int option, String field, int value) throws Exception {
        ((ListView) profile.findViewById(R.id.list_view)).performItemClick(null, row, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        assertFalse(dialog.isShowing());
        JSONObject[] info = new JSONObject[1];
        assertTrue(Screens.waitFor(() -> {
            try {
                return (info[0] = call(me, "GET", "/user/" + me.getInt("userID") + "/more", null).getJSONObject("data")).optInt(field) == value;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        return info[0];
    }

    @Test
    public void myProfileIsEditedFromMyPage() throws Exception {
        JSONObject me = login(server, "13900005301");
        PersonActivity person = person();
        person.findViewById(R.id.avatar_iv).performClick();
        UserInfoActivity info = (UserInfoActivity) Screens.follow(person);
        assertTrue(Screens.waitFor(() -> info.userInfo != null));
        info.findViewById(R.id.edit).performClick();
        EditProfileActivity profile = (EditProfileActivity) Screens.follow(info);

        ((ListView) profile.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        answer(profile, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        answer(profile, new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));

        choose(profile, me, 6, R.id.btn_female, "sex", 1);
        ((ListView) profile.findViewById(R.id.list_view)).setSelection(6);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(profile).contains("女")));
        choose(profile, me, 9, R.id.btn_ab, "bloodType", 3);
        edit(profile, 2, R.id.change_nickname_input, "NewNick");
        edit(profile, 3, R.id.change_des_input, "about me");
        edit(profile, 7, 0, null);

        JSONObject saved = call(me, "GET", "/user/" + me.getInt("userID") + "/more", null).getJSONObject("data");
        assertEquals("NewNick", saved.getString("nickName"));
        assertEquals("about me", saved.getString("des"));
        assertEquals("3月15日", saved.getString("birthday"));
        assertFalse(saved.getString("avatar").isEmpty());
        assertEquals("NewNick", profile.userInfo.getNickName());
        assertEquals(Integer.valueOf(3), profile.userInfo.getBloodType());
    }

    @Test
    public void myTagsAreSavedFromMyProfile() throws Exception {
        JSONObject me = login(server, "13900005303");
        PersonActivity person = person();
        person.findViewById(R.id.avatar_iv).performClick();
        UserInfoActivity info = (UserInfoActivity) Screens.follow(person);
        assertTrue(Screens.waitFor(() -> info.userInfo != null));
        info.findViewById(R.id.edit).performClick();
        EditProfileActivity profile = (EditProfileActivity) Screens.follow(info);
        ((ListView) profile.findViewById(R.id.list_view)).performItemClick(null, 4, 4);
        TagsActivity tags = (TagsActivity) Screens.follow(profile);
        assertTrue(Screens.waitFor(() -> !tags.presetTags.isEmpty()));
        TextView preset = tags.presetTags.get(0);
        preset.performClick();
        tags.findViewById(R.id.tb_right_button).performClick();

        assertTrue(Screens.waitFor(tags::isFinishing));
        assertEquals(preset.getText().toString(), call(me, "GET", "/user/" + me.getInt("userID") + "/more", null)
                .getJSONObject("data").getJSONArray("tags").getString(0));
    }

    @Test
    public void settingsListBlockedUsersSendFeedbackWithPhotosOpenTermsAndClearCacheAndChats() throws Exception {
        JSONObject other = user(server, "13900005302");
        call(other, "PUT", "/user/" + other.getInt("userID") + "/nickName?nickName=Blocked", null);
        JSONObject me = login(server, "13900005303");
        call(me, "POST", "/user/black?blockedCustomerID=" + other.getInt("userID"), null);
        PersonActivity person = person();
        ((ListView) person.findViewById(R.id.listview)).performItemClick(null, 3, 3);
        SettingActivity setting = (SettingActivity) Screens.follow(person);

        setting.findViewById(R.id.black_list_item).performClick();
        BlackListActivity black = (BlackListActivity) Screens.follow(setting);
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(black).contains("Blocked")));

        setting.findViewById(R.id.feedback_item).performClick();
        FeedbackActivity feedback = (FeedbackActivity) Screens.follow(setting);
        feedback.findViewById(R.id.tb_right_button).performClick();
        assertEquals("您没有添加任何反馈内容", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = feedback.findViewById(R.id.feedback_photo_list);
        photos.measure(0, 0);
        photos.layout(0, 0, 900, 900);
        photos.getChildAt(0).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        answer(feedback, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("works well");
        feedback.findViewById(R.id.tb_right_button).performClick();
        assertTrue(Screens.waitFor(feedback::isFinishing));
        assertTrue(ShadowToast.showedToast("提交成功"));

        setting.findViewById(R.id.about_item).performClick();
        Activity about = Screens.follow(setting);
        about.findViewById(R.id.about_disclaimer_textview).performClick();
        assertTrue(Screens.visibleTexts(Screens.follow(about)).contains("免责声明"));

        File cached = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "cached");
        assertTrue(cached.createNewFile());
        setting.findViewById(R.id.cache_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> !cached.exists()));

        EMChatManager.getInstance().getConversation("someone");
        assertTrue(EMChatManager.getInstance().getAllConversations().containsKey("someone"));
        setting.findViewById(R.id.clear_chat_record_item).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> !EMChatManager.getInstance().getAllConversations().containsKey("someone")));
    }

    @Test
    public void logOutOnlyWhenConfirmed() throws Exception {
        login(server, "13900005304");
        SettingActivity setting = (SettingActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        setting.findViewById(R.id.logout_item).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.waitFor(() -> true);
        assertTrue(NewleApplication.getInstance().isLoggedIn());
        setting.findViewById(R.id.logout_item).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> true);
        assertTrue(setting.isFinishing());
        assertEquals(ThirdLoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertFalse(EMChatManager.getInstance().isLoggedIn());
        assertFalse(UserSession.getInstance().isLoggedIn(setting));
    }
}
