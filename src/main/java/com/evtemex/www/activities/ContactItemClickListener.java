/*
 * Opens a chat screen for the contact tapped in the contacts list. It reads the user at that
 * position from the activity's adapter and passes the avatar, nickname, user id and a friend flag
 * as intent extras.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.hx.HXUser;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
   final HXContactsActivity activity;

   ContactItemClickListener(HXContactsActivity activity) {
      this.activity = activity;
   }

   public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      HXUser user = activity.contactAdapter.getUser(position);
      String username = user.getUsername();
      String nick = user.getNick();
      // The avatar extra is filled from the user's sort key.
      String avatar = user.getSortKey();
      // A missing nickname falls back to the username, so the chat title always has text.
      if (nick == null) {
         nick = username;
      }

      // A missing sort key becomes an empty string, so the avatar extra is never null.
      if (avatar == null) {
         avatar = "";
      }

      Intent intent = new Intent(activity, HXChatActivity.class);
      intent.putExtra("avatar", avatar);
      intent.putExtra("nickName", nick);
      intent.putExtra("userId", username);
      intent.putExtra("isfriend", true);
      activity.startActivity(intent);
   }
}
