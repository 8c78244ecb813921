package com.evtemex.www.ui.activity;

/**
 * Title bar back button: leaves without changing the selection.
 */
class AtBackClickListener extends CloseScreenListener {

    AtBackClickListener(AtActivity activity) {
        super(activity);
    }
}
