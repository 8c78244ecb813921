/*
 * Runs on the background thread that onContactAdded starts. For each added username, it fetches
 * profile data from the user-by-IM-id endpoint. ContactUserInfoHandler stores each profile it gets
 * in fetchedUsers. When the loop ends, those results are merged into existingUsers, which is the
 * application's shared contact map. The activity is then asked to refresh.
 */
package com.evtemex.www.activities;

import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.HttpHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

class ContactSyncRunnable implements Runnable {
    final ConversationContactListener listener;
    final List contacts;
    final Map existingUsers;
    final Map fetchedUsers;

    ContactSyncRunnable(ConversationContactListener listener, List contacts, Map existingUsers, Map fetchedUsers) {
        this.listener = listener;
        this.contacts = contacts;
        this.existingUsers = existingUsers;
        this.fetchedUsers = fetchedUsers;
    }

    @Override
    public void run() {
        // Users already cached are skipped. fetchedUsers is merged only after every lookup call
        // has returned, and requestRefresh is then called once.
        Iterator<String> iterator = contacts.iterator();
        while (iterator.hasNext()) {
            final String username = iterator.next();
            //如果用户信息已经在通讯录缓存中存在，则不再去网络请求
            if (existingUsers.containsKey(username)) {
                continue;
            }

            String url = ApiUrls.getUserByImIdUrl(listener.activity, username);
            // The handler captures the username, so each response is stored under the name it was
            // requested for.
            HttpHelper.postSync(url, null, new ContactUserInfoHandler(this, username));
        }
        // Writes into the map returned by NewleApplication.getContacts. Usernames whose lookup
        // failed get no entry.
        existingUsers.putAll(fetchedUsers);
        listener.activity.requestRefresh();
    }
}
