package com.evtemex.www.ui.activity;

import com.bumptech.glide.Glide;
import com.evtemex.www.config.LevelIcons;
import com.evtemex.www.config.LevelNames;
import com.evtemex.www.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the user's points: fills the header with name, avatar, points and level, and puts it
 * above the prize grid.
 */
class PointsCallback extends StatusCallback<ScoreActivity> {

    PointsCallback(ScoreActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        int points = data.getInt("points");
        int level = data.optInt("level");
        activity.userNameView.setText(UserSession.getInstance().getNickName(activity));
        Glide.with(activity).load(UserSession.getInstance().getAvatar(activity)).into(activity.avatarView);
        activity.scoreView.setText(String.valueOf(points));
        activity.userLevelIcon.setImageResource(LevelIcons.ICONS[level]);
        activity.levelNameView.setText(LevelNames.NAMES[level]);
        activity.levelBar.setProgress(level, points);
        activity.setHeaderView(activity.headView);
    }
}
