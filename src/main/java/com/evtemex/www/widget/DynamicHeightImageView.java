/*
 * ImageView whose height is its width times heightRatio. The ratio comes from the first attribute
 * of its styleable or from setHeightRatio, and a ratio of 0 or less keeps ImageView's normal
 * measuring.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evtemex.www.R;

public class DynamicHeightImageView extends ImageView {
    private double heightRatio;

    public DynamicHeightImageView(Context context) {
        this(context, null);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicHeightImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(attrs, defStyle);
    }

    private void readAttributes(AttributeSet attrs, int defStyle){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DynamicHeightImageView, defStyle, 0);

        // Without the attribute, heightRatio stays 0.0, so the view measures normally.
        if (a.hasValue(0)){
            heightRatio = a.getFloat(0, 0.0f);
        }

        a.recycle();
    }

    public double getHeightRatio() {
        return heightRatio;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0.0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The width is the spec size whatever the spec's mode. Width 300 and ratio 0.75 give
            // height 225; fractions are truncated toward zero.
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setHeightRatio(double ratio) {
        // Requests a new layout only when the ratio actually changes.
        if (ratio != heightRatio) {
            heightRatio = ratio;
            requestLayout();
        }
    }

}
