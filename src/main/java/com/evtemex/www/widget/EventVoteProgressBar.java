/*
 * Progress bar built from an inflated layout holding a gear image and a percent label. setPercent
 * writes the label text, stores the value and requests a layout. onLayout then sets the label's
 * left margin so the label travels along the gear's width in proportion to the percent.
 */
package com.evtemex.www.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.evtemex.www.R;

/**
 * 自定义可移动齿轮图标的进度条
 * Usage:
 * EventVoteProgressBar progressBar = (EventVoteProgressBar) findViewById(RANDOM_ID_HERE);
 * progressBar.setPercent(42.3f); // This is sample value.
 */
public class EventVoteProgressBar extends FrameLayout {

    private LinearLayout percentLayout;
    private TextView percentText;
    private AdjustableImageView gearView;

    private int gearWidth;
    private float percent;

    public EventVoteProgressBar(Context context) {
        this(context, null);
    }

    public EventVoteProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventVoteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EventVoteProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_event_vote_progressbar, this);
        percentLayout = (LinearLayout) findViewById(R.id.ll_percent);
        percentText = (TextView) findViewById(R.id.tv_percent);
        gearView = (AdjustableImageView) findViewById(R.id.gear);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Set before super.onLayout so FrameLayout places the label with the new margin in this
        // same pass. The label moves over gear width minus label width: gear 400, label 80 and 50
        // percent give (400 − 80) × 50 / 100 = 160. At 0 the margin is 0, and at 100 it is the
        // full gear width minus label width; other values are used as given, without clamping.
        gearWidth = gearView.getMeasuredWidth();
        int percentLayoutWidth = percentLayout.getMeasuredWidth();
        float per = this.percent;
        float marginLeft = (gearWidth - percentLayoutWidth) * per / 100f;
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) percentLayout.getLayoutParams();
        param.setMargins((int) marginLeft, 0, 0, 0);
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setPercent(float percent) {
        // One decimal and a percent sign, so 42.3f shows 42.3%; the decimal separator follows the
        // default locale.
        percentText.setText(String.format("%.1f%%", percent));
        this.percent = percent;
        requestLayout();
    }
}
