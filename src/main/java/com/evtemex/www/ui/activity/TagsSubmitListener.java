package com.evtemex.www.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar submit: joins the selected tags with "," and saves them, with the new user's own
 * credentials when the screen is part of the first login (type 0).
 */
class TagsSubmitListener implements View.OnClickListener {

    final SetPersonTagsActivity activity;
    final int type;

    TagsSubmitListener(SetPersonTagsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        List<String> names = new ArrayList<>();
        for (TextView tv : activity.tagViews) {
            names.add(tv.getText().toString());
        }
        activity.selectedTags = TextUtils.join(",", names);
        if (type == 0) {
            activity.submitNewUserTags();
        } else {
            activity.submitTags();
        }
    }
}
