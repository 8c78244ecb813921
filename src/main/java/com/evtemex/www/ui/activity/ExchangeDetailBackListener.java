package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the prize detail.
 */
class ExchangeDetailBackListener extends CloseScreenListener {

    ExchangeDetailBackListener(ExchangeDetailActivity activity) {
        super(activity);
    }
}
