/*
 * Feeds the niudan screen's gacha list straight from the activity's gachas list, so every call
 * reflects whatever that list holds at the time. Each row shows an icon, a name, an optional cover
 * image, an HTML description in a WebView and a button. The button's label depends on the
 * pre-registration state. The button gets a new GachaItemClickListener carrying the same flag the
 * label was based on.
 */
package com.evtemex.www.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.bean.Gacha;

public class NiudanGachaAdapter extends BaseAdapter {

    final NiudanActivity activity;

    public NiudanGachaAdapter(NiudanActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.gachas.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.gachas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NiudanGachaViewHolder holder;

        // Recycled rows reuse the holder stored in the view's tag, so findViewById runs only when
        // a row is first inflated.
        if (convertView != null) {
            holder = (NiudanGachaViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_gacha2, parent, false);

            holder = new NiudanGachaViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_gacha_icon);
            holder.title = (TextView) convertView.findViewById(R.id.item_gacha_title);
            holder.awardLabel = (TextView) convertView.findViewById(R.id.item_gacha_button);
            holder.cover = (ImageView) convertView.findViewById(R.id.award_cover_view);
            holder.description = (WebView) convertView.findViewById(R.id.item_gacha_description);

            convertView.setTag(holder);
        }

        Gacha gacha = activity.gachas.get(position);

        activity.imageLoader.displayImage(gacha.getIcon(), holder.icon, activity.displayOptions);
        holder.title.setText(gacha.getName());

        // Cover type 0 means the cover is an image URL
        if (gacha.getCoverType() == 0) {
            String coverUrl = gacha.getCover();

            activity.imageLoader.displayImage(coverUrl, holder.cover, activity.displayOptions);
        } else {
            // A recycled row may still hold or be loading a previous gacha's cover, so the pending
            // load is cancelled and the image cleared.
            activity.imageLoader.cancelDisplayTask(holder.cover);
            holder.cover.setImageDrawable(null);
        }

        holder.description.getSettings().setDefaultTextEncodingName("UTF-8");
        holder.description.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // A null base URL with an explicit UTF-8 type and encoding makes the server's HTML
        // description render inline with non-ASCII text decoded correctly.
        holder.description.loadDataWithBaseURL(null, gacha.getDes(), "text/html;charset=UTF-8", "UTF-8", null);

        boolean supportPreRegistAward = gacha.isSupportPreRegistAward();

        // 礼包 marks an unclaimed pre-registration award and 扭蛋 covers every other case.
        // GachaItemClickListener uses the same condition to pick its click path.
        if (supportPreRegistAward && !gacha.isHasPreRegisted()) {
            holder.awardLabel.setText("礼包");
        } else {
            holder.awardLabel.setText("扭蛋");
        }

        // A new listener is set on every bind and replaces the one left from the row's previous
        // gacha.
        holder.awardLabel.setOnClickListener(new GachaItemClickListener(this, supportPreRegistAward, gacha));

        return convertView;
    }

}
