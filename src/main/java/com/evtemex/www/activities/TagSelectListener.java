/*
 * Click handler for a preset tag. If canAddTag permits, the view moves from presetTags to
 * chosenTags and the tag layout is emptied and rebuilt; otherwise the click does nothing.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.TextView;

class TagSelectListener implements View.OnClickListener{
    final TagsActivity activity;
    final TextView tagView;

    TagSelectListener(TagsActivity activity,TextView tagView){
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        //更新界面视图,预设标签减一个,选中标签加一个
        if(activity.canAddTag()){
            activity.presetTags.remove(tagView);
            activity.chosenTags.add(tagView);
            activity.tagLayout.removeAllViews();
            activity.refreshTagViews();
        }
    }
}
