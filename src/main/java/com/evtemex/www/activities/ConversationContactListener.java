/*
 * Contact callbacks from the chat SDK, acting for LittleNoteActivity. For deletions, it removes
 * each cached contact from the application map and from chatHelper, posts a UI notice and requests
 * a refresh. For additions, it starts a background sync of the new contacts' profiles and posts
 * the UI notice at once. Agreed, invited and refused events are ignored.
 */
package com.evtemex.www.activities;

import com.easemob.chat.EMContactListener;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.hx.HXUser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ConversationContactListener implements EMContactListener {
    final LittleNoteActivity activity;

    ConversationContactListener(LittleNoteActivity activity) {
        this.activity = activity;
    }

    // 好友请求被同意
    public void onContactAgreed(String username) {
    }

    // 被好友删除
    public void onContactDeleted(final List<String> contacts) {
        // This is the live application map, so the removals below change the shared cache.
        Map<String, HXUser> map = NewleApplication.getInstance().getContacts();

        Iterator<String> iterator = contacts.iterator();
        while (iterator.hasNext()) {
            String username = iterator.next();
            // Only usernames that are present in the cache are removed from chatHelper.
            if (map.containsKey(username)) {
                map.remove(username);
                activity.chatHelper.deleteContact(username);
            }
        }

        //如果正在与此用户的聊天页面
        activity.runOnUiThread(new ContactDeletedNotifier(this, contacts));
        // Called on the callback's own thread, after the cache has been updated.
        activity.requestRefresh();
    }

    @Override
    public void onContactInvited(String username, String reason) {
    }

    // 被好友添加
    public void onContactAdded(final List<String> contacts) {
        // Passed by reference, so the sync thread's merge writes straight into the application
        // cache.
        final Map<String, HXUser> existingUsers = NewleApplication.getInstance().getContacts();
        //用于存储同步服务器过来的好友信息，最后整合进容器
        final Map<String, HXUser> fetchedUsers = new HashMap<String, HXUser>();

        new Thread(new ContactSyncRunnable(this, contacts, existingUsers, fetchedUsers)).start();

        // Posted right after the thread starts, so the toast does not wait for the profile sync to
        // finish.
        activity.runOnUiThread(new ContactAddedNotifier(this, contacts));
    }

    @Override
    public void onContactRefused(String username) {
    }
}
