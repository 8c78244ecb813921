package com.evtemex.www.event;

import java.util.List;

/**
 * 环信好友被删除，userIds 为其环信 id
 */
public class ContactRemovedEvent {
    public final List<String> userIds;

    public ContactRemovedEvent(List<String> userIds) {
        this.userIds = userIds;
    }
}
