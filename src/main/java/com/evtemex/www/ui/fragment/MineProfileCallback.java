package com.evtemex.www.ui.fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.Person;
import com.evtemex.www.util.ResponseStatusParser;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Fills the profile from the current user ("data"): header background, avatar, name, gender,
 * signature and the follow, fans, favorite and thread counters. A failed request leaves the profile
 * as it was.
 */
class MineProfileCallback extends StringCallback {
    final NewMineFragment fragment;

    MineProfileCallback(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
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
            fragment.nickname.setText(person.nickName);
            fragment.signature.setText(person.des == null ? "" : person.des);
            fragment.followNumber.setText(person.focusCount == null ? "0" : person.focusCount);
            fragment.fansNumber.setText(person.fansCount + "");
            fragment.favorNumber.setText(person.favoriteCount + "");
            fragment.threadNumber.setText(person.articleCount == null ? "0" : person.articleCount);
            if (person.sex == 1) {
                fragment.gender.setImageResource(R.drawable.male);
            } else if (person.sex == 0) {
                fragment.gender.setImageResource(R.drawable.female);
            }
            Glide.with(fragment).load(person.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.photo_default)
                    .bitmapTransform(new CropCircleTransformation(fragment.getActivity()))
                    .into(fragment.avatar);
            Glide.with(fragment).load(person.avatarbg).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop().into(fragment.headerImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
