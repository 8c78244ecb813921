package com.evtemex.www.event;

import java.util.List;

/**
 * 与这些环信 id 的会话不能再聊（对方删除了好友）
 */
public class ConversationChangedEvent {
    public final List<String> userIds;

    public ConversationChangedEvent(List<String> userIds) {
        this.userIds = userIds;
    }
}
