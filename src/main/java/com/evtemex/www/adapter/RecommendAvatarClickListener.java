package com.evtemex.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Customer;
import com.evtemex.www.ui.activity.OtherActivity;

/**
 * The author's avatar on a recommended topic: opens the author's page. A topic without an author
 * opens nothing.
 */
class RecommendAvatarClickListener implements View.OnClickListener {
    final SquareRecommendAdapter adapter;
    final Customer customer;

    RecommendAvatarClickListener(SquareRecommendAdapter adapter, Customer customer) {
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
