package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.bean.UserMoreInfo;

/**
 * Routes taps on profile rows (avatar, nickname, description, tags, sex, birthday, in the profile
 * list's order) to a dialog or an editor screen; the editors answer under request codes 3 to 6.
 */
class ProfileItemClickListener implements AdapterView.OnItemClickListener {

    final EditProfileActivity activity;

    ProfileItemClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserMoreInfo info = activity.moreInfo;
        Intent intent;
        switch (position) {
            case 0:
                activity.avatarDialog.show();
                break;
            case 1:
                intent = new Intent(activity, ChangeNicknameActivity.class);
                intent.putExtra("nickname", info.getNickName());
                intent.putExtra("userID", info.getUserID());
                activity.startActivityForResult(intent, 3);
                break;
            case 2:
                intent = new Intent(activity, ChangeDesActivity.class);
                intent.putExtra("des", info.getDes() == null ? "" : info.getDes());
                intent.putExtra("userID", info.getUserID());
                activity.startActivityForResult(intent, 4);
                break;
            case 3:
                intent = new Intent(activity, TagsActivity.class);
                intent.putExtra("tags", info.getTags());
                intent.putExtra("userID", info.getUserID());
                activity.startActivityForResult(intent, 5);
                break;
            case 4:
                activity.sexDialog.show();
                break;
            case 5:
                intent = new Intent(activity, SelectBirthdayActivity.class);
                intent.putExtra("birth", info.getBirthday());
                if (info.getConstellation() != null) {
                    intent.putExtra("constellation", info.getConstellation().intValue());
                }
                intent.putExtra("userID", info.getUserID());
                activity.startActivityForResult(intent, 6);
                break;
        }
    }
}
