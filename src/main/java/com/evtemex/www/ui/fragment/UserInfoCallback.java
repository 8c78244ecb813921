package com.evtemex.www.ui.fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.Person;
import com.evtemex.www.config.LevelColors;
import com.evtemex.www.config.LevelIcons;
import com.evtemex.www.config.LevelNames;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Fills the mine page's header from the current user ("data"): name, story, sex, avatar and its
 * blurred background, level, score and the counters. A failed request leaves the header as it was.
 */
class UserInfoCallback extends StringCallback {
    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onResponse(String response) {
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(fragment.getActivity()).checkStatus(json) != 200) {
                return;
            }
            Person person = fragment.getGson().fromJson(json.getJSONObject("data").toString(), Person.class);
            fragment.photoUrl = person.avatar;
            fragment.tv_name.setText(person.nickName);
            fragment.tv_script.setText(person.des == null ? "" : person.des);
            fragment.tv_focus_num.setText(person.focusCount == null ? "0" : person.focusCount);
            fragment.tv_fan_num.setText(person.fansCount + "");
            fragment.tv_like_num.setText(person.praiseCount + "");
            fragment.tv_collect_num.setText(person.favoriteCount + "");
            fragment.tv_mine_score.setText(person.points + "");

            Glide.with(fragment).load(person.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.photo_default)
                    .bitmapTransform(new CropCircleTransformation(fragment.getActivity()))
                    .into(fragment.img_user_avart);
            Glide.with(fragment).load(person.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new BlurTransformation(fragment.getActivity(), 10))
                    .into(fragment.img_blur);

            fragment.iv_lv.setImageResource(LevelIcons.ICONS[person.level]);
            fragment.tv_lv_name.setTextColor(fragment.getResources().getColor(LevelColors.COLORS[person.level]));
            fragment.tv_lv_name.setText(LevelNames.NAMES[person.level]);
            fragment.myLevelBar.setProgress(person.level, person.points);

            if (person.sex == 1) {
                fragment.img_sex.setImageResource(R.drawable.male);
            } else if (person.sex == 0) {
                fragment.img_sex.setImageResource(R.drawable.female);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
