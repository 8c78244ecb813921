package com.evtemex.www.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the typed annotation on the photo while it is being written.
 */
class AnnotationTextWatcher implements TextWatcher {

    final EditPhotosActivity activity;

    AnnotationTextWatcher(EditPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.annotationEditor != null) {
            activity.annotationEditor.setText(s.toString());
        }
    }
}
