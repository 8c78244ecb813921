package com.evtemex.www.adapter;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.bean.Customer;
import com.evtemex.www.ui.activity.OtherActivity;

/**
 * The author's avatar on a topic: opens the author's page. A topic without an author opens nothing.
 */
class CustomerAvatarClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final Customer author;

    CustomerAvatarClickListener(BaseRecyclerAdapter adapter, Customer author) {
        this.adapter = adapter;
        this.author = author;
    }

    @Override
    public void onClick(View v) {
        if (author == null) {
            return;
        }
        Intent intent = new Intent(adapter.context, OtherActivity.class);
        intent.putExtra("id", author.getId());
        adapter.context.startActivity(intent);
    }
}
