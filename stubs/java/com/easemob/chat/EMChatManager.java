/*
 * Stand-in for the Easemob IM SDK 2.x chat manager. It keeps the conversations of the account that is logged in,
 * in memory; login takes the IM id and password that the app's backend issued, and fails on empty ones.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, Hashtable<String, EMConversation>> accounts = new Hashtable<>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public synchronized void login(String userName, String password, EMCallBack callBack) {
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            currentUser = null;
            if (callBack != null) callBack.onError(-1, "invalid user name or password");
            return;
        }
        currentUser = userName;
        if (!accounts.containsKey(userName)) accounts.put(userName, new Hashtable<String, EMConversation>());
        if (callBack != null) callBack.onSuccess();
    }

    public synchronized void logout(EMCallBack callBack) {
        currentUser = null;
        if (callBack != null) callBack.onSuccess();
    }

    public synchronized boolean isLoggedIn() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** The conversations of the account logged in (empty when nobody is). */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        if (currentUser == null) return new Hashtable<>();
        return accounts.get(currentUser);
    }

    /** The conversation with a user, created on first use while logged in; null when nobody is logged in. */
    public synchronized EMConversation getConversation(String userName) {
        if (currentUser == null) return null;
        Hashtable<String, EMConversation> conversations = accounts.get(currentUser);
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            conversations.put(userName, conversation);
        }
        return conversation;
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
