package com.evtemex.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Newbie tip shown over the whole screen on a dimmed background: where posting starts. A tap
 * anywhere closes it and tells the listener.
 */
public class GuidePopup extends Dialog implements View.OnClickListener {

    private OnCloseListener listener;

    public interface OnCloseListener {
        void onGuideClosed();
    }

    public GuidePopup(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        TextView tipView = new TextView(context);
        tipView.setText("点击底部的“+”发布帖子或记录\n\n点击任意处关闭");
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tipView.setGravity(Gravity.CENTER);
        tipView.setBackgroundDrawable(new ColorDrawable(Color.argb(0x99, 0, 0, 0)));
        tipView.setOnClickListener(this);
        setContentView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onGuideClosed();
        }
    }
}
