package com.evtemex.www.event;

/**
 * 照片编辑引导页点了“试试”，关掉引导
 */
public class TryEvent {
}
