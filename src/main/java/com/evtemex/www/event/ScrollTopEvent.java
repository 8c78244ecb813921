package com.evtemex.www.event;

/**
 * 让关注页回到顶部
 */
public class ScrollTopEvent {
}
