package com.evtemex.www.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Customer;
import com.evtemex.www.ui.activity.OtherActivity;

/**
 * The author's avatar on an event topic: opens the author's page. A topic without an author opens
 * nothing.
 */
class CustomerClickListener implements View.OnClickListener {
    final Context context;
    final Customer customer;

    CustomerClickListener(EventAdapter adapter, Customer customer) {
        this(adapter.context, customer);
    }

    CustomerClickListener(Context context, Customer customer) {
        this.context = context;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        if (customer == null) {
            return;
        }
        Intent intent = new Intent(context, OtherActivity.class);
        intent.putExtra("id", customer.getId());
        context.startActivity(intent);
    }
}
