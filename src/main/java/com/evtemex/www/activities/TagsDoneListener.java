/*
 * Done button handler for the tags screen. It requires at least one chosen tag, joins the tag
 * texts with commas into activity.tagsText, then publishes the article in edit mode, or otherwise
 * loads or submits the user's tags depending on mode.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

class TagsDoneListener implements View.OnClickListener{
    final TagsActivity activity;
    final boolean isEditMode;
    final int mode;

    TagsDoneListener(TagsActivity activity,boolean isEditMode,int mode){
        this.activity = activity;
        this.isEditMode = isEditMode;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if(activity.chosenTags.size() == 0){
            Toast.makeText(activity, "请选择标签", Toast.LENGTH_SHORT).show();
        }else{
            StringBuilder sb = new StringBuilder();
            Iterator<TextView> it = activity.chosenTags.iterator();
            while(it.hasNext()){
                sb.append(it.next().getText().toString() + ",");
            }
            // Removes the trailing comma; the list is non-empty in this branch, so one is always
            // there. Example: tags A and B give "A,B".
            sb.deleteCharAt(sb.length() - 1);
            activity.tagsText = sb.toString();
            if(isEditMode){
                activity.publishArticle();
            }else{
                // A mode of -1 submits the tags; any other value calls loadUserTags.
                if(mode != -1){
                    activity.loadUserTags();
                }else{
                    activity.submitUserTags();
                }
            }
        }
    }
}
