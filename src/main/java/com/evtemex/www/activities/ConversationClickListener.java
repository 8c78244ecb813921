/*
 * Opens a chat from a tapped conversation row. It reads the conversation at that position, then
 * requests that user's profile asynchronously. ConversationUserInfoHandler fills the ChatActivity
 * intent from the reply and starts it.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.evtemex.www.ui.activity.ChatActivity;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.HttpHelper;

class ConversationClickListener implements AdapterView.OnItemClickListener {
    final LittleNoteActivity activity;

    ConversationClickListener(LittleNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMConversation conversation = (EMConversation) activity.adapter.getItem(position);
        // A missing item ends the tap without any request.
        if (conversation == null) {
            return;
        } else {
            String username = conversation.getUserName();
            //跳转到聊天界面，需要拿到用户名和用户头像等信息
            final Intent intent = new Intent(activity, ChatActivity.class);

            String url = ApiUrls.getUserByImIdUrl(activity, username);
            // The username is passed as both userId and nickName. If the lookup fails, the chat
            // therefore shows the username as the nickname.
            HttpHelper.post(url, null, new ConversationUserInfoHandler(this, intent, username, username));
        }
    }
}
