package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.bean.CompanyTag;

/**
 * Click on a company in the chooser: fills the company label, moves the highlight to series and
 * lists the company's series.
 */
class CompanyTagClickListener implements View.OnClickListener {

    final SetTagsActivity activity;
    final CompanyTag tag;

    CompanyTagClickListener(SetTagsActivity activity, CompanyTag tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        activity.selectedCompany = tag;
        activity.company.setText(tag.getName());
        activity.currentTab.setSelected(false);
        activity.series.setSelected(true);
        activity.currentTab = activity.series;
        activity.changeTab(activity.seriesTab);
    }
}
