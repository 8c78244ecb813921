/*
 * Caches the views of one gacha row. The adapter fills them once on inflation and keeps the holder
 * in the row's tag.
 */
package com.evtemex.www.activities;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

class NiudanGachaViewHolder {

    final NiudanGachaAdapter adapter;

    ImageView icon;

    TextView title;

    ImageView cover;

    TextView awardLabel;

    WebView description;

    NiudanGachaViewHolder(NiudanGachaAdapter adapter) {
        this.adapter = adapter;
    }

}
