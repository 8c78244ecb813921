package com.evtemex.www.ui.fragment;

/**
 * The blank tile shown while the user has no records: starts a new record, as the add tile does.
 */
class EmptyRecordClickListener extends AddRecordClickListener {

    EmptyRecordClickListener(MineFragment.MineRecordAdapter adapter) {
        super(adapter);
    }
}
