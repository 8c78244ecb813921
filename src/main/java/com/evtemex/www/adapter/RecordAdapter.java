/*
 * Lists exchange records. Each row shows the award's name and first photo, the points used and the
 * send time, plus a code with a copy button when the record has one. The constructor fetches the
 * system clipboard once. The copy listener set in onBindViewHolder writes the row's displayed code
 * into that clipboard.
 */
package com.evtemex.www.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.ExchangeRecordItem;

public class RecordAdapter extends BaseRecyclerAdapter<ExchangeRecordItem,RecordAdapter.ViewHolder> {
        /**
         * Obtained once in the constructor from the context passed in, and shared by the copy
         * listeners of every row.
         */
        ClipboardManager clipboardManager;
        public RecordAdapter(Context context) {
            super(context);
            clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getLayoutId() {
            return R.layout.recode_item;
        }

        @Override
        public ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        public class ViewHolder extends BaseViewHolder {
            @Bind(R.id.iv_recode_itemimg)
            ImageView recode_img;
            @Bind(R.id.record_name)
            TextView record_name;
            @Bind(R.id.record_score)
            TextView record_score;
            @Bind(R.id.record_success)
            TextView record_success;
            @Bind(R.id.record_code)
            TextView record_code;
            @Bind(R.id.record_time)
            TextView record_time;
            @Bind(R.id.copy)
            TextView record_copy;
            @Bind(R.id.record_code_text)
            TextView record_code_text;
            public ViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position){
            super.onBindViewHolder(holder,position);
            holder.record_name.setText(items.get(position).getAward().getName());
            // The image is the first entry of the award's photos array, drawn with a corner radius
            // of 10 and a margin of 0 and cached on disk in all forms.
            Glide.with(context).load(items.get(position).getAward().getPhotos()[0].getSrc()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.RoundedCornersTransformation(context, 10, 0)}).into(holder.recode_img);
            holder.record_score.setText(items.get(position).getUsePoints() + "");
            // An empty code selects the no-code layout: the code label, the success text and the
            // copy button are hidden, and record_code shows a fixed status text instead. Both
            // branches set all four views, so a recycled row keeps nothing from its previous item.
            if (items.get(position).getCode().length()==0){
                holder.record_success.setVisibility(View.GONE);
                holder.record_code_text.setVisibility(View.GONE);
                holder.record_code.setText("兑换成功");
                holder.record_copy.setVisibility(View.GONE);
            }else{
                holder.record_success.setVisibility(View.VISIBLE);
                holder.record_code_text.setVisibility(View.VISIBLE);
                holder.record_code.setText(items.get(position).getCode());
                holder.record_copy.setVisibility(View.VISIBLE);

            }

              // The listener copies whatever record_code displays at click time, under the label
              // "text". Each bind replaces the previous listener on the recycled button.
              holder.record_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipData myClip = ClipData.newPlainText("text", holder.record_code.getText());
                        clipboardManager.setPrimaryClip(myClip);

                    }
                });

              holder.record_time.setText(items.get(position).getSendTime());

        }
}
