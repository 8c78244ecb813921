package com.evtemex.www.event;

/**
 * 回到广场并清除底部栏红点
 */
public class MainThreadEvent {
}
