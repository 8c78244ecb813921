/*
 * Connects ReportActivity to its layout. bind fetches the five check images into fields and hooks
 * six clickable views to the activity's handlers: the report button and one row per reason. unbind
 * clears the check fields. The base class binding runs before either step.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.adCheck = finder.castView((View) finder.findRequiredView(source, R.id.ad_check, "field 'adCheck'"), R.id.ad_check, "field 'adCheck'");
        target.politicCheck = finder.castView((View) finder.findRequiredView(source, R.id.politic_check, "field 'politicCheck'"), R.id.politic_check, "field 'politicCheck'");
        target.unfriendlyCheck = finder.castView((View) finder.findRequiredView(source, R.id.unfriendly_check, "field 'unfriendlyCheck'"), R.id.unfriendly_check, "field 'unfriendlyCheck'");
        target.violationCheck = finder.castView((View) finder.findRequiredView(source, R.id.violation_check, "field 'violationCheck'"), R.id.violation_check, "field 'violationCheck'");
        target.otherCheck = finder.castView((View) finder.findRequiredView(source, R.id.other_check, "field 'otherCheck'"), R.id.other_check, "field 'otherCheck'");
        ((View) finder.findRequiredView(source, R.id.button_report, "method 'report'")).setOnClickListener(new ReportSubmitClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.ad, "method 'onAdClick'")).setOnClickListener(new AdClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.politic, "method 'onPoliticClick'")).setOnClickListener(new PoliticClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.unfriendly, "method 'onUnfriendlyClick'")).setOnClickListener(new UnfriendlyClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.violation, "method 'onViolationClick'")).setOnClickListener(new ViolationClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.other, "method 'onOtherClick'")).setOnClickListener(new OtherClickListener(this, target));
    }


    @Override
    public void unbind(T target) {
        super.unbind(target);
        // The row and button views were only given listeners, not stored, so only the five image
        // fields need clearing.
        target.adCheck = null;
        target.politicCheck = null;
        target.unfriendlyCheck = null;
        target.violationCheck = null;
        target.otherCheck = null;
    }
}
