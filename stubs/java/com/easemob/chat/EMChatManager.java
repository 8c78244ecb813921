/*
 * Stand-in for the Easemob IM SDK 2.x chat manager. It keeps the conversations of every account that logged in,
 * in memory; login takes the IM id and password that the app's backend issued, and fails on empty ones. A sent
 * message is stored in the sender's conversation and delivered, unread, to the receiver's; the registered
 * listeners are told of new messages and of changes to the conversation list. The messages to an account that is
 * not logged in are kept for it; when it logs in, the listeners hear of them as offline messages, after the
 * connection listeners.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, Hashtable<String, EMConversation>> accounts = new Hashtable<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<>();
    /** account → the messages it received while logged out */
    private final Hashtable<String, List<EMMessage>> offlineMessages = new Hashtable<>();
    private String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        List<EMMessage> offline;
        synchronized (this) {
            if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                currentUser = null;
                if (callBack != null) callBack.onError(-1, "invalid user name or password");
                return;
            }
            currentUser = userName;
            conversationsOf(userName);
            offline = offlineMessages.remove(userName);
        }
        if (callBack != null) callBack.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (offline != null) notifyListeners(EMNotifierEvent.Event.EventOfflineMessage, offline);
    }

    public synchronized void logout(EMCallBack callBack) {
        if (currentUser != null) EMContactManager.getInstance().loggedOut(currentUser);
        currentUser = null;
        if (callBack != null) callBack.onSuccess();
    }

    public synchronized boolean isLoggedIn() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** False when nobody is logged in; no server here shows the nick to others. */
    public synchronized boolean updateCurrentUserNick(String nick) {
        return currentUser != null && nick != null;
    }

    /** The conversations of the account logged in (empty when nobody is). */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        if (currentUser == null) return new Hashtable<>();
        return accounts.get(currentUser);
    }

    /** Conversations live in memory from login on: there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The conversation with a user, created on first use while logged in; null when nobody is logged in. */
    public synchronized EMConversation getConversation(String userName) {
        if (currentUser == null) return null;
        return conversationOf(currentUser, userName);
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Removes the conversation with a user; false when there was none. */
    public boolean deleteConversation(String userName) {
        boolean removed;
        synchronized (this) {
            removed = currentUser != null && accounts.get(currentUser).remove(userName) != null;
        }
        if (removed) notifyListeners(EMNotifierEvent.Event.EventConversationListChanged, null);
        return removed;
    }

    public boolean deleteAllConversation() {
        synchronized (this) {
            if (currentUser == null) return false;
            accounts.get(currentUser).clear();
        }
        notifyListeners(EMNotifierEvent.Event.EventConversationListChanged, null);
        return true;
    }

    /**
     * Sends a message from the account logged in to its receiver: it is stored in both conversations, and the
     * callback hears the result. It fails when nobody is logged in, it has no receiver, either side blocks the
     * other or its file is gone; a failed message stays in the sender's conversation with status FAIL.
     */
    public void sendMessage(EMMessage message, EMCallBack callBack) {
        String error = null;
        EMMessage received = null;
        synchronized (this) {
            message.from = currentUser;
            message.msgTime = System.currentTimeMillis();
            if (currentUser == null) {
                error = "not logged in";
            } else if (message.to == null || message.to.isEmpty()) {
                error = "no receiver";
            } else if (EMContactManager.getInstance().isBlocked(message.to, currentUser)) {
                error = "blocked";
            } else if (message.getBody() instanceof FileMessageBody && !((FileMessageBody) message.getBody()).upload()) {
                error = "file not found";
            }
            if (currentUser != null && message.to != null && !message.to.isEmpty()) {
                conversationOf(currentUser, message.to).addMessage(message);
            }
            message.status = error == null ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
            if (error == null) {
                received = message.receivedCopy();
                conversationOf(message.to, currentUser).addMessage(received);
                if (!message.to.equals(currentUser)) {
                    if (!offlineMessages.containsKey(message.to)) offlineMessages.put(message.to, new ArrayList<EMMessage>());
                    offlineMessages.get(message.to).add(received);
                    received = null;
                }
            }
        }
        if (callBack != null) {
            if (error != null) {
                callBack.onError(-1, error);
            } else {
                if (message.getBody() instanceof FileMessageBody) callBack.onProgress(100, null);
                callBack.onSuccess();
            }
        }
        // only a message to the account logged in arrives now; the others wait for their account's login
        if (received != null) notifyListeners(EMNotifierEvent.Event.EventNewMessage, received);
    }

    /** Marks a received message read and tells its sender so (the sender's copy becomes acked). */
    public void ackMessageRead(String username, String msgId) throws EaseMobException {
        synchronized (this) {
            if (currentUser == null) throw new EaseMobException("not logged in");
            EMConversation mine = accounts.get(currentUser).get(username);
            EMMessage message = mine == null ? null : mine.getMessage(msgId);
            if (message == null) throw new EaseMobException("no message " + msgId + " from " + username);
            mine.markRead(message);
            EMConversation senders = accounts.containsKey(username) ? accounts.get(username).get(currentUser) : null;
            EMMessage sent = senders == null ? null : senders.getMessage(msgId);
            if (sent != null) sent.isAcked = true;
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** The listener hears the given events until it is unregistered. */
    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    private void notifyListeners(EMNotifierEvent.Event event, Object data) {
        List<EMEventListener> listeners = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event)) listeners.add(entry.getKey());
            }
        }
        for (EMEventListener listener : listeners) {
            listener.onEvent(new EMNotifierEvent(event, data));
        }
    }

    private Hashtable<String, EMConversation> conversationsOf(String account) {
        Hashtable<String, EMConversation> conversations = accounts.get(account);
        if (conversations == null) {
            conversations = new Hashtable<>();
            accounts.put(account, conversations);
        }
        return conversations;
    }

    private EMConversation conversationOf(String account, String userName) {
        Hashtable<String, EMConversation> conversations = conversationsOf(account);
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            conversations.put(userName, conversation);
        }
        return conversation;
    }
}
