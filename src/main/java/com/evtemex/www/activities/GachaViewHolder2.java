package com.evtemex.www.activities;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views looked up once at inflation and kept as the row's tag.
 */
class GachaViewHolder2 {

    final GachaListAdapter2 adapter;

    ImageView icon;

    TextView title;

    ImageView cover;

    TextView awardLabel;

    WebView description;

    GachaViewHolder2(GachaListAdapter2 adapter) {
        this.adapter = adapter;
    }

}
