package com.evtemex.www.adapter;

import com.evtemex.www.bean.Customer;

/**
 * The avatar of a user who liked: opens that user's page. A row without a user opens nothing.
 */
class ProfileClickListener extends CustomerClickListener {

    ProfileClickListener(LikeRecyclerAdapter adapter, Customer customer) {
        super(adapter.context, customer);
    }
}
