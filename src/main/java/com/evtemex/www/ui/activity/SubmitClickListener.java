package com.evtemex.www.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar "提交": saves the selected tags, joined with ",", as the user's tags.
 */
class SubmitClickListener implements View.OnClickListener {

    final TagsActivity activity;
    final int type;

    SubmitClickListener(TagsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        List<String> names = new ArrayList<>();
        for (TextView tv : activity.selectedViews) {
            names.add(tv.getText().toString());
        }
        activity.tagsText = TextUtils.join(",", names);
        activity.submitTags();
    }
}
