package com.evtemex.www.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One photo tag: a dot on the photo and a label beside it. The dot sits at a point of the
 * container, given in pixels or in percent of the container's size; reversed, the label is on
 * the dot's left. Tapping the label asks to edit it, a long press asks to delete it, and tapping
 * the dot moves the label to the other side (a reversed tag is the highlighted style).
 */
public class TagLabelView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

    private View dotView;
    TextView textView;
    private TagListener listener;
    private int dotSize;
    private boolean reversed;
    private boolean animate;
    /** Dot centre in the container, in pixels. */
    int dotX, dotY;
    /** Dot centre in percent of the container; xPercent < 0 while the point was given in pixels. */
    private float xPercent = -1, yPercent;
    private int containerWidth, containerHeight;

    public interface TagListener {
        void onTagEditRequested(TagLabelView tag);

        void onTagDeleteRequested(TagLabelView tag);
    }

    /**
     * Listener of the feed lists, where a tag is only shown and its taps are about the customer.
     */
    public abstract static class SimpleLabelClickListener implements TagListener {
        @Override
        public void onTagEditRequested(TagLabelView tag) {
        }

        @Override
        public void onTagDeleteRequested(TagLabelView tag) {
        }

        public abstract void onLabelClick(int customerId, View v);
    }

    public TagLabelView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dotSize = dp(12);

        dotView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setStroke(dp(3), Color.argb(0x99, 0, 0, 0));
        dotView.setBackgroundDrawable(dot);
        dotView.setLayoutParams(new LayoutParams(dotSize, dotSize));
        dotView.setOnClickListener(this);

        textView = new TextView(context);
        GradientDrawable label = new GradientDrawable();
        label.setCornerRadius(dp(12));
        label.setColor(Color.argb(0x99, 0, 0, 0));
        textView.setBackgroundDrawable(label);
        textView.setTextColor(Color.WHITE);
        textView.setHintTextColor(Color.LTGRAY);
        textView.setHint("点击添加标签");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(dp(8), dp(3), dp(8), dp(3));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = textParams.rightMargin = dp(4);
        textView.setLayoutParams(textParams);
        textView.setOnClickListener(this);
        textView.setOnLongClickListener(this);

        initLayout();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Puts the dot and the label in the order of the current side, and starts or stops the dot's
     * pulse.
     */
    public void initLayout() {
        removeAllViews();
        if (reversed) {
            addView(textView);
            addView(dotView);
        } else {
            addView(dotView);
            addView(textView);
        }
        if (animate) {
            ScaleAnimation pulse = new ScaleAnimation(1f, 0.6f, 1f, 0.6f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(800);
            pulse.setRepeatCount(Animation.INFINITE);
            pulse.setRepeatMode(Animation.REVERSE);
            dotView.startAnimation(pulse);
        } else {
            dotView.clearAnimation();
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setListener(TagListener listener) {
        this.listener = listener;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    /**
     * @param containerWidth width of the container, the photo's width
     * @param maxWidth       widest the tag may get; longer labels are cut with an ellipsis
     */
    public void setLimits(int containerWidth, int maxWidth) {
        this.containerWidth = containerWidth;
        textView.setMaxWidth(maxWidth - dotSize);
    }

    public void setContainerSize(int width, int height) {
        containerWidth = width;
        containerHeight = height;
    }

    public void setDotLocation(int x, int y) {
        dotX = x;
        dotY = y;
        xPercent = -1;
        requestLayout();
    }

    public void setDotLocationPercent(int left, int top) {
        xPercent = left;
        yPercent = top;
        requestLayout();
    }

    public void setPositionPercent(int left, int top) {
        setDotLocationPercent(left, top);
    }

    public int getDotLocationXPercent() {
        int width = width();
        return width == 0 ? 0 : Math.round(dotX * 100f / width);
    }

    public int getDotLocationYPercent() {
        int height = height();
        return height == 0 ? 0 : Math.round(dotY * 100f / height);
    }

    public void reverse() {
        reversed = !reversed;
        initLayout();
    }

    public void setHighlighted() {
        if (!reversed) {
            reverse();
        }
    }

    public boolean isHighlighted() {
        return reversed;
    }

    int width() {
        if (containerWidth > 0 || getParent() == null) {
            return containerWidth;
        }
        return ((View) getParent()).getWidth();
    }

    int height() {
        if (containerHeight > 0 || getParent() == null) {
            return containerHeight;
        }
        return ((View) getParent()).getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (xPercent >= 0) {
            dotX = Math.round(xPercent * width() / 100);
            dotY = Math.round(yPercent * height() / 100);
        }
        // The view is moved so that the dot's centre lands on the point.
        int dotOffset = reversed ? getWidth() - dotSize / 2 : dotSize / 2;
        setX(dotX - dotOffset);
        setY(dotY - getHeight() / 2f);
    }

    @Override
    public void onClick(View v) {
        if (v == dotView) {
            if (listener != null && !(listener instanceof SimpleLabelClickListener)) {
                reverse();
            }
        } else if (listener != null) {
            listener.onTagEditRequested(this);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onTagDeleteRequested(this);
            return true;
        }
        return false;
    }
}
