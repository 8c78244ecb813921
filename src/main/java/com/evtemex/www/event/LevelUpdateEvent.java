package com.evtemex.www.event;

/**
 * 用户等级有变化，我的页面重新显示
 */
public class LevelUpdateEvent {
}
