/*
 * Title bar with a title and a left and a right slot, each showing either an icon or a text
 * button, never both. XML attributes fill the slots at inflation and the setters switch them
 * later. The drawable and text fields record what each slot has been given. The click setters
 * attach a listener only to widgets whose field is already non-null, so content must be set before
 * the listener.
 */
package com.evtemex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtemex.www.R;

public class TitleBar extends FrameLayout {
    private TextView titleView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private Button leftButton;
    private Button rightButton;
    private LinearLayout container;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private String leftText;
    private String rightText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.old_title_bar, this, true);
        this.container = (LinearLayout) findViewById(R.id.tb_widget);
        this.titleView = (TextView) findViewById(R.id.tb_title);
        this.leftIcon = (ImageView) findViewById(R.id.tb_left_icon);
        this.leftButton = (Button) findViewById(R.id.tb_left_button);
        this.rightIcon = (ImageView) findViewById(R.id.tb_right_icon);
        this.rightButton = (Button) findViewById(R.id.tb_right_button);
        // Text attributes are applied after the drawables, so text wins and hides the icon. The
        // drawable field stays set.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        // Applied only when the attribute is given; otherwise the layout's own background stays.
        if (a.hasValue(R.styleable.TitleBar_titleBarBackground)) {
            int background = a.getColor(R.styleable.TitleBar_titleBarBackground, 0);
            this.container.setBackgroundColor(background);
        }
        if (a.hasValue(R.styleable.TitleBar_titleBarLeftImage)) {
            // Kept in the field so a later click listener is attached to the icon.
            this.leftDrawable = a.getDrawable(R.styleable.TitleBar_titleBarLeftImage);
            this.leftIcon.setImageDrawable(this.leftDrawable);
        }
        if (a.hasValue(R.styleable.TitleBar_titleBarRightImage)) {
            this.rightDrawable = a.getDrawable(R.styleable.TitleBar_titleBarRightImage);
            this.rightIcon.setImageDrawable(this.rightDrawable);
        }
        if (a.hasValue(R.styleable.TitleBar_titleBarRightText)) {
            // Stored so setOnRightButtonClick attaches to the button; if a drawable was also
            // given, the hidden icon gets the listener as well.
            this.rightText = a.getString(R.styleable.TitleBar_titleBarRightText);
            this.rightIcon.setVisibility(View.GONE);
            this.rightButton.setVisibility(View.VISIBLE);
            this.rightButton.setText(this.rightText);
        }
        if (a.hasValue(R.styleable.TitleBar_titleBarLeftText)) {
            this.leftText = a.getString(R.styleable.TitleBar_titleBarLeftText);
            this.leftIcon.setVisibility(View.GONE);
            this.leftButton.setVisibility(View.VISIBLE);
            this.leftButton.setText(this.leftText);
        }
        // Without this attribute the title keeps the text from the layout.
        if (a.hasValue(R.styleable.TitleBar_titleBarTitle)) {
            String title = a.getString(R.styleable.TitleBar_titleBarTitle);
            this.titleView.setText(title);
        }
        a.recycle();
    }

    public void setLeftDrawable(int resId) {
        // The drawable is stored only as a marker for setOnLeftButtonClick. leftText is kept, so a
        // slot given both text and an icon gets the listener on both widgets.
        this.leftDrawable = getResources().getDrawable(resId);
        this.leftButton.setVisibility(View.GONE);
        this.leftIcon.setVisibility(View.VISIBLE);
        this.leftIcon.setImageResource(resId);
    }

    public void setLeftText(String text) {
        this.leftText = text;
        this.leftIcon.setVisibility(View.GONE);
        this.leftButton.setVisibility(View.VISIBLE);
        this.leftButton.setText(this.leftText);
    }

    /**
     * Example: after setLeftDrawable alone, only the icon gets the listener; if neither a drawable
     * nor text was ever set, the listener is dropped. A listener set before setLeftText does not
     * move to the button.
     */
    public void setOnLeftButtonClick(OnClickListener listener) {
        if (this.leftDrawable != null) {
            this.leftIcon.setOnClickListener(listener);
        }
        if (this.leftText != null) {
            this.leftButton.setOnClickListener(listener);
        }
    }

    public void setOnRightButtonClick(OnClickListener listener) {
        // Same rule as the left side: each widget gets the listener only if its field is already
        // set.
        if (this.rightDrawable != null) {
            this.rightIcon.setOnClickListener(listener);
        }
        if (this.rightText != null) {
            this.rightButton.setOnClickListener(listener);
        }
    }

    public void setRightDrawable(int resId) {
        // Mirrors setLeftDrawable: the button is hidden and rightText is left as it was.
        this.rightDrawable = getResources().getDrawable(resId);
        this.rightButton.setVisibility(View.GONE);
        this.rightIcon.setVisibility(View.VISIBLE);
        this.rightIcon.setImageResource(resId);
    }

    public void setRightText(String text) {
        // A right listener set before this call reaches the button only if rightText was already
        // non-null at that time.
        this.rightText = text;
        this.rightIcon.setVisibility(View.GONE);
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setText(this.rightText);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
