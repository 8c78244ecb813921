/*
 * Lists gacha entries from the base items. Each row shows an icon, a name, an optional cover
 * image, an HTML description in a WebView, and an action button. bindGacha is reached from both
 * onBindViewHolder overloads and runs after the base bind. The button's label and enabled state
 * depend on whether the gacha has finished and whether pre-registration awards apply, and its
 * clicks go to a NiudanClickListener. openGachaDetail opens the detail screen for a result, and
 * preRegister posts a pre-registration request.
 */
package com.evtemex.www.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Gacha;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.ui.activity.GachaActivity;
import com.evtemex.www.widget.DynamicHeightImageView;

public class GachaRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Field initializers run only after super(context) returns, so this helper receives whatever
     * context the base constructor stored.
     */
    ActivityHelper activityHelper = new ActivityHelper(context);
    Gson gson = new Gson();

    public GachaRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * Starts GachaActivity with request code 0, passing the gacha and its position. The context
     * must be an Activity and the item must be Parcelable, or a cast fails.
     */
    final void openGachaDetail(int position) {
        Intent intent = new Intent(context, GachaActivity.class);
        intent.putExtra("gacha", (Parcelable) getItem(position));
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Without a network connection, only a toast is shown. Otherwise the gacha ID is posted both
     * in the path and as the gachaID parameter, and the dialog, the gacha and its position are
     * handed to PreRegisterCallback.
     */
    final void preRegister(int position) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.no_net_connection);
        } else {
            final Gacha gacha = (Gacha) getItem(position);
            String url = ApiUrls.buildUrl(context, "/gacha/preRegister/" + gacha.getID(), false);
            final ProgressDialog dialog = DialogUtils.createProgressDialog(context, null);
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder()
                    .url(url)
                    .addParams("gachaID", String.valueOf(gacha.getID()))
                    .post(new PreRegisterCallback(this, dialog, gacha, position));
        }
    }

    public GachaViewHolder newViewHolder(View view) {
        return new GachaViewHolder(view);
    }


    static class GachaViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_icon)
        ImageView iconImageView;
        @Bind(R.id.tv_name)
        TextView nameTextView;
        @Bind(R.id.bt_niudan)
        TextView niudanButton;
        @Bind(R.id.iv_content)
        DynamicHeightImageView contentImageView;
        @Bind(R.id.webview)
        WebView webView;
        /**
         * One cover target per holder, created with it, means a new cover load or Glide.clear on
         * this row replaces the earlier request made through the same target.
         */
        final CoverLoadListener coverTarget = new CoverLoadListener(null, this);

        public GachaViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindGacha((GachaViewHolder) viewHolder, position);

    }

    public void bindGacha(final GachaViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Items must be Gacha objects, or the cast throws.
        Gacha gacha = (Gacha) items.get(position);
        Glide.with(context).load(gacha.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iconImageView);
        holder.nameTextView.setText(gacha.getName());

        // Cover type 0 loads the cover as a bitmap into coverTarget instead of straight into the
        // view. Any other type cancels that load, empties the image and sets its height ratio to
        // 0.
        if (gacha.getCoverType() == 0) {
            String cover = gacha.getCover();
            Glide.with(context).load(cover)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.coverTarget);
        } else {
            // Clearing first stops a cover that is still loading from an earlier bind from landing
            // in a row that now shows no cover.
            Glide.clear(holder.coverTarget);
            holder.contentImageView.setImageDrawable(null);
            holder.contentImageView.setHeightRatio(0);
        }

        // The WebView settings are reapplied on each bind. The description is then loaded as UTF-8
        // HTML with a null base URL.
        holder.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        holder.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);

        holder.webView.loadDataWithBaseURL(null, gacha.getDes(), "text/html;charset=UTF-8", "UTF-8", null);

        // A finished gacha gets a fixed label and a disabled button. Any listener left from an
        // earlier bind stays attached but does not fire while the button is disabled.
        if (gacha.isAndroidFinished()) {
            // 已结束
            holder.niudanButton.setText("已结束");
            holder.niudanButton.setEnabled(false);
        } else {
            // The button is re-enabled explicitly because a recycled row may have been disabled by
            // a finished gacha.
            holder.niudanButton.setEnabled(true);
            boolean isShowLibao = gacha.isSupportPreRegistAward();
            // The gift label appears only when pre-registration awards are supported and the user
            // has not pre-registered yet. In every other case the button shows the gacha label.
            if (isShowLibao && !gacha.isHasPreRegisted()) {
                holder.niudanButton.setText("礼包");
            } else {
                holder.niudanButton.setText("扭蛋");
            }
            // The award flag, the gacha and the position are captured for this bind, so the
            // listener acts on the entry the row shows now.
            holder.niudanButton.setOnClickListener(new NiudanClickListener(this, isShowLibao, gacha, position));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        bindGacha((GachaViewHolder) viewHolder, position);
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gacha_list_item;
    }



}
