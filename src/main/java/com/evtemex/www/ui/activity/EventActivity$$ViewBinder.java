/*
 * Binds the event screen's views and clicks after the base recycler binding has run. bind looks up
 * each required view by id, casts it into the matching field on the target activity, and attaches
 * listener objects built from this binder and the target to the question-mark, take-event and
 * title-back views. unbind runs the base unbind first, then clears the five stored view fields so
 * the activity stops holding them.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class EventActivity$$ViewBinder<T extends EventActivity> extends BaseRecyclerActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base class's fields are bound before these views are looked up in the
        // same source.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.titlebar_image, "field 'titleImage'");
        target.titleImage = finder.castView(view, R.id.titlebar_image, "field 'titleImage'");
        view = finder.findRequiredView(source, R.id.titlebar_image_container, "field 'titleImageContainer'");
        target.titleImageContainer = finder.castView(view, R.id.titlebar_image_container, "field 'titleImageContainer'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.title_question, "field 'questionMark' and method 'onQuestionClick'");
        target.questionMark = finder.castView(view, R.id.title_question, "field 'questionMark'");
        view.setOnClickListener(new QuestionClickListener(this, target));

        view = finder.findRequiredView(source, R.id.take_event, "field 'buttonTakeEvent' and method 'takeEvent'");
        target.buttonTakeEvent = finder.castView(view, R.id.take_event, "field 'buttonTakeEvent'");
        view.setOnClickListener(new TakeEventClickListener(this, target));
        // The back view gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
        view.setOnClickListener(new EventBackClickListener(this, target));

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.titleImage = null;
        target.titleImageContainer = null;
        target.titleText = null;
        target.questionMark = null;
        target.buttonTakeEvent = null;
    }
}
