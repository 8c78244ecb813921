/*
 * Looks up every view that SetTagsActivity needs in the given source, casts each one to its
 * field's type and stores it in the activity. It also attaches click listeners that carry both
 * this binder and the activity. bind must run before any activity code touches these fields.
 * unbind clears them again after the base class has released its own bindings. Every lookup is
 * required, so a layout without one of the listed ids fails at bind time instead of leaving a null
 * field.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.DynamicHeightImageView;
import com.evtemex.www.widget.FlowLayout;
import com.evtemex.www.widget.TagView;

/**
 * The type bound accepts SetTagsActivity or any subclass, so the typed field assignments work on
 * either, while the base binder handles what BaseActivity declares.
 */
public class SetTagsActivity$$ViewBinder<T extends SetTagsActivity>
extends BaseActivity$$ViewBinder<T> {
    /**
     * Runs the base bindings first. Then, for each id, findRequiredView throws with the given
     * description when the id is absent, and castView throws when the view is not the expected
     * type. The description strings only feed those error messages.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        super.bind(finder, activity, source);
        // images is only a field: it is found and cast but gets no listener.
        activity.images = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.images, "field 'images'"), R.id.images, "field 'images'"));
        // Views that are both fields and click targets are held in a local, so the same instance
        // is cast into the field and then given its listener.
        View imageToBeTaggedView = (View)finder.findRequiredView(source, R.id.image_to_be_tagged, "field 'imageToBeTagged' and method 'tag'");
        activity.imageToBeTagged = ((DynamicHeightImageView)finder.castView(imageToBeTaggedView, R.id.image_to_be_tagged, "field 'imageToBeTagged'"));
        // Each listener gets this binder and the activity, so the click acts on this activity
        // instance.
        imageToBeTaggedView.setOnClickListener(new TagImageClickListener(this, activity));
        activity.tags = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.tags, "field 'tags'"), R.id.tags, "field 'tags'"));
        View companyView = (View)finder.findRequiredView(source, R.id.company, "field 'company' and method 'search'");
        activity.company = ((TextView)finder.castView(companyView, R.id.company, "field 'company'"));
        // The seven text fields from company to otherCustom each get their own listener object,
        // although all their descriptions name the same method 'search'.
        companyView.setOnClickListener(new CompanySearchListener(this, activity));
        View seriesView = (View)finder.findRequiredView(source, R.id.series, "field 'series' and method 'search'");
        activity.series = ((TextView)finder.castView(seriesView, R.id.series, "field 'series'"));
        seriesView.setOnClickListener(new SeriesSearchListener(this, activity));
        View workView = (View)finder.findRequiredView(source, R.id.work, "field 'work' and method 'search'");
        activity.work = ((TextView)finder.castView(workView, R.id.work, "field 'work'"));
        workView.setOnClickListener(new WorkSearchListener(this, activity));
        View roleView = (View)finder.findRequiredView(source, R.id.role, "field 'role' and method 'search'");
        activity.role = ((TextView)finder.castView(roleView, R.id.role, "field 'role'"));
        roleView.setOnClickListener(new RoleSearchListener(this, activity));
        View otherWorkView = (View)finder.findRequiredView(source, R.id.other_work, "field 'otherWork' and method 'search'");
        activity.otherWork = ((TextView)finder.castView(otherWorkView, R.id.other_work, "field 'otherWork'"));
        otherWorkView.setOnClickListener(new OtherWorkSearchListener(this, activity));
        View otherRoleView = (View)finder.findRequiredView(source, R.id.other_role, "field 'otherRole' and method 'search'");
        activity.otherRole = ((TextView)finder.castView(otherRoleView, R.id.other_role, "field 'otherRole'"));
        otherRoleView.setOnClickListener(new OtherRoleSearchListener(this, activity));
        View otherCustomView = (View)finder.findRequiredView(source, R.id.other_custom, "field 'otherCustom' and method 'search'");
        activity.otherCustom = ((TextView)finder.castView(otherCustomView, R.id.other_custom, "field 'otherCustom'"));
        otherCustomView.setOnClickListener(new OtherCustomSearchListener(this, activity));
        activity.selections = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.selections, "field 'selections'"), R.id.selections, "field 'selections'"));
        // The two tab views are bound the same way, each with its own listener; both descriptions
        // name 'changeTab'.
        View companyTabView = (View)finder.findRequiredView(source, R.id.selection_company, "field 'companyTab' and method 'changeTab'");
        activity.companyTab = ((TextView)finder.castView(companyTabView, R.id.selection_company, "field 'companyTab'"));
        companyTabView.setOnClickListener(new CompanyTabClickListener(this, activity));
        View seriesTabView = (View)finder.findRequiredView(source, R.id.selection_series, "field 'seriesTab' and method 'changeTab'");
        activity.seriesTab = ((TextView)finder.castView(seriesTabView, R.id.selection_series, "field 'seriesTab'"));
        seriesTabView.setOnClickListener(new SeriesTabClickListener(this, activity));
        // flowLayout, tagLayout, tagView and bottom are only fields, like images and tags.
        activity.flowLayout = ((FlowLayout)finder.castView((View)finder.findRequiredView(source, R.id.flowlayout, "field 'flowLayout'"), R.id.flowlayout, "field 'flowLayout'"));
        activity.tagLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.tag_container, "field 'tagLayout'"), R.id.tag_container, "field 'tagLayout'"));
        activity.tagView = ((TagView)finder.castView((View)finder.findRequiredView(source, R.id.tagview, "field 'tagView'"), R.id.tagview, "field 'tagView'"));
        activity.bottom = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'"));
        // The two guide images are both fields and click targets.
        View topicGuideView = (View)finder.findRequiredView(source, R.id.iv_topicguide, "field 'iv_topicguide' and method 'openGuide'");
        activity.iv_topicguide = ((ImageView)finder.castView(topicGuideView, R.id.iv_topicguide, "field 'iv_topicguide'"));
        topicGuideView.setOnClickListener(new OpenGuideClickListener(this, activity));
        View topicTagGuideView = (View)finder.findRequiredView(source, R.id.iv_topic_tagguide, "field 'iv_topic_tagguide' and method 'openTagGuide'");
        activity.iv_topic_tagguide = ((ImageView)finder.castView(topicTagGuideView, R.id.iv_topic_tagguide, "field 'iv_topic_tagguide'"));
        topicTagGuideView.setOnClickListener(new OpenTagGuideClickListener(this, activity));
        ((View)finder.findRequiredView(source, R.id.button_back, "method 'back'")).setOnClickListener(new SetTagsBackClickListener(this, activity));
        ((View)finder.findRequiredView(source, R.id.button_ok, "method 'tagOK'")).setOnClickListener(new TagOkClickListener(this, activity));
        ((View)finder.findRequiredView(source, R.id.tag_set_ok, "method 'allOK'")).setOnClickListener(new AllOkClickListener(this, activity));
    }

    /**
     * Reverses bind for the fields only; the listeners set on the views are not removed here.
     */
    @Override
    public void unbind(T activity) {
        // Base fields are cleared first. Then every field that bind assigned is set to null, so
        // the activity holds no views after unbinding.
        super.unbind(activity);
        activity.images = null;
        activity.imageToBeTagged = null;
        activity.tags = null;
        activity.company = null;
        activity.series = null;
        activity.work = null;
        activity.role = null;
        activity.otherWork = null;
        activity.otherRole = null;
        activity.otherCustom = null;
        activity.selections = null;
        activity.companyTab = null;
        activity.seriesTab = null;
        activity.flowLayout = null;
        activity.tagLayout = null;
        activity.tagView = null;
        activity.bottom = null;
        activity.iv_topicguide = null;
        activity.iv_topic_tagguide = null;
    }
}
