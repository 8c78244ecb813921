/*
 * Click handler for a tag view built from server data. If the activity's canAddTag allows it, the
 * view moves from presetTags to chosenTags and the tag layout is emptied and rebuilt. It reaches
 * the activity through the TagsLoadHandler that created it.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.TextView;

class TagLoadSelectListener implements View.OnClickListener {
    final TagsLoadHandler outer;
    final TextView tagView;

    TagLoadSelectListener(TagsLoadHandler outer,TextView tagView){
        this.outer = outer;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        //更新界面视图,预设标签减一个,选中标签加一个
        if(outer.activity.canAddTag()){
            outer.activity.presetTags.remove(tagView);
            outer.activity.chosenTags.add(tagView);
            outer.activity.tagLayout.removeAllViews();
            outer.activity.refreshTagViews();
        }
    }
}
