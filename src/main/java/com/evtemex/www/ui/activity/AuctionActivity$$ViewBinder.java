/*
 * Looks up the ll_content view in the given source after the base binder runs, casts it to
 * LinearLayout and stores it on the target; unbind runs the base unbind and then clears that
 * field.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class AuctionActivity$$ViewBinder<T extends AuctionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'll_content'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ll_content = null;
  }
}
