package com.evtemex.www.ui.activity;

import com.evtemex.www.bean.CompanyTag;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to /tag/structureList: keeps the companies (each with its series) and lists them in the
 * chooser.
 */
class StructureCallback extends StatusCallback<SetTagsActivity> {

    StructureCallback(SetTagsActivity activity) {
        super(activity);
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        activity.companyTags = activity.getGson().fromJson(json.getJSONObject("data").getString("list"),
                new TypeToken<ArrayList<CompanyTag>>() {
                }.getType());
        activity.showCompanyTags();
    }
}
