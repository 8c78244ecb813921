package com.evtemex.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.ui.fragment.MineFragmentTest;
import com.evtemex.www.util.UserSession;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile from the mine tab: each row opens its editor, whose result shows in the row and on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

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

    /** The profile editor opened from the mine tab, its rows loaded. */
    static EditProfileActivity editor(BackendServer server) throws Exception {
        Activity main = MineFragmentTest.mine(server);
        main.findViewById(R.id.iv_edit).performClick();
        EditProfileActivity edit = (EditProfileActivity) Screens.follow(main);
        assertTrue(Screens.waitFor(() -> edit.adapter != null));
        return edit;
    }

    /** Taps a row; the editor screen it opens. */
    static Activity open(EditProfileActivity edit, int row) {
        ListView list = edit.listView;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return Screens.follow(edit);
    }

    /** Hands the finished editor's result back to the profile screen, as Android does. */
    static void back(Activity parent, Activity child) {
        assertTrue(Screens.waitFor(child::isFinishing));
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static String row(EditProfileActivity edit, int row) {
        return ((TextView) edit.adapter.getView(row, null, edit.listView).findViewById(R.id.content)).getText().toString();
    }

    static String stored(String field) {
        try {
            int id = UserSession.getInstance().getUserId(NewleApplication.getInstance());
            return SettingActivityTest.call("GET", "/user/" + id + "/baseInfo").getJSONObject("data").optString(field);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void newNicknameShowsInProfileAndIsStored() throws Exception {
        EditProfileActivity edit = editor(server);
        assertEquals("Wx", row(edit, 2));
        Activity nick = open(edit, 2);
        assertTrue(nick instanceof ChangeNicknameActivity);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Neo");
        nick.findViewById(R.id.right).performClick();
        back(edit, nick);
        assertEquals("Neo", row(edit, 2));
        assertEquals("Neo", stored("nickName"));
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        Activity nick = open(editor(server), 2);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("  ");
        nick.findViewById(R.id.right).performClick();
        assertTrue(ShadowToast.showedToast("昵称不能为空"));
        assertEquals("Wx", stored("nickName"));
    }

    @Test
    public void birthdayAndItsConstellationAreSaved() throws Exception {
        EditProfileActivity edit = editor(server);
        SelectBirthdayActivity birth = (SelectBirthdayActivity) open(edit, 7);
        birth.mDatePicker.updateDate(1995, 2, 25);
        birth.findViewById(R.id.right).performClick();
        back(edit, birth);
        String sign = edit.getResources().getStringArray(R.array.constellation)[birth.constellation - 1];
        assertEquals("3月25日", row(edit, 7));
        assertEquals(sign, row(edit, 8));
        assertEquals("3月25日", stored("birthday"));
        assertEquals(String.valueOf(birth.constellation), stored("constellation"));
    }

    @Test
    public void sexChosenInTheDialogIsSaved() throws Exception {
        EditProfileActivity edit = editor(server);
        ListView list = edit.listView;
        list.performItemClick(list.getAdapter().getView(6, null, list), 6, 6);
        edit.sexDialog.findViewById(R.id.button_female).performClick();
        String female = edit.getResources().getStringArray(R.array.sex)[0];
        assertTrue(Screens.waitFor(() -> female.equals(row(edit, 6))));
        assertEquals("0", stored("sex"));
    }

    @Test
    public void addedTagIsSubmittedAndShown() throws Exception {
        EditProfileActivity edit = editor(server);
        Activity tags = open(edit, 4);
        ((EditText) tags.findViewById(R.id.et_tag)).setText("手办");
        tags.findViewById(R.id.button_addtag).performClick();
        tags.findViewById(R.id.right).performClick();
        back(edit, tags);
        assertEquals("手办", row(edit, 4));
        assertEquals("[\"手办\"]", stored("tags"));
    }

    @Test
    public void shippingAddressIsSavedAndShown() throws Exception {
        EditProfileActivity edit = editor(server);
        Activity address = open(edit, 9);
        ((EditText) address.findViewById(R.id.et_contact)).setText("小林");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13900000034");
        ((EditText) address.findViewById(R.id.et_detail_info)).setText("长街1号");
        address.findViewById(R.id.btn_adda_OK).performClick();
        back(edit, address);
        assertEquals("长街1号", row(edit, 9));
        assertEquals("长街1号", stored("address"));
    }

    @Test
    public void avatarPickedAndCroppedIsUploaded() throws Exception {
        EditProfileActivity edit = editor(server);
        ListView list = edit.listView;
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        edit.avatarDialog.findViewById(R.id.button_albumn).performClick();
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[16]);
        Intent album = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertTrue(Screens.waitFor(() -> stored("avatar").contains("/files/")));
        assertTrue(Screens.waitFor(() -> edit.moreInfo.getAvatar().startsWith("file://")));
        assertEquals(stored("avatar"), UserSession.getInstance().getAvatar(edit));
    }
}
