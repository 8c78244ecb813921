/*
 * Settings screen. It shows the combined size of two image caches and sends each row tap through
 * one onClick switch. Clearing the cache, clearing chat records and logging out each open a
 * confirm dialog, and the work is done by the listener objects passed to those dialogs. Blacklist,
 * feedback and about open their own activities directly.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.util.OtherUtils;
import com.evtemex.www.R;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.views.TitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SettingActivity extends Activity implements View.OnClickListener {

    // 显示缓存大小
    TextView cacheSizeText;
    // 图片加载对象
    ImageLoader imageLoader;
    /**
     * Created in initViews alongside the shared ImageLoader instance.
     */
    BitmapUtils bitmapUtils;

    private RelativeLayout cacheLayout;
    private TextView clearChatItem;
    private TextView aboutItem;
    private TextView logoutItem;

    /** 初始化视图 */
    private void initViews() {

        // 初始化标题条
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnLeftButtonClick(new SettingBackClickListener(this));
        // 图片加载管理器
        imageLoader = ImageLoader.getInstance();
        // Both image caches are set up before the cache size is measured below.
        bitmapUtils = new BitmapUtils(this);

        // 缓存部分布局管理器
        cacheLayout = (RelativeLayout) findViewById(R.id.cache_layout);
        cacheLayout.setOnClickListener(this);
        cacheSizeText = (TextView) findViewById(R.id.cache_size_text_view);
        // 获取缓存大小
        long cacheSize = FileUtils.getFolderSize(imageLoader.getDiskCache().getDirectory()) +
                FileUtils.getFolderSize(OtherUtils.getDiskCacheDir(this, "xBitmapCache"));
        // 显示缓存大小
        cacheSizeText.setText(Formatter.formatFileSize(this, cacheSize));

        // 清除聊天记录
        clearChatItem = (TextView) findViewById(R.id.clear_chat_record_item);
        clearChatItem.setOnClickListener(this);

        // 关于
        aboutItem = (TextView) findViewById(R.id.about_item);
        aboutItem.setOnClickListener(this);
        // 登出按钮
        logoutItem = (TextView) findViewById(R.id.logout_item);
        logoutItem.setOnClickListener(this);

        // These two rows have no fields; they register with the same onClick as the rest.
        findViewById(R.id.feedback_item).setOnClickListener(this);
        findViewById(R.id.black_list_item).setOnClickListener(this);
    }

    /** 前往黑名单 */
    private void gotoBlackList(){
        Intent intent = new Intent(this, BlackListActivity.class);
        startActivity(intent);
    }

    /** 前往意见反馈 */
    private void gotoFeedback(){
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    /** 确认清除缓存 */
    private void confirmClearCache(){
        // The clear-cache confirm step: "OK" runs ClearCacheListener, "Cancel" runs
        // SettingCancelListener, and both receive this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认清除缓存吗？");
        builder.setPositiveButton("确定", new ClearCacheListener(this));
        builder.setNegativeButton("取消", new SettingCancelListener(this));
        builder.create().show();
    }

    /** 确认删除聊天记录 */
    private void confirmClearChat(){
        // Same confirm pattern for deleting conversations, with its own confirm and cancel
        // listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认清除聊天记录吗？");
        builder.setPositiveButton("确定", new DeleteConversationsListener(this));
        builder.setNegativeButton("取消", new ConversationCancelListener(this));
        builder.create().show();
    }

    /** 前往关于我们 */
    private void gotoAbout(){
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    /** 确认登出 */
    private void confirmLogout(){
        // Logout is also confirmed first; LogoutListener does the work only after the positive
        // button is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出吗？");
        builder.setPositiveButton("确定", new LogoutListener(this));
        builder.setNegativeButton("取消", new LogoutCancelListener(this));
        builder.create().show();
    }
    /** ************************************** OnClick方法 **************************************** */
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's ID; each ID registered in initViews has a case, and any
        // other view falls through to default.
        switch(v.getId()){
            case R.id.cache_layout:
                confirmClearCache();
                break;
            case R.id.clear_chat_record_item:
                confirmClearChat();
                break;
            case R.id.black_list_item:
                gotoBlackList();
                break;
            case R.id.feedback_item:
                gotoFeedback();
                break;
            case R.id.about_item:
                gotoAbout();
                break;
            case R.id.logout_item:
                confirmLogout();
                break;
            default:
                break;
        }
    }

    /** ************************************** 活动生命周期 **************************************** */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_setting);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
    }
}
