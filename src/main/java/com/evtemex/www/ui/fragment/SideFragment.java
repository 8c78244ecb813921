package com.evtemex.www.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Panel shown over the side of a screen. close() takes it away and then tells the listener.
 */
public class SideFragment extends Fragment {

    public interface OnCloseListener {
        void onClosed();
    }

    public void close(OnCloseListener listener) {
        getFragmentManager().beginTransaction().hide(this).commit();
        if (listener != null) {
            listener.onClosed();
        }
    }
}
