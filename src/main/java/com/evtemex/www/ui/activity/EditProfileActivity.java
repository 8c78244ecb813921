/*
 * Edits the signed-in user's profile. The base flow fetches getUrl's more-info JSON, and onSuccess
 * parses it into moreInfo, calls loadProfile and wires the list clicks. An avatar goes from camera
 * or album to a 300-pixel square crop, then saveAvatar writes avatarFile and a multipart upload
 * sends it; a sex change goes through a dialog to a PUT request. onActivityResult routes each
 * result by request code: 0 to 2 drive the avatar steps, and 3 to 7 update moreInfo or baseInfo
 * and refresh the adapter.
 */
package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.evtemex.www.R;
import com.evtemex.www.adapter.ProfileAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.UserBaseInfo;
import com.evtemex.www.bean.UserMoreInfo;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.util.NetworkUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.UserSession;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EditProfileActivity extends BaseActivity {

    @Bind(R.id.list)
    ListView listView;
    ProfileAdapter adapter;
    Dialog sexDialog, avatarDialog;
    UserMoreInfo moreInfo;
    UserBaseInfo baseInfo;
    /**
     * Points to avatar.jpg in the directory initView picks. saveAvatar writes it, and uploadAvatar
     * sends it.
     */
    private File avatarFile;
    String avatarUrl;
    /**
     * Set when the camera starts, so request code 0 knows where the photo was written, since a
     * capture with EXTRA_OUTPUT may return no data.
     */
    private Uri cameraUri;
    private final int fixedRequestCode = 123;

    /**
     * Overwrites avatarFile with a JPEG at quality 90. On an error the trace is printed and the
     * file is removed, so no partial file is left.
     */
    private void saveAvatar(Bitmap bitmap) {
        // Deleting first makes createNewFile produce an empty file rather than keep an older one.
        if (avatarFile.exists()) {
            avatarFile.delete();
        }
        FileOutputStream fos = null;
        try {
            avatarFile.createNewFile();
            fos = new FileOutputStream(avatarFile);
            // compress returns false when encoding fails. Removing the file then lets
            // avatarFile.exists() tell onActivityResult whether the save worked.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                avatarFile.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            avatarFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            avatarFile.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    avatarFile.delete();
                }
            }
        }
    }

    /**
     * Asks whichever app handles the CROP action for a 1:1 crop of outputSize by outputSize, so
     * 300 gives 300×300. Because return-data is true, the bitmap comes back in the "data" extra
     * that request code 2 reads.
     */
    private void cropImage(Uri uri, int outputSize) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputSize);
        intent.putExtra("outputY", outputSize);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    private void loadProfile(UserMoreInfo userInfo) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            String url = ApiUrls.profileUrl(this, UserSession.getInstance().getUserId(this));
            HashMap<String, String> params = new HashMap<>();
            // A GET on the profile URL with an empty params map. UploadProfileCallback receives
            // userInfo along with the reply.
            new OkHttpRequest.Builder().url(url).params(params).get(new UploadProfileCallback(this, userInfo));
        }
    }

    private void initSexDialog() {
        sexDialog = new Dialog(this, R.style.SelectSexDialog);
        sexDialog.setContentView(R.layout.layout_select_sex_dialog);
        // Each button gets its own SexDialogListener instance, and the listener tells the buttons
        // apart by view id.
        sexDialog.findViewById(R.id.button_female).setOnClickListener(new SexDialogListener());
        sexDialog.findViewById(R.id.button_male).setOnClickListener(new SexDialogListener());
        sexDialog.findViewById(R.id.button_think).setOnClickListener(new SexDialogListener());
    }

    private void updateSex(int sex) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            String url = ApiUrls.sexUrl(this, UserSession.getInstance().getUserId(this));
            Map<String, String> params = new HashMap<>();
            //0 表示女性 1 表示男性
            params.put("sex", "" + sex);
            // A PUT request carries sex as a string, so 1 becomes "1". UpdateSexCallback gets the
            // same value that was sent.
            new OkHttpRequest.Builder().url(url).params(params).put(new UpdateSexCallback(this, sex));
        }
    }

    private class SexDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // button_think matches neither case, so it only closes the dialog without a request.
            switch (view.getId()) {
                case R.id.button_female:
                    updateSex(0);
                    break;
                case R.id.button_male:
                    updateSex(1);
                    break;
            }
            // The dialog is dismissed for every button, after any request has started.
            sexDialog.dismiss();
        }
    }

    private class AvatarDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_camera:
                    Toast.makeText(EditProfileActivity.this, "照相机", Toast.LENGTH_SHORT).show();
                    String state = Environment.getExternalStorageState(); //拿到sdcard是否可用的状态码
                    // The photo is written to a file from FileUtils.createImageFile, so external
                    // storage must be mounted. Otherwise only a toast is shown.
                    if (state.equals(Environment.MEDIA_MOUNTED)) {   //如果可用
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // cameraUri is stored before the camera starts, because the code 0 result
                        // reads it back.
                        cameraUri = Uri.fromFile(FileUtils.createImageFile());
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        startActivityForResult(intent, 0); //采用ForResult打开
                    } else {
                        Toast.makeText(getApplicationContext(), "内存卡不存在", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.button_albumn:
                    Toast.makeText(EditProfileActivity.this, "从相册选取", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chooser lists apps that return any image for ACTION_GET_CONTENT, and the
                    // result comes back as request code 1.
                    startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
                    break;
                case R.id.button_cancel:
                    break;
            }
            avatarDialog.dismiss();
        }
    }

    private void uploadAvatar() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            // The URL uses moreInfo's user id, so onSuccess must already have set moreInfo.
            String url = (ApiUrls.avatarUploadUrl(this, moreInfo.getUserID()));
            HashMap<String, String> params = new HashMap<>();
            // The file goes as a multipart part named "avatar", with no other parameters.
            Pair file = new Pair<>("avatar", avatarFile);
            new OkHttpRequest.Builder().url(url).params(params).files(file).upload(new AvatarUploadCallback(this));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_editprofile;
    }

    @Override
    protected synchronized void onSuccess(JSONObject t) {
        super.onSuccess(t);
        // The more-info JSON object is parsed into moreInfo before loadProfile passes it on.
        moreInfo = getGson().fromJson(t.toString(), UserMoreInfo.class);
        loadProfile(moreInfo);

        // The click listener is attached only here, so the rows do nothing until the more-info
        // load succeeds.
        listView.setOnItemClickListener(new ProfileItemClickListener(this));
    }

    @Override
    public void initView() {
        setTitleText("个人编辑");
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The avatar dialog is built once, sits at the bottom of the screen, and all three of its
        // buttons share one listener.
        avatarDialog = new Dialog(this, R.style.CustomDialog);
        avatarDialog.getWindow().setGravity(Gravity.BOTTOM);
        avatarDialog.setContentView(R.layout.layout_select_avatar_dialog);
        AvatarDialogListener listener = new AvatarDialogListener();
        avatarDialog.findViewById(R.id.button_camera).setOnClickListener(listener);
        avatarDialog.findViewById(R.id.button_albumn).setOnClickListener(listener);
        avatarDialog.findViewById(R.id.button_cancel).setOnClickListener(listener);

        String path;
        File file;
        // 判断sd卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // When external storage is mounted, a "newle" directory there is used. Otherwise the
            // app's private files directory is used, and mkdirs creates whichever is missing.
            path = Environment.getExternalStorageDirectory() + File.separator + "newle";
            file = new File(path);
        } else {
            file = getFilesDir();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        avatarFile = new File(file, "avatar.jpg");
        // A leftover avatar.jpg is removed, so the exists() check after a crop only sees a file
        // written in this session.
        if (avatarFile.exists()) {
            avatarFile.delete();
        }
        initSexDialog();
    }

    @Override
    public String getUrl() {
        // getUrl supplies the more-info address that the base class loads, and the reply reaches
        // onSuccess.
        return ApiUrls.moreInfoUrl(this, UserSession.getInstance().getUserId(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result stops here, so each branch below can assume RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {   // 从相册选取
            // An album pick is turned into a file path and then a file URI. Both the album and the
            // camera path are cropped to 300 pixels.
            String path = FileUtils.getPath(this, intent.getData());
            cropImage(Uri.fromFile(new File(path)), 300);
        } else if (requestCode == 0) {   // 照相获取
            cropImage(cameraUri, 300);
        } else if (requestCode == 2) {
            // For request code 2, the cropped bitmap comes from the "data" extra. It is uploaded
            // only if saveAvatar left avatarFile in place.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Bitmap bitmap = extras.getParcelable("data");
                saveAvatar(bitmap);
                if (avatarFile.exists()) {
                    avatarUrl = "file://" + avatarFile.getAbsolutePath();
                    uploadAvatar();
                }
            }
        } else if (requestCode == 3) {
            String nickname = intent.getStringExtra("nickname");
            // 修改昵称
            moreInfo.setNickName(nickname);
            adapter.notifyDataSetChanged();
            // The nickname is also sent to EMChatManager, so the chat account shows the new name.
            EMChatManager.getInstance().updateCurrentUserNick(nickname);
        } else if (requestCode == 4) {
            // 修改简介
            String des = intent.getStringExtra("des");
            moreInfo.setDes(des);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 5) {
            // 修改标签
            String tags = intent.getStringExtra("tags");
            // tags arrives as one comma-joined string, so "a,b,c" becomes three tags. updateTags
            // runs before the list is refreshed.
            moreInfo.setTags(tags.split(","));
            adapter.updateTags();
            adapter.notifyDataSetChanged();
        } else if (requestCode == 6) {
            // 修改生日
            String birth = intent.getStringExtra("birth");
            // When the extras are missing, the year defaults to 1990 and the constellation index
            // to 0.
            int year = intent.getIntExtra("year", 1990);
            int index = intent.getIntExtra("constellation", 0);
            moreInfo.setBirthday(birth);
            moreInfo.setBirthYear(year);
            moreInfo.setConstellation(index);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 7) {
            // 修改地址
            String address = intent.getStringExtra("address");
            // The address is stored on baseInfo, not on moreInfo like the other edits.
            baseInfo.setAddress(address);
            adapter.notifyDataSetChanged();
        }
    }
}
