package com.evtemex.www.ui.activity;

/**
 * Title bar back on MyThreadsActivity: closes the screen.
 */
class MyThreadsBackListener extends CloseScreenListener {

    MyThreadsBackListener(MyThreadsActivity activity) {
        super(activity);
    }
}
