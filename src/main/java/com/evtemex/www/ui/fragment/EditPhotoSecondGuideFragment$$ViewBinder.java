/*
 * Wires the guide fragment's try button to goTry through a debouncing click listener when bind
 * runs. unbind is empty because the fragment keeps no bound view fields.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class EditPhotoSecondGuideFragment$$ViewBinder<T extends EditPhotoSecondGuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no button_try; the text names the method in that
    // error.
    view = finder.findRequiredView(source, R.id.button_try, "method 'goTry'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTry();
      }
    });
  }

  @Override
  public void unbind(T target) {
    
  }
}
