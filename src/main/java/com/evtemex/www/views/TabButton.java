/*
 * Tab button combining an icon, a title and a badge, inflated from a layout. The title and the
 * normal and selected icons come from the TabButton styleable attributes. setFocus shows one icon
 * or the other, and the badge is switched between visible and gone. It starts unfocused and
 * clickable.
 */
package com.evtemex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;

public class TabButton extends FrameLayout {
    private String title;
    private Drawable normalIcon;
    private Drawable selectedIcon;
    private ImageView iconView;
    private TextView titleView;
    private TextView badgeView;
    private boolean focused;

    public TabButton(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public TabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TabButton, defStyleAttr, 0);
        // Indexes 0, 1 and 2 follow the attribute order in R.styleable.TabButton; a missing
        // attribute gives null and leaves the title or icon empty.
        this.title = a.getString(0);
        this.normalIcon = a.getDrawable(1);
        this.selectedIcon = a.getDrawable(2);
        a.recycle();
        LayoutInflater.from(context).inflate(R.layout.tab_button, this, true);
        this.iconView = (ImageView) findViewById(R.id.tb_btn_icon);
        this.titleView = (TextView) findViewById(R.id.tb_btn_title);
        this.titleView.setText(this.title);
        this.badgeView = (TextView) findViewById(R.id.tb_btn_badge);
        // Must follow the findViewById calls, since setFocus uses iconView.
        setFocus(false);
        setClickable(true);
    }

    public void showBadge() {
        this.badgeView.setVisibility(View.VISIBLE);
    }

    public void hideBadge() {
        // GONE rather than INVISIBLE, so the hidden badge takes no space.
        this.badgeView.setVisibility(View.GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon view also sees every touch and its result is ignored; the value returned is the
        // frame's own.
        this.iconView.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setFocus(boolean focus) {
        this.focused = focus;
        if (this.focused) {
            this.iconView.setImageDrawable(this.selectedIcon);
        } else {
            this.iconView.setImageDrawable(this.normalIcon);
        }
    }
}
