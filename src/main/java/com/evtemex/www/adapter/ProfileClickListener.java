package com.evtemex.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Customer;
import com.evtemex.www.ui.activity.OtherActivity;

/**
 * The avatar of a user who liked: opens that user's page. A row without a user opens nothing.
 */
class ProfileClickListener implements View.OnClickListener {
    final LikeRecyclerAdapter adapter;
    final Customer customer;

    ProfileClickListener(LikeRecyclerAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        if (customer == null) {
            return;
        }
        Intent intent = new Intent(adapter.context, OtherActivity.class);
        intent.putExtra("id", customer.getId());
        adapter.context.startActivity(intent);
    }
}
