package com.evtemex.www.ui.activity;

/**
 * Title bar back on NewlePhotoPagerActivity: closes the preview.
 */
class PagerBackClickListener extends CloseScreenListener {

    PagerBackClickListener(NewlePhotoPagerActivity activity) {
        super(activity);
    }
}
