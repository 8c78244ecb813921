package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.bean.EventVote;

/**
 * Vote button of an option: votes for it.
 */
class VoteOptionClickListener implements View.OnClickListener {

    final EventVote.VoteOption option;

    VoteOptionClickListener(EventDetailActivity.EventListAdapter adapter, EventVote.VoteOption option) {
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // The rows are inflated from the screen, so the clicked view's context is the screen.
        EventDetailActivity activity = (EventDetailActivity) v.getContext();
        activity.voteOption(option.getID());
    }
}
