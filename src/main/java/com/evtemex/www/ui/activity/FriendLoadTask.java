package com.evtemex.www.ui.activity;

import android.os.AsyncTask;

import com.evtemex.www.chat.EventBusHelper;
import com.evtemex.www.model.FriendItem;
import com.evtemex.www.util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the cached chat friends by the first letter of their nickname ('#' for other initials)
 * off the main thread, then lets the screen show the groups.
 */
class FriendLoadTask extends AsyncTask<Void, Void, Void> {

    final FriendListActivity activity;

    FriendLoadTask(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (FriendItem friend : EventBusHelper.getInstance().getFriendMap().values()) {
            if (!friend.isFriend()) {
                continue;
            }
            char initial = PinyinUtil.getFirstLetter(friend.getNick());
            if (!PinyinUtil.isLetter(initial)) {
                initial = '#';
            }
            String key = String.valueOf(initial);
            List<FriendItem> list = activity.friendsByName.get(key);
            if (list == null) {
                list = new ArrayList<>();
                activity.friendsByName.put(key, list);
            }
            list.add(friend);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.showFriends();
    }
}
