/* Stand-in for the Easemob IM SDK 2.x conversation: the messages exchanged with one user, and how many are unread. */
package com.easemob.chat;

public class EMConversation {
    private final String userName;
    private int unreadMsgCount;

    public EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void resetUnreadMsgCount() {
        unreadMsgCount = 0;
    }

    void addUnread() {
        unreadMsgCount++;
    }
}
