/*
 * Collects a user's avatar and nickname and sends them to the server. initView parses the
 * "dataJson" intent extra for the current avatar URL and nickname, builds the bottom photo-source
 * dialog and picks avatar.jpg as the working file. A picture comes from the camera (request 0) or
 * the gallery (request 1) and then goes through a 300×300 crop (request 2), whose bitmap is
 * written to avatarFile and shown. avatarUri is set only when that file exists. The next button
 * validates the inputs, then either uploads the avatar or, when there is no new picture, updates
 * the nickname if it has changed.
 */
package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAvatarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Parsed from the dataJson extra in initView; onClick reads userID and userToken from it.
     */
    JSONObject userJson;
    
    //初始姓名
    String originalNickname;
    
    @Bind(R.id.iv_select_avatar) ImageView mAvatarImageView;
    @Bind(R.id.et_nickname) EditText mNicknameEditText;
    
    //显示在ImageView上的头像Uri
    private String avatarUri;
    //初始头像Url
    private String avatarUrl;
    //用作保存的本地头像文件
    File avatarFile = null;
    
    String nickname;

    private Dialog avatarDialog;
    
    /**
     * Output location of the last camera capture, kept so the request 0 result can pass it to the
     * crop step.
     */
    private Uri cameraUri;

    private void uploadAvatar(final int userId, final String userToken) {
        // userID and userToken are appended as query parameters after whatever the URL builder
        // returns, and the file is sent as the "avatar" part.
        String url = ApiUrls.getUploadAvatarUrl(this, userId) + "&userID=" + userId + "&userToken=" + userToken;
        ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, "正在上传头像");
        new OkHttpRequest.Builder()
                .url(url)
                .files(new Pair<>("avatar", avatarFile))
                .upload(new SetAvatarUploadCallback(this, progressDialog, userId, userToken));
    }

    /**
     * Overwrites avatarFile with the bitmap as JPEG at quality 90. On an IO error the error is
     * logged and the file is deleted, so it is missing afterwards.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        if (avatarFile.exists()) {
            avatarFile.delete();
        }

        FileOutputStream outputStream = null;
        try {
            avatarFile.createNewFile();
            outputStream = new FileOutputStream(avatarFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            avatarFile.delete();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                avatarFile.delete();
            }
        }
    }
    
    /**
     * Starts the system crop activity with a 1:1 aspect and an output of size × size pixels.
     * "return-data" asks for the bitmap in the result extras, which onActivityResult reads under
     * "data" for request code 2.
     */
    private void cropImage(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    void updateNickname(int userID, String userToken) {
        // Uses the same query-parameter scheme as uploadAvatar, and the new nickname goes in the
        // request body as nickName.
        String url = ApiUrls.getUpdateNicknameUrl(this, userID) + "&userID=" + userID + "&userToken=" + userToken;

        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickname);

        ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, "正在设置昵称");
        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .put(new NicknameUploadCallback(this, progressDialog));
    }
    
    /**
     * Uses length(), so the limit counts UTF-16 chars: 10 characters pass, while 11 show a toast
     * and return false.
     */
    final boolean checkNickname() {
        if (nickname.length() > 10) {
            Toast.makeText(this, "昵称长度不能超过10", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showAvatarDialog() {
        //弹出选择头像
        avatarDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_avatar;
    }

    @Override
    public void initView() {
        // Malformed JSON or a missing key throws JSONException, which is only logged; the title,
        // dialog and file set-up below still run.
        final String dataJson = getIntent().getStringExtra("dataJson");
        try {
            userJson = new JSONObject(dataJson);
            avatarUrl = userJson.getString("avatar");
            originalNickname = userJson.getString("nickName");
            // Without a stored avatar the placeholder drawable is shown; in both cases the image
            // is cropped to a circle.
            if (TextUtils.isEmpty(avatarUrl)) {
                Glide.with(this)
                        .load(R.drawable.select_avatar)
                        .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                        .into(mAvatarImageView);
            }
            else {
                Glide.with(this)
                        .load(avatarUrl)
                        .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                        .into(mAvatarImageView);
            }
            if (!TextUtils.isEmpty(originalNickname)) {
                mNicknameEditText.setText(originalNickname);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        setTitleRes(R.string.set_avatar_and_nickname);
        setLeftButton(R.drawable.back, new AvatarBackClickListener(this));
        // The dialog sits at the bottom of the window, and one SelectAvatarListener serves all
        // three of its buttons.
        avatarDialog = new Dialog(this, R.style.CustomDialog);
        avatarDialog.getWindow().setGravity(Gravity.BOTTOM);
        avatarDialog.setContentView(R.layout.layout_select_avatar_dialog);

        SelectAvatarListener listener = new SelectAvatarListener();
        avatarDialog.findViewById(R.id.button_camera).setOnClickListener(listener);
        avatarDialog.findViewById(R.id.button_albumn).setOnClickListener(listener);
        avatarDialog.findViewById(R.id.button_cancel).setOnClickListener(listener);
        
        File avatarDirectory;
        // Mounted external storage gets a "newle" folder at its root; otherwise the app's internal
        // files directory is used. mkdirs runs only when the folder is missing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            avatarDirectory = new File(
                    Environment.getExternalStorageDirectory() + File.separator + "newle"
            );
        }
        else {
            avatarDirectory = getFilesDir();
        }
        if (!avatarDirectory.exists()) {
            avatarDirectory.mkdirs();
        }
        // Only the path is set here; the file itself is written by saveBitmapToFile after a crop.
        avatarFile = new File(avatarDirectory, "avatar.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Any result that is not OK, such as a cancelled pick or crop, is ignored and leaves the
        // previous avatar in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // For a gallery result, FileUtils turns the returned Uri into a file path, which
                // is then cropped at 300 px.
                String filePath = FileUtils.getPath(this, data.getData());
                cropImage(Uri.fromFile(new File(filePath)), 300);
            }
            else if (requestCode == 0) {
                cropImage(cameraUri, 300);
            }
            else {
                // Any other request code is the crop result from cropImage, which uses request 2.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap bitmap = extras.getParcelable("data");
                    //显示截图
                    saveBitmapToFile(bitmap);
                    // If saving failed, the file was deleted, so clearing avatarUri keeps onClick
                    // from uploading it.
                    if (!avatarFile.exists()) {
                        avatarUri = null;
                        return;
                    }
                    avatarUri = "file://" + avatarFile.getPath();
                    // The file path never changes, so Glide's memory and disk caches are bypassed;
                    // otherwise a second crop could still show the first picture.
                    Glide.with(this)
                            .load(avatarFile)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                            .override(300, 300)
                            .into(mAvatarImageView);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without returning a result and removes any cropped avatar written to the working
        // file.
        if (avatarFile.exists()) {
            avatarFile.delete();
        }
        finish();
    }

    @Override
    @OnClick({ R.id.iv_select_avatar, R.id.button_next})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_select_avatar) {
            showAvatarDialog();
        }else {
            nickname = mNicknameEditText.getText().toString().trim();
            int userID = -1;
            String userToken = null;
            try {
                // userID is stored as a string in the JSON. If it or userToken is missing, userID
                // stays -1 and the click does nothing.
                userID = Integer.parseInt(userJson.getString("userID"));
                userToken = userJson.getString("userToken");
            } catch (JSONException e) {
                e.printStackTrace();
                userToken = null;
                userID = -1;
            }
            if (userID != -1) {
                // Checks run in this order: some avatar (the old URL or a new crop), then a
                // nickname, then the network, and each failing check shows its own toast. For
                // example, an existing avatarUrl with an empty nickname stops at the second check.
                if (TextUtils.isEmpty(avatarUrl) && TextUtils.isEmpty(avatarUri)) {
                    ToastUtils.show(this, R.string.select_avatar);
                }
                else if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.show(this, R.string.input_nickname);
                }
                else if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.show(this, R.string.no_net_connection);
                }
                else if (!TextUtils.isEmpty(avatarUri)) {
                    // A newly cropped avatar takes the upload path, with the user ID and token
                    // handed to its callback; the nickname check and update below are not run in
                    // this branch.
                    uploadAvatar(userID, userToken);
                }
                else {
                    if (checkNickname()) {
                        // With no new avatar, an unchanged nickname sends nothing.
                        if (!nickname.equals(originalNickname)) {
                            updateNickname(userID, userToken);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the three dialog buttons, and the dialog is dismissed after whichever one is tapped,
     * including cancel.
     */
    private class SelectAvatarListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The camera writes its picture to a new file from FileUtils.createImageFile, whose
            // Uri is kept in cameraUri. Without mounted storage, a toast is shown instead.
            if (id == R.id.button_camera) {
                //检测存储卡是否存在
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraUri = Uri.fromFile(FileUtils.createImageFile());
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                    startActivityForResult(intent, 0);
                } else {
                    Toast.makeText(getApplicationContext(), "内存卡不存在", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.button_albumn) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Opens a gallery pick through a chooser; request code 1 routes the result to the
                // gallery branch of onActivityResult.
                startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
            }
            avatarDialog.dismiss();
        }
    }
}
