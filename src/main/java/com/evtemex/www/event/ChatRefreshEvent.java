package com.evtemex.www.event;

import java.util.List;

/**
 * 与这些环信 id 的会话又能聊了（对方加了好友）
 */
public class ChatRefreshEvent {
    public final List<String> userIds;

    public ChatRefreshEvent(List<String> userIds) {
        this.userIds = userIds;
    }
}
