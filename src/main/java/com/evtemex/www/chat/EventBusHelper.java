package com.evtemex.www.chat;

import com.evtemex.www.model.FriendItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天对象资料缓存（环信 id → FriendItem），会话列表和聊天页取昵称头像用
 */
public class EventBusHelper {
    private static final EventBusHelper instance = new EventBusHelper();

    private final Map<String, FriendItem> friendMap = new HashMap<String, FriendItem>();

    public static EventBusHelper getInstance() {
        return instance;
    }

    public FriendItem getFriend(String imId) {
        return friendMap.get(imId);
    }

    public Map<String, FriendItem> getFriendMap() {
        return friendMap;
    }
}
