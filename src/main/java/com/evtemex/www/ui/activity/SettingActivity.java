/*
 * Settings screen that shows the size of Glide's photo cache and sends each row tap to another
 * screen, a confirmation dialog or an update popup. The generated binder wires the rows to the
 * click handlers. Clear cache, clear chat records and logout each open a yes/no dialog whose
 * buttons get listener objects holding this activity. clearImageCache runs the cache removal
 * through ClearCacheTask.
 */
package com.evtemex.www.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.widget.GuidePopup;

public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Bind(R.id.tv_cache_size)
    TextView tv_cache_size;

    /**
     * Request code passed with the storage permission request so that its result can be matched to
     * it.
     */
    final  private int storagePermissionRequestCode = 123;

    @Override
    public void initView() {
        setTitleText("设置");
        setLeftButton(R.drawable.back, new BackNavListener(this));
        // This method reads the size once, when the screen is built, by summing the files under
        // Glide's photo cache folder.
        long size = FileUtils.getFolderSize(Glide.getPhotoCacheDir(this));
        tv_cache_size.setText(Formatter.formatFileSize(this, size));

    }

    @OnClick(R.id.bindphone)
    public void bindPhone(){
        startActivity(new Intent( this, BindPhoneActivity.class));
    }


    @OnClick(R.id.invitefriend)
    public void inviteFriend() {
        startActivity(new Intent(this, InviteFriendActivity.class));
    }

    @OnClick(R.id.rl_clear_cache)
    public void clearCache() {
        confirmClearCache();
    }

    @OnClick(R.id.tv_clear_chat_record)
    public void clear_record(){
        confirmClearChat();
    }

    @OnClick(R.id.tv_black_list)
    public void black_list(){
        startActivity(new Intent(this,BlackListActivity.class));
    }

    @OnClick(R.id.tv_feedback)
    public void feedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick(R.id.tv_about)
    public void about() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.tv_checkupdate)
    public void checkupdate() {
        // Runtime permission checks apply only from API 23 (Android 6.0); earlier versions hold
        // the manifest permission from install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                // Without the permission, the popup is not shown on this tap; a later tap made
                // after the permission is granted reaches it.
                return;
            }
        }

        GuidePopup mGuidePopup = new GuidePopup(this);
        mGuidePopup.show();
    }

    @OnClick(R.id.tv_logout)
    public void gologout(){
        confirmLogout();
    }

    private void confirmClearCache(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("确认清除缓存吗？");
        dialog.setPositiveButton("确定", new ClearCacheConfirmListener(this))
                .setNegativeButton("取消", new ClearCacheCancelListener(this)).create().show();
    }

    // Clears the image cache in the background
    final void clearImageCache() {
        new ClearCacheTask(SettingActivity.this).execute();
    }



    private void confirmClearChat(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("确认清除聊天记录吗？");
        dialog.setPositiveButton("确定", new ClearChatConfirmListener(this))
                .setNegativeButton("取消", new ClearChatCancelListener(this)).create().show();
    }

    private void confirmLogout(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("确认退出吗？");
        dialog.setPositiveButton("确定", new LogoutConfirmListener(this))
                .setNegativeButton("取消", new LogoutCancelListener(this)).create().show();
    }

}
