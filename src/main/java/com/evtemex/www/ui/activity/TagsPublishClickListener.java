package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar "发布": returns the selected tags, joined with ",", under "tags" with RESULT_OK.
 */
class TagsPublishClickListener implements View.OnClickListener {

    final TagsActivity activity;
    final int type;

    TagsPublishClickListener(TagsActivity activity, int type) {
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
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("tags", activity.tagsText));
        activity.finish();
    }
}
