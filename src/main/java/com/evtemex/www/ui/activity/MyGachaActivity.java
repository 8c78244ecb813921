/*
 * Lists the user's awards from "/user/award/list" on the base recycler screen. onDataLoaded parses
 * the response into a list of JSON objects for the adapter, and each row shows its name and icon.
 * A tap opens a dialog filled from that item's "myAwards" array.
 */
package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.ui.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGachaActivity extends BaseRecyclerActivity {
    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.my_gacha);
        setLeftButton(R.drawable.back, new GachaBackClickListener(this));
        setAdapter(new MyGachaRecyclerAdapter(this));
        addItemDecoration(new ListDividerDecoration(this, 1));
    }

    @Override
    public String getUrl() {
        return ApiUrls.getUrl(this, "/user/award/list");
    }

    /**
     * Type 0 awards may show a code and an image in iv_libao; type 1 shows an image in
     * iv_my_gacha; other types are ignored. A later award of the same type overwrites an earlier
     * one. A malformed award is skipped; a JSONException outside the awards aborts before
     * dialog.show().
     */
    @Override
    public void onItemClick(View view, int position) {
        // A new dialog is built on every tap; its views are looked up from that dialog.
        final Dialog dialog = createDialog();
        TextView tvCode = (TextView) dialog.findViewById(R.id.tv_code_libao);
        ImageView ivLibao = (ImageView) dialog.findViewById(R.id.iv_libao);
        ImageView ivMyGacha = (ImageView) dialog.findViewById(R.id.iv_my_gacha);
        JSONObject json = null;
        json = (JSONObject) getAdapter().getItem(position);

        try {
            JSONArray awards = json.getJSONArray("myAwards");
            if (awards != null) {
                int len = awards.length();
                for (int i = 0; i < len; i++) {
                    try {
                        JSONObject award = awards.getJSONObject(i);
                        int awardType = award.getInt("awardType");
                        // "code" is read for every type, so an award without it throws and is
                        // skipped, even one of type 1.
                        String code = award.getString("code");
                        JSONObject prize = award.getJSONObject("award");
                        if (awardType == 0) {
                            // org.json returns a JSON null as the text "null", so that text counts
                            // as no code.
                            if (!TextUtils.isEmpty(code) && !code.equals("null")) {
                                tvCode.setVisibility(View.VISIBLE);
                                tvCode.setText("预约码：" + code);
                            }

                            if (prize != null) {
                                String img = prize.getString("img");
                                if (!TextUtils.isEmpty(img)) {
                                    ivLibao.setVisibility(View.VISIBLE);
                                    Glide.with(this).load(img).into(ivLibao);
                                }
                            }
                        } else if (awardType == 1) {
                            if (prize != null) {
                                String img = prize.getString("img");
                                if (!TextUtils.isEmpty(img)) {
                                    ivMyGacha.setVisibility(View.VISIBLE);
                                    Glide.with(this).load(img).into(ivMyGacha);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Shown after the loop even when every award was skipped.
                dialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(this, R.style.GachaGiftDialog);
        dialog.setContentView(R.layout.my_gacha_dialog);

        return dialog;
    }

    /**
     * The parent runs first. One malformed element aborts before setData, so the adapter keeps its
     * previous list and onRequestError is called.
     */
    @Override
    protected void onDataLoaded(boolean success, String data) {
        super.onDataLoaded(success, data);
        JSONArray jsonArray = null;
        List<JSONObject> datas = new ArrayList<>();
        try {
            // Example: "[{...},{...}]" gives two items; a body like "{}" is not an array and goes
            // to onRequestError.
            jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                datas.add(jsonArray.getJSONObject(i));
            }
            getAdapter().setData(datas);
        } catch (JSONException e) {
            e.printStackTrace();
            onRequestError(e);
        }
    }

    /**
     * Both onBindViewHolder overloads cast to MyGachaViewHolder, which relies on createViewHolder
     * always returning one.
     */
    static class MyGachaRecyclerAdapter extends BaseRecyclerAdapter {
        public MyGachaRecyclerAdapter(Context context) {
            super(context);
        }

        public MyGachaViewHolder createHolder(View itemView) {
            return new MyGachaViewHolder(itemView);
        }

        @Override
        public BaseViewHolder createViewHolder(View itemView) {
            return createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
            bindGachaItem((MyGachaViewHolder) viewHolder, position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindGachaItem((MyGachaViewHolder) viewHolder, position);
        }

        public void bindGachaItem(MyGachaViewHolder viewHolder, int position) {
            // The base adapter's binding runs before this row's name and icon are set.
            super.onBindViewHolder(viewHolder, position);
            JSONObject json = (JSONObject) items.get(position);
            String name = null;
            String icon = null;
            try {
                // Both keys are read before either view is set, so a row missing either key sets
                // neither.
                name = json.getString("name");
                icon = json.getString("icon");


                viewHolder.name.setText(name);
                Glide.with(context).load(icon).into(viewHolder.icon);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.my_gacha_list_item;
        }

        /**
         * Its two fields are filled by the generated view binder.
         */
        static class MyGachaViewHolder extends BaseViewHolder {
            @Bind(R.id.iv_icon)
            ImageView icon;
            @Bind(R.id.tv_name)
            TextView name;

            public MyGachaViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
