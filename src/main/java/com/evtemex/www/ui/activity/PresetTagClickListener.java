package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.bean.PresetTag;

/**
 * Click on a series in the chooser: fills the series label and moves the highlight to work, where
 * the chooser is hidden.
 */
class PresetTagClickListener implements View.OnClickListener {

    final SetTagsActivity activity;
    final PresetTag tag;

    PresetTagClickListener(SetTagsActivity activity, PresetTag tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        activity.selectedPreset = tag;
        activity.series.setText(tag.getName());
        activity.currentTab.setSelected(false);
        activity.work.setSelected(true);
        activity.currentTab = activity.work;
        activity.selections.setVisibility(View.INVISIBLE);
    }
}
