package com.evtemex.www.event;

/**
 * 广场标题栏隐藏/显示
 */
public class TitleBarEvent {
    public boolean hide;
}
