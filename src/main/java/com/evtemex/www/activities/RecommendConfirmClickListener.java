/*
 * Turns the selected recommendation rows into one follow request, or goes home when nothing is
 * selected.
 */
package com.evtemex.www.activities;

import android.view.View;

import java.util.List;

class RecommendConfirmClickListener implements View.OnClickListener {
    final RecommendActivity activity;

    RecommendConfirmClickListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The selected values are positions in activity.friends, not user ids.
        List<Integer> data = activity.adapter.getSelected();
        StringBuilder ids = new StringBuilder();
        if (data.size() != 0) {
            // comma-separated ids of the selected friends
            for (Integer id : data) {
                ids.append(activity.friends.get(id).getId()).append(",");
            }
            // Removes the trailing comma. For example, positions [0, 2] holding ids 7 and 9 give
            // "7,9".
            ids.deleteCharAt(ids.length() - 1);
            activity.followUsers(ids.toString());
        } else {
            activity.goHome();
        }
    }
}
