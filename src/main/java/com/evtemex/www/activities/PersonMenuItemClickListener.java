/*
 * Routes a tap on a person menu row by its position. Position 0 opens the user's gachas. Position
 * 1 opens the home list screen with a title and the current user's article list URL. Position 2
 * opens friend invitation, and 3 opens settings. Positions follow the row order in
 * PersonMenuAdapter, so reordering titles or icons requires changing these cases. Any other
 * position does nothing.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.util.ApiUrls;

class PersonMenuItemClickListener implements AdapterView.OnItemClickListener {

    final PersonActivity activity;

    PersonMenuItemClickListener(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                Intent gachaIntent = new Intent(activity, MyGachaActivity.class);
                activity.startActivity(gachaIntent);
                break;

            case 1:
                Intent articleIntent = new Intent(activity, HomeActivity.class);
                articleIntent.putExtra("title", "我的话题");
                // The user id is read from the session at tap time, so it always reflects the
                // current login.
                articleIntent.putExtra("url", ApiUrls.getUserArticleListUrl(
                                activity, activity.session.getUserId(activity)));
                activity.startActivity(articleIntent);
                break;

            case 2:
                Intent friendsIntent = new Intent(activity, InviteFriendsActivity.class);
                activity.startActivity(friendsIntent);
                break;

            case 3:
                Intent settingIntent = new Intent(activity, SettingActivity.class);
                activity.startActivity(settingIntent);
                break;
        }
    }

}
