package com.evtemex.www.event;

/**
 * 发现页重新加载
 */
public class RefreshEvent {
}
