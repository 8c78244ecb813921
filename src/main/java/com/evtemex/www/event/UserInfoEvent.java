package com.evtemex.www.event;

/**
 * 用户资料有变化，重新加载
 */
public class UserInfoEvent {
}
