/*
 * Base activity for the app's screens: setContentView(int) looks up the title bar that the
 * title-bar helpers use, onCreate registers a ChatConnectionListener and onDestroy removes it.
 * showChatConflictDialog and showChatRemovedDialog both log the user out and then show a
 * non-cancelable dialog. If the dialog shows, they set isConflict or accountRemoved.
 * onSaveInstanceState writes both flags to the bundle and onCreate reads them back, so a recreated
 * activity that already had a conflict or removal does not register the listener again.
 */
package com.evtemex.www.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.util.EMLog;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.views.TitleBar;

public class BaseActivity extends FragmentActivity {
    protected TitleBar titleBar;

    protected AlertDialog.Builder conflictBuilder;
    protected AlertDialog.Builder userRemovedBuilder;
    private AlertDialog conflictDialog;
    private ChatConnectionListener connectionListener;
    protected boolean conflictShowing; // 记录环信登录是否冲突
    protected boolean userRemovedShowing; // 记录用户是否被移除


    public boolean isConflict = false;// 聊天信息链接是否冲突
    public boolean accountRemoved = false;// 聊天用户是否被移除

    /**
     * 聊天冲突提示框
     */
    void showChatConflictDialog() {
        // Set before logout and before the finishing check, so it stays true even when no dialog
        // is shown.
        conflictShowing = true;
        NewleApplication.getInstance().logout(null);
        String title = getResources().getString(R.string.chat_session_expired);
        // On a finishing activity nothing is shown and isConflict stays false.
        if (!this.isFinishing()) {
            try {
                // The builder is reused across calls and is reset to null in onDestroy.
                if (conflictBuilder == null)
                    conflictBuilder = new AlertDialog.Builder(this);
                conflictBuilder.setTitle(title);
                conflictBuilder.setMessage(R.string.chat_connect_conflict);
                conflictBuilder.setPositiveButton(R.string.button_ok, new SessionExpiredDialogListener(this));
                conflictBuilder.setCancelable(false);
                // The created dialog is kept so that onDestroy can dismiss it. The removed-account
                // dialog below is not kept.
                conflictDialog = conflictBuilder.create();
                conflictDialog.show();
                // Reached only if show() did not throw, so a failed show leaves the flag false.
                isConflict = true;
            } catch (Exception e) {
                EMLog.e("BaseActivity", "---------color conflictBuilder error" + e.getMessage());
            }

        }

    }

    void showChatRemovedDialog() {
        // Same order as showChatConflictDialog. accountRemoved is set only after the dialog has shown.
        userRemovedShowing = true;
        NewleApplication.getInstance().logout(null);
        String title = getResources().getString(R.string.chat_account_removed);
        if (!this.isFinishing()) {
            try {
                if (userRemovedBuilder == null)
                    userRemovedBuilder = new AlertDialog.Builder(this);
                userRemovedBuilder.setTitle(title);
                userRemovedBuilder.setMessage(R.string.chat_connect_removed);
                userRemovedBuilder.setPositiveButton(R.string.button_ok, new ThirdLoginRedirectListener(this));
                userRemovedBuilder.setCancelable(false);
                userRemovedBuilder.create().show();
                accountRemoved = true;
            } catch (Exception e) {
                EMLog.e("BaseActivity", "---------color userRemovedBuilder error" + e.getMessage());
            }

        }

    }

    /**
     * titleBar is null until setContentView(int) has run, and stays null if the layout has no
     * R.id.bar_title view. In either case these helpers throw a NullPointerException.
     */
    protected void setLeftClickListener(View.OnClickListener listener) {
        titleBar.setOnLeftButtonClick(listener);
    }

    protected void setRightClickListener(View.OnClickListener listener) {
        titleBar.setOnRightButtonClick(listener);
    }

    protected void setRightText(String text) {
        titleBar.setRightText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the flags that onSaveInstanceState wrote under the same keys. Both default to
        // false on a fresh start.
        if (savedInstanceState != null) {
            accountRemoved = savedInstanceState.getBoolean("account_removed", false);
            isConflict = savedInstanceState.getBoolean("isConflict", false);
        }

        connectionListener = new ChatConnectionListener(this);
        // The listener is created every time but registered only when neither flag is set.
        if (!accountRemoved && !isConflict) {
            EMChatManager.getInstance().addConnectionListener(connectionListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (conflictBuilder != null) {
            if (conflictDialog != null) {
                conflictDialog.dismiss();
                conflictDialog = null;
            }
            conflictBuilder = null;
        }
        // Runs whether or not onCreate registered the listener.
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys must match the ones read back in onCreate.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", accountRemoved);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        // Only this overload sets titleBar. The other setContentView overloads leave it null.
        titleBar = (TitleBar) findViewById(R.id.bar_title);
    }
}
