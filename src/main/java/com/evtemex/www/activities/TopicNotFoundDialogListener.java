/*
 * Button handler for the topic-not-found dialog that finishes the detail activity through the
 * TopicLoadHandler that created it.
 */
package com.evtemex.www.activities;

import android.content.DialogInterface;

class TopicNotFoundDialogListener implements DialogInterface.OnClickListener{
    final TopicLoadHandler outer;

    TopicNotFoundDialogListener(TopicLoadHandler outer){
        this.outer = outer;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.finish();
    }
}
