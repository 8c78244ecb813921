/*
 * Builds a row of text tabs inside tab_container and tracks one selected index. addTab inflates a
 * tab, tags it with its position and sets this view as its click listener. A click calls
 * selectTab, which selects and enlarges the chosen tab and shrinks the others. The listener then
 * gets the index, the text and whether the selection changed.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtemex.www.R;

import java.util.ArrayList;

public class SimpleTabLayout extends FrameLayout implements View.OnClickListener {
    private LinearLayout tabContainer;
    /**
     * currentSelection starts at 0 before any tab exists, and previousSelection stays -1 until the
     * first selectTab.
     */
    private int currentSelection = 0;
    private int previousSelection = -1;
    private ArrayList<TextView> tabViews;
    private OnTabClickListener tabListener;

    public SimpleTabLayout(Context context) {
        super(context);
        initView();
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    /**
     * 初始化布局
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_simple_tab, this);
        tabContainer = (LinearLayout) findViewById(R.id.tab_container);
        tabViews = new ArrayList<>();
    }

    /**
     * 选中其中一个标签
     *
     * @param index 表示选中标签的索引值
     */
    public void selectTab(int index) {
        // Any index outside 0 to size - 1 throws, so with no tabs every call throws.
        if (index < 0 || index > tabViews.size() - 1) {
            throw new IllegalArgumentException("position out of range!!!");
        }
        // Both indexes are updated before the single-tab return, so a click on a lone tab still
        // reports no change.
        previousSelection = currentSelection;
        currentSelection = index;
        int tabSize = tabViews.size();

        //只有一页的时候不改变选择状态
        if (tabSize == 1) {
            return;
        }
        for (int i = 0; i < tabSize; i++) {
            TextView tabView = tabViews.get(i);
            if (index == i) {
                tabView.setSelected(true);
                // setTextSize takes sp, so the selected tab is 16 sp and the others are 14 sp.
                tabView.setTextSize(16);
            } else {
                tabView.setSelected(false);
                tabView.setTextSize(14);
            }
        }
    }

    /**
     * 添加标签
     *
     * @param title 表示标签内容
     */
    public void addTab(String title) {
        RelativeLayout tabContent = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.simple_tab, tabContainer, false);
        TextView tab = (TextView) tabContent.findViewById(R.id.tab);
        tab.setText(title);
        // The tag is the tab's index in tabViews, and onClick reads it back.
        tab.setTag(tabViews.size());
        tab.setOnClickListener(this);
        tabViews.add(tab);
        tabContainer.addView(tabContent);

        // One tab is large but unselected. Each later add marks the tab at currentSelection
        // selected.
        if (tabViews.size() == 1) {
            tab.setTextSize(16);
            tab.setSelected(false);
        } else {
            TextView firstTab = tabViews.get(currentSelection);
            firstTab.setTextSize(16);
            firstTab.setSelected(true);
        }
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    /**
     * 获取当前显示的标签的内容
     */
    public String getCurrentTabName() {
        return tabViews.size() == 0 ? null : tabViews.get(currentSelection).getText().toString();
    }

    /**
     * 表示获取标签的数量
     */
    public int getTabSize() {
        return tabViews.size();
    }

    @Override
    public void onClick(View v) {
        // addTab boxed the tag as an Integer, so this cast unboxes it.
        int index = (int) v.getTag();
        selectTab(index);
        if (tabListener != null) {
            TextView tabView = (TextView) v;
            // isChanged compares the index before and after this click. With tab 0 selected, a
            // click on tab 2 reports true, and a second click on tab 2 reports false.
            tabListener.onTabClick(index, tabView.getText().toString(), previousSelection != currentSelection);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabListener = listener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position, String name, boolean isChanged);
    }
}
