package com.evtemex.www.ui.activity;

/**
 * Title bar back on MyThreadsActivity: closes the screen.
 */
class BackClickListener4 extends BackClickListener2 {

    BackClickListener4(MyThreadsActivity activity) {
        super(activity);
    }
}
