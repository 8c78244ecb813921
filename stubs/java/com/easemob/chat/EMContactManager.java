/*
 * Stand-in for the Easemob IM SDK 2.x contact manager: black lists per account (a blocked sender's messages fail),
 * and contacts added or deleted, which the other user's contact listener hears at once when that account set one
 * while logged in (until it logs out or removes it), else once that account logs in and sets it.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();

    /** account → blocked user → blocked both ways */
    private final Map<String, Map<String, Boolean>> blackLists = new HashMap<>();
    /** account → the users who added it and it has not heard of yet */
    private final Map<String, List<String>> addedBy = new HashMap<>();
    /** account → the users who deleted it and it has not heard of yet */
    private final Map<String, List<String>> deletedBy = new HashMap<>();
    /** account → the contact listener it set while logged in */
    private final Map<String, EMContactListener> listeners = new HashMap<>();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    /** The listener of the account logged in hears at once of the users who added or deleted it meanwhile. */
    public void setContactListener(EMContactListener listener) {
        String me = EMChatManager.getInstance().getCurrentUser();
        List<String> adders;
        List<String> deleters;
        synchronized (this) {
            if (me == null || listener == null) return;
            listeners.put(me, listener);
            adders = addedBy.remove(me);
            deleters = deletedBy.remove(me);
        }
        if (adders != null) listener.onContactAdded(adders);
        if (deleters != null) listener.onContactDeleted(deleters);
    }

    /** The account logged in hears nothing more until it sets a listener again. */
    public void removeContactListener() {
        loggedOut(EMChatManager.getInstance().getCurrentUser());
    }

    /** The request is taken at once: the user has the account logged in as a contact. */
    public void addContact(String username, String reason) throws EaseMobException {
        tell(username, loggedInUser(username), addedBy, true);
    }

    public void deleteContact(String username) throws EaseMobException {
        tell(username, loggedInUser(username), deletedBy, false);
    }

    /** The account logged out: it hears nothing more until it sets a listener again. */
    synchronized void loggedOut(String account) {
        listeners.remove(account);
    }

    private void tell(String username, String me, Map<String, List<String>> pending, boolean added) {
        EMContactListener listener;
        synchronized (this) {
            listener = listeners.get(username);
            if (listener == null) {
                List<String> users = pending.get(username);
                if (users == null) {
                    users = new ArrayList<>();
                    pending.put(username, users);
                }
                if (!users.contains(me)) users.add(me);
                return;
            }
        }
        List<String> users = new ArrayList<>();
        users.add(me);
        if (added) listener.onContactAdded(users);
        else listener.onContactDeleted(users);
    }

    /** The user can send nothing to the account logged in; with both, the account can send nothing to the user. */
    public void addUserToBlackList(String username, boolean both) throws EaseMobException {
        String me = loggedInUser(username);
        synchronized (this) {
            Map<String, Boolean> blackList = blackLists.get(me);
            if (blackList == null) {
                blackList = new HashMap<>();
                blackLists.put(me, blackList);
            }
            blackList.put(username, both);
        }
    }

    /** Whether a message from sender to receiver is refused by either one's black list. */
    synchronized boolean isBlocked(String receiver, String sender) {
        Map<String, Boolean> receivers = blackLists.get(receiver);
        Map<String, Boolean> senders = blackLists.get(sender);
        return (receivers != null && receivers.containsKey(sender))
                || (senders != null && Boolean.TRUE.equals(senders.get(receiver)));
    }

    private String loggedInUser(String username) throws EaseMobException {
        String me = EMChatManager.getInstance().getCurrentUser();
        if (me == null) throw new EaseMobException("not logged in");
        if (username == null || username.isEmpty()) throw new EaseMobException("no user name");
        return me;
    }
}
