/*
 * Edits the user's avatar and nickname. onCreate reads the user JSON from the "dataJson" extra,
 * shows the current avatar as a rounded image, fills in the nickname and picks the file that will
 * hold the new avatar. Tapping the avatar opens a bottom sheet for camera or gallery. A camera
 * result (code 0) or gallery result (code 1) is sent to the system crop screen (code 2). The
 * cropped bitmap is written to avatar.jpg and shown as a file URI. Tapping save works out whether
 * the avatar changed and whether the nickname is valid, then hands both flags to
 * AvatarUploadRunnable on a new thread.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.views.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAvatarActivity extends Activity implements View.OnClickListener {

    // 标题条
    private TitleBar titleBar;
    // 昵称
    private EditText nicknameEdit;
    // 头像
    private ImageView avatarView;
    // 保存
    private Button saveButton;


    // 原始头像地址
    private String originalAvatar;
    // 新头像地址
    private String newAvatarUri;

    // 原始昵称
    private String originalNickname;
    // 新昵称
    String newNickname;

    /**
     * Parsed from the "dataJson" extra; it stays null if that text is not valid JSON.
     */
    JSONObject userJson;

    // 图片加载配置项
    private DisplayImageOptions displayOptions;
    // 图片加载组件
    private ImageLoader imageLoader;

    // Gson对象
    private Gson gson;

    // 头像文件
    File avatarFile = null;

    // 图片选择对话框
    Dialog pickerDialog;

    /**
     * Image URI handed to the crop screen when the camera returns (request code 0).
     */
    Uri cameraUri;

    boolean uploading = false;

    /** 保存Bitmap到文件 */
    private void saveBitmapToFile(Bitmap bitmap){

        // Any earlier avatar.jpg is removed first so that createNewFile starts from an empty file.
        if(avatarFile.exists()){
            avatarFile.delete();
        }
        FileOutputStream stream = null;
        try {
            avatarFile.createNewFile();
            stream = new FileOutputStream(avatarFile);
            // JPEG quality is 90. I/O errors are printed and not rethrown; on failure the file is
            // removed, so the caller can check whether it exists.
            if(!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)){
                avatarFile.delete();
            }
        } catch(FileNotFoundException e) {
            e.printStackTrace();
            avatarFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            avatarFile.delete();
        } finally {
            if(stream != null){
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** 裁剪头像 */
    private void cropImage(Uri path, int outputX){
        // Results come back as request code 2; onActivityResult treats any code other than 0 or 1
        // as a crop result.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(path, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        // Callers pass 300, so the crop is a 300 by 300 square, matching the 1:1 aspect set above.
        intent.putExtra("outputX", outputX);// 输出图片大小
        intent.putExtra("outputY", outputX);
        // Asks the crop screen to return the bitmap itself in the "data" extra, which
        // onActivityResult reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /** 头像是否发生变化 */
    private boolean hasAvatarChanged(){
        // Both empty means no avatar at all: a toast is shown and false is returned. Equal values
        // mean nothing changed. For example, an empty original with a newly cropped file URI
        // returns true.
        if(TextUtils.isEmpty(originalAvatar) && TextUtils.isEmpty(newAvatarUri)){
            Toast.makeText(this, "请选择头像", Toast.LENGTH_SHORT).show();
            return false;
        } else if(TextUtils.equals(originalAvatar, newAvatarUri)){
            return false;
        } else {
            return true;
        }
    }

    /**
     * 昵称是否可用
     */
    private boolean isNicknameValid(){
        // 检测新的用户昵称是否有效
        if (TextUtils.isEmpty(originalNickname) && TextUtils.isEmpty(newNickname)) {
            Toast.makeText(this, "请填写昵称", Toast.LENGTH_SHORT).show();
            return false;
        } else if(newNickname.length() > 10){
            Toast.makeText(this, "昵称长度不能超过10", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /** 弹出选择对话框 */
    private void showPickerDialog(){
        pickerDialog.show();
    }

    /** 响应选择结果 */
    @Override
    protected void onActivityResult(
            final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 如果是成功
        if (resultCode == RESULT_OK) {
            // 从图库选择图片
            if(requestCode == 1){
                // 获取图片uri

                String path = FileUtils.getPath(this, data.getData());
                Uri imageUri = Uri.fromFile(new File(path));
                cropImage(imageUri, 300);
                // 拍照获取图片
            } else if(requestCode == 0){

                cropImage(cameraUri, 300);
                // 裁剪图片
            } else {
                // Cropped result: a missing extras bundle or a missing "data" bitmap ends handling
                // without change.
                Bundle extras = data.getExtras();
                // 如果有结果
                if(extras != null){
                    Bitmap bitmap = extras.getParcelable("data");
                    if (bitmap == null) {
                        return;
                    }
                    saveBitmapToFile(bitmap);
                    // saveBitmapToFile deletes the file on any failure, so a missing file means
                    // the write failed and the old avatar stays on screen.
                    if (!avatarFile.exists()) {
                        return;
                    }

                    newAvatarUri = "file://" + avatarFile.getPath();
                    // 显示新头像
                    if (newAvatarUri != null) {
                        imageLoader.displayImage(newAvatarUri, avatarView, displayOptions);
                    }
                }

            }
        }
    }

    /** =========================================== 点击按钮 ========================================== */
    @Override
    public void onClick(View v) {
        // 如果是点击头像
        if(v.getId() == R.id.avatar_image_view){
            showPickerDialog();
        } else {

            // Only the avatar and the save button use this listener, so this branch is the save
            // button.
            newNickname = nicknameEdit.getText().toString().trim();
            // 头像是否变化，昵称是否有效
            boolean changed = hasAvatarChanged();
            boolean valid = isNicknameValid();

            if (!NetworkUtils.isNetworkAvailable(SetAvatarActivity.this)) {
                Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
            } else {
                // 上传头像
                new Thread(new AvatarUploadRunnable(this, changed, valid)).start();
            }
        }
    }

    /** =========================================== 活动生命周期 ========================================== */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_set_avatar);
        // 头像
        avatarView = (ImageView) findViewById(R.id.avatar_image_view);
        // 昵称
        nicknameEdit = (EditText) findViewById(R.id.nickname_edit_text);
        // 保存按钮
        saveButton = (Button) findViewById(R.id.save_button);

        // 绑定点击事件
        avatarView.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // 图片加载配置项
        displayOptions = new DisplayImageOptions.Builder()
                // 圆角显示
                .displayer(new RoundedBitmapDisplayer((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics())))
                .showImageOnLoading(R.drawable.avatar)
                .showImageForEmptyUri(R.drawable.avatar)
                // 加载失败是的图片
                .showImageOnFail(R.drawable.avatar)
                .cacheInMemory(false) // 不缓存到内存
                .cacheOnDisk(false) // 不缓存到磁盘
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        // 实例化类
        imageLoader = ImageLoader.getInstance();
        // The shared ImageLoader is set up with the default configuration before the first
        // displayImage call below.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        // 获取json数据
        String userString = getIntent().getStringExtra("dataJson");
        try {
            // The JSON must have "avatar" and "nickName" keys; getString throws when one is
            // missing, and the catch below leaves the avatar view and nickname field unset.
            userJson = new JSONObject(userString);
            originalAvatar = userJson.getString("avatar");
            originalNickname = userJson.getString("nickName");

            // 如果没有原始头像
            if (TextUtils.isEmpty(originalAvatar)) {
                imageLoader.displayImage("drawable://" + R.drawable.avatar,
                        avatarView, displayOptions);
            } else {
                imageLoader.displayImage(originalAvatar, avatarView, displayOptions);
            }

            // 如果原始昵称不为空
            if(!TextUtils.isEmpty(originalNickname)){
                nicknameEdit.setText(originalNickname);
            }
            // 如果解析失败
        } catch (JSONException e) {
            e.printStackTrace();
        }

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnLeftButtonClick(new SetAvatarBackClickListener(this));

        gson = new Gson();


        pickerDialog = new Dialog(this,R.style.ActionSheetDialogStyle);
        pickerDialog.getWindow().setGravity(Gravity.BOTTOM);
        pickerDialog.setContentView(R.layout.view_pick_dialog);
        AvatarPickClickListener pickClickListener = new AvatarPickClickListener(this);
        pickerDialog.findViewById(R.id.take_photo_layout).setOnClickListener(pickClickListener);
        pickerDialog.findViewById(R.id.choose_gallery_layout).setOnClickListener(pickClickListener);
        pickerDialog.findViewById(R.id.cancel_text_view).setOnClickListener(pickClickListener);


        // Uses a "newle" folder on external storage when it is mounted, and otherwise the app's
        // private files directory.
        File cacheFile = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED) ?
                new File(Environment.getExternalStorageDirectory() + File.separator + "newle") : getFilesDir();
        if(!cacheFile.exists()){
            cacheFile.mkdirs();
        }
        // Every crop writes to this one avatar.jpg, replacing the previous one.
        avatarFile = new File(cacheFile, "avatar.jpg");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SetAvatarActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SetAvatarActivity");
        MobclickAgent.onResume(this);
    }
}
