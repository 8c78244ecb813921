package com.evtemex.www.adapter;

import android.view.View;

/**
 * The lift-block button of a row: asks the server to unblock that row's customer.
 */
class LiftShieldClickListener implements View.OnClickListener {
    final BlackListAdapter adapter;
    final int position;

    LiftShieldClickListener(BlackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.liftShield(adapter.getItem(position), position);
    }
}
