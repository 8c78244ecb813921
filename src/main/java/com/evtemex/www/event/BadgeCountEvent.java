package com.evtemex.www.event;

/**
 * 消息页各类未读数
 */
public class BadgeCountEvent {
    public int commentCount;
    public int likeCount;
    public int fansCount;
    public int notificationCount;
    public int zhitiaoCount;
}
