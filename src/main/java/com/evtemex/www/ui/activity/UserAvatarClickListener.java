package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Person;

/**
 * Click on the header avatar: shows the avatar full size.
 */
class UserAvatarClickListener implements View.OnClickListener {

    final UserActivity activity;
    final Person person;

    UserAvatarClickListener(UserActivity activity, Person person) {
        this.activity = activity;
        this.person = person;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BigPhotoActivity.class);
        intent.putExtra("url", person.avatar);
        activity.startActivity(intent);
    }
}
