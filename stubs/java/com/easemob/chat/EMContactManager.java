/*
 * Stand-in for the Easemob IM SDK 2.x contact manager: black lists per account (a blocked sender's messages fail),
 * and contact deletions, which the deleted user's contact listener hears once that account logs in and sets it.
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
    /** account → the users who deleted it and it has not heard of yet */
    private final Map<String, List<String>> deletedBy = new HashMap<>();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    /** The listener of the account logged in hears at once of the users who deleted it meanwhile. */
    public void setContactListener(EMContactListener listener) {
        String me = EMChatManager.getInstance().getCurrentUser();
        List<String> deleters;
        synchronized (this) {
            deleters = me == null || listener == null ? null : deletedBy.remove(me);
        }
        if (deleters != null) listener.onContactDeleted(deleters);
    }

    public void deleteContact(String username) throws EaseMobException {
        String me = loggedInUser(username);
        synchronized (this) {
            List<String> deleters = deletedBy.get(username);
            if (deleters == null) {
                deleters = new ArrayList<>();
                deletedBy.put(username, deleters);
            }
            if (!deleters.contains(me)) deleters.add(me);
        }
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
