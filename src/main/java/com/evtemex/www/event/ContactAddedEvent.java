package com.evtemex.www.event;

import java.util.List;

/**
 * 环信好友被添加，userIds 为其环信 id
 */
public class ContactAddedEvent {
    public final List<String> userIds;

    public ContactAddedEvent(List<String> userIds) {
        this.userIds = userIds;
    }
}
