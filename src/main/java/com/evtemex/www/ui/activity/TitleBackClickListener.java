package com.evtemex.www.ui.activity;

/**
 * Title bar back button: closes the area picker first when it is open, like the back key.
 */
class TitleBackClickListener extends PickerBackClickListener {

    TitleBackClickListener(AddressActivity activity) {
        super(activity);
    }
}
