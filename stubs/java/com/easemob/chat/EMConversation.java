/* Stand-in for the Easemob IM SDK 2.x conversation: the messages exchanged with one user, and how many are unread. */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadMsgCount;
    private String extField;

    public EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The messages, oldest first. */
    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getMsgCount() {
        return messages.size();
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /** Marks every message read. */
    public synchronized void resetUnreadMsgCount() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
        unreadMsgCount = 0;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    /**
     * The page of messages older than the one with the given id. Every message of a conversation is already in
     * getAllMessages(), so no older one waits to be loaded: the page is empty.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return new ArrayList<>();
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
        if (message.unread) unreadMsgCount++;
    }

    synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.msgId.equals(msgId)) return message;
        }
        return null;
    }

    synchronized void markRead(EMMessage message) {
        if (message.unread) {
            message.unread = false;
            unreadMsgCount--;
        }
    }
}
