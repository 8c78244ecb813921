package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.bean.UserBaseInfo;
import com.evtemex.www.bean.UserMoreInfo;

/**
 * Routes taps on the profile rows (ProfileAdapter's order; 0 and 5 are gaps) to a dialog or an
 * editor screen; the editors answer under request codes 3 to 7.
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
            case 1:
                activity.avatarDialog.show();
                break;
            case 2:
                intent = new Intent(activity, ChangeNicknameActivity.class);
                intent.putExtra("nickname", info.getNickName());
                intent.putExtra("userID", info.getUserID());
                activity.startActivityForResult(intent, 3);
                break;
            case 3:
                intent = new Intent(activity, ChangeDesActivity.class);
                intent.putExtra("des", info.getDes() == null ? "" : info.getDes());
                intent.putExtra("userID", info.getUserID());
                activity.startActivityForResult(intent, 4);
                break;
            case 4:
                intent = new Intent(activity, TagsActivity.class);
                intent.putExtra("tags", info.getTags());
                intent.putExtra("type", 1); // the profile's tags: submitted for the user (type 2 would publish)
                intent.putExtra("userID", info.getUserID());
                activity.startActivityForResult(intent, 5);
                break;
            case 6:
                activity.sexDialog.show();
                break;
            // The birthday row and the constellation row open the same editor.
            case 7:
            case 8:
                intent = new Intent(activity, SelectBirthdayActivity.class);
                intent.putExtra("birth", info.getBirthday());
                if (info.getConstellation() != null) {
                    intent.putExtra("constellation", info.getConstellation().intValue());
                }
                intent.putExtra("userID", info.getUserID());
                activity.startActivityForResult(intent, 6);
                break;
            case 9:
                UserBaseInfo base = activity.baseInfo;
                intent = new Intent(activity, AddressActivity.class);
                intent.putExtra("name", base.getName());
                intent.putExtra("phone", base.getPhone());
                intent.putExtra("address", base.getAddress());
                intent.putExtra("province", base.getProvice());
                intent.putExtra("city", base.getCity());
                intent.putExtra("area", base.getArea());
                activity.startActivityForResult(intent, 7);
                break;
        }
    }
}
