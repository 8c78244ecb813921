/*
 * Binds SignActivity's note text, sign text and three card frames from the inflated view tree into
 * the activity's fields, after the base binder has bound its own. Each card frame also gets a
 * click listener that calls the matching card flip method. unbind nulls the same five fields after
 * the base unbind, so the activity no longer holds these views.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class SignActivity$$ViewBinder<T extends SignActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so each
        // of these ids must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
        target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
        view = (View) finder.findRequiredView(source, R.id.fl_card1, "field 'fl_card1' and method 'card1flip'");
        target.fl_card1 = finder.castView(view, R.id.fl_card1, "field 'fl_card1'");
        // The debouncing listener drops a second tap that arrives before the first one has
        // finished dispatching, so a quick double tap does not request two draws.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.card1flip();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.fl_card2, "field 'fl_card2' and method 'card2flip'");
        target.fl_card2 = finder.castView(view, R.id.fl_card2, "field 'fl_card2'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.card2flip();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.fl_card3, "field 'fl_card3' and method 'card3flip'");
        target.fl_card3 = finder.castView(view, R.id.fl_card3, "field 'fl_card3'");
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.card3flip();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign'");
        target.tv_sign = finder.castView(view, R.id.tv_sign, "field 'tv_sign'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tv_note = null;
        target.fl_card1 = null;
        target.fl_card2 = null;
        target.fl_card3 = null;
        target.tv_sign = null;
    }
}
