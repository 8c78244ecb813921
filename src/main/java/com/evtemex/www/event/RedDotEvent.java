package com.evtemex.www.event;

/**
 * 关注页红点显示/隐藏
 */
public class RedDotEvent {
    public boolean show;
}
