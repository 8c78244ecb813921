/*
 * Shows a guide screen inflated from its layout. Once the view exists, ButterKnife binds the try
 * button, and each tap posts a new TryEvent on the default EventBus for whichever subscriber
 * handles it.
 */
package com.evtemex.www.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.event.TryEvent;

import de.greenrobot.event.EventBus;

public class EditPhotoSecondGuideFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_photo_second_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding must happen after inflation so the generated binder can find button_try in this
        // view.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.button_try)
    public void goTry() {
        EventBus.getDefault().post(new TryEvent());
    }
}
