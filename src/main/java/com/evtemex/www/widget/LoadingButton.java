/*
 * Shows a text label over a view that spins while the loading flag is set. The text comes from the
 * first LoadingButton styled attribute or a built-in default. setLoading starts the rotation or
 * stops it from repeating. The stored flag lets the spin resume on reattachment after
 * onDetachedFromWindow cancelled it.
 */
package com.evtemex.www.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtemex.www.R;

/**
 * 带旋转图标的按钮
 */
public class LoadingButton extends FrameLayout {

    private RelativeLayout loadingLayout;
    private TextView textView;
    private ObjectAnimator rotateAnimator;
    private boolean loading;
    private String text = "换一批";


    public LoadingButton(Context context) {
        super(context);
        initView(null, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    /**
     * 初始化布局
     */
    private void initView(AttributeSet attrs, int defStyle) {
        //获取到自定义属性
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.LoadingButton, defStyle, 0);
        // Index 0 is the first attribute of R.styleable.LoadingButton; if it is not set, the
        // default text stays.
        if (a.hasValue(0)) {
            text = a.getString(0);
        }
        a.recycle();
        //初始化布局
        LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_button,this);
        textView = (TextView) findViewById(R.id.text);
        textView.setText(text);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        // The loading view makes one full turn per 500 ms. The repeat count is set separately on
        // each start and stop.
        rotateAnimator = ObjectAnimator.ofFloat(loadingLayout,"rotation",0,360);
        rotateAnimator.setDuration(500);
    }

    /**
     * 开始动画播放
     */
    private void startAnimation() {
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    /**
     * 停止动画播放
     */
    private void stopAnimation() {
        // Only the repeat count changes here; the animator is not cancelled.
        rotateAnimator.setRepeatCount(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check keeps an animator that is still running from being restarted.
        if (loading && !rotateAnimator.isStarted()) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        rotateAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public boolean isLoading() {
        return loading;
    }

    public String getText() {
        return text;
    }

    /**
     * The animation changes before the flag is stored. onAttachedToWindow checks this flag to
     * decide whether to resume.
     */
    public void setLoading(boolean loading) {
        if (loading) {
            startAnimation();
        } else {
            stopAnimation();
        }
        this.loading = loading;
    }

    public void setText(String text) {
        this.text = text;
        textView.setText(text);
    }
}
