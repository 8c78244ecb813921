package com.evtemex.www.event;

/**
 * 广场选中某一页（0-2），其他值刷新当前页
 */
public class TabSelectEvent {
    public final int index;

    public TabSelectEvent(int index) {
        this.index = index;
    }
}
