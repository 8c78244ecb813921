package com.evtemex.www.ui.activity;

/**
 * Title bar back on MyThreadsActivity: closes the screen.
 */
class BackClickListener4 extends CloseScreenListener {

    BackClickListener4(MyThreadsActivity activity) {
        super(activity);
    }
}
