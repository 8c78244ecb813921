package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.UserBaseInfo;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the user's details on PayActivity: the delivery address is kept for the order and the
 * address editor, and shown.
 */
class AddressCallback extends StatusCallback<PayActivity> {

    AddressCallback(PayActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.handleError(-1, -1, e);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        JSONObject data = json.getJSONObject("data");
        UserBaseInfo info = activity.getGson().fromJson(data.toString(), UserBaseInfo.class);
        activity.userInfo = info;
        activity.receiverName = info.getName();
        activity.receiverPhone = info.getPhone();
        activity.detailAddress = info.getAddress();
        activity.provinceName = info.getProvice();
        activity.cityName = info.getCity();
        activity.areaName = info.getArea();
        activity.provinceId = data.optString("proviceId");
        activity.cityId = data.optString("cityId");
        activity.areaId = data.optString("areaId");
        activity.tv_username.setText(info.getName());
        activity.tv_userphone.setText(info.getPhone());
        activity.tv_address.setText(info.getProvice() + info.getCity() + info.getArea() + info.getAddress());
    }
}
