/*
 * Tab bar holding a logo image and four TabButtons. Every click, the logo's included, is forwarded
 * as the clicked view's id to the TabSelectedListener. The bar does not move the highlight itself,
 * so selectTab must be called with that id. The badge methods act only on the third tab.
 */
package com.evtemex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evtemex.www.R;

/**
 * Function: 标签栏组件
 */
public class TabBar extends FrameLayout implements View.OnClickListener {
    private TabButton firstTab;
    private TabButton secondTab;
    private TabButton thirdTab;
    private TabButton fourthTab;
    private ImageView logoView;
    private TabSelectedListener listener;

    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tab_bar, this, true);
        logoView = (ImageView) findViewById(R.id.iv_logo_img);
        firstTab = (TabButton) findViewById(R.id.tb_btn_first);
        secondTab = (TabButton) findViewById(R.id.tb_btn_second);
        thirdTab = (TabButton) findViewById(R.id.tb_btn_third);
        fourthTab = (TabButton) findViewById(R.id.tb_btn_fourth);
        logoView.setOnClickListener(this);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        fourthTab.setOnClickListener(this);
    }

    public void showBadge() {
        this.thirdTab.showBadge();
    }

    /**
     * The logo id leaves the highlight as it is. Any other id first unfocuses all four tabs and
     * then focuses the matching one, so selectTab(R.id.tb_btn_second) leaves only the second tab
     * selected, while an unknown id leaves none selected.
     */
    public void selectTab(int id) {
        switch (id) {
            case R.id.iv_logo_img:
                break;
            default:
                firstTab.setFocus(false);
                secondTab.setFocus(false);
                thirdTab.setFocus(false);
                fourthTab.setFocus(false);
                switch (id) {
                    case R.id.tb_btn_first:
                        firstTab.setFocus(true);
                        break;
                    case R.id.tb_btn_second:
                        secondTab.setFocus(true);
                        break;
                    case R.id.tb_btn_third:
                        thirdTab.setFocus(true);
                        break;
                    case R.id.tb_btn_fourth:
                        fourthTab.setFocus(true);
                        break;
                    default:
                        return;
                }
        }
    }

    public void hideBadge() {
        this.thirdTab.hideBadge();
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before a listener is set are dropped.
        if (listener != null) {
            listener.onTabSelected(v.getId());
        }
    }

    /**
     * Replaces any previous listener; only one is kept.
     */
    public void setOnSeletedChangeListener(TabSelectedListener listener) {
        this.listener = listener;
    }
}
