package com.evtemex.www.views;

/**
 * Receives the clicked view's id, which may also be the logo's id.
 */
public interface TabSelectedListener {
    /**
     * 点击了标签按钮
     * @param btnId 按钮的id
     */
    void onTabSelected(int btnId);
}
