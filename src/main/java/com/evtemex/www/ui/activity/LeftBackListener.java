package com.evtemex.www.ui.activity;

/**
 * Title bar back on InformationDetailActivity: the same as the back key (closes the comment editor first).
 */
class LeftBackListener extends PickerBackClickListener {

    LeftBackListener(InformationDetailActivity activity) {
        super(activity);
    }
}
