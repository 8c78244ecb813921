package com.evtemex.www.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Newbie tip shown over the whole screen on a dimmed background: where posting starts. A tap
 * anywhere closes it, and the listener hears of the close.
 */
public class GuidePopup extends PopupWindow implements View.OnClickListener {

    private final Activity activity;

    public GuidePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        TextView tipView = new TextView(activity);
        tipView.setText("点击底部的“+”发布帖子或记录\n\n点击任意处关闭");
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tipView.setGravity(Gravity.CENTER);
        tipView.setOnClickListener(this);
        setContentView(tipView);
        setBackgroundDrawable(new ColorDrawable(Color.argb(0x99, 0, 0, 0)));
        setFocusable(true);
    }

    public void setListener(OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /**
     * Shows the tip once the screen's window is attached; it may be called from onCreate.
     */
    public void show() {
        final View root = activity.getWindow().getDecorView();
        root.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    showAtLocation(root, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
