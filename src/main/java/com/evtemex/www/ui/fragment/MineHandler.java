package com.evtemex.www.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.evtemex.www.bean.MineRecord;

import java.util.List;

/**
 * Message 0 carries the user's records (obj): they fill the record gallery, with the add tile after
 * them.
 */
class MineHandler extends Handler {
    final MineFragment fragment;

    MineHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what == 0 && fragment.getActivity() != null) {
            List<MineRecord> records = (List<MineRecord>) msg.obj;
            fragment.pager.setAdapter(new MineFragment.MineRecordAdapter(fragment.getActivity(), records));
        }
    }
}
