package com.evtemex.www.adapter;

import com.evtemex.www.bean.Customer;

/**
 * The author's avatar on a recommended topic: opens the author's page. A topic without an author
 * opens nothing.
 */
class RecommendAvatarClickListener extends CustomerClickListener {

    RecommendAvatarClickListener(SquareRecommendAdapter adapter, Customer customer) {
        super(adapter.context, customer);
    }
}
