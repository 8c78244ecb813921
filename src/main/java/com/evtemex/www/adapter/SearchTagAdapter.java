/*
 * Lists tag suggestions under a fixed first row that echoes the current search query, so adapter
 * positions are item indexes shifted by one. setQuery stores the new text and empties the
 * suggestion list. Only that first row remains until new tags are added.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.bean.PresetTag;

public class SearchTagAdapter extends BaseRecyclerAdapter {
    /**
     * Starts empty so the first row can be formatted before any query is set.
     */
    private String query = "";

    public SearchTagAdapter(Context context) {
        super(context);
    }

    // The first row is the free-text search entry.
    @Override
    public int getItemCount() {
        // An empty list still yields one row, the search entry.
        return super.getItemCount() + 1;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SearchTagHolder) holder, position);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((SearchTagHolder) holder, position);
    }

    public void bindItem(SearchTagHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0) {
            // The text color is set in both branches because holders are reused between the query
            // row and tag rows.
            holder.textView.setTextColor(context.getResources().getColor(R.color.newle_blue));
            holder.textView.setText(String.format("搜索: %s", query));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.newle_black));
            // Position 1 reads item 0, position 2 reads item 1, and so on.
            PresetTag tag = (PresetTag) getItem(position - 1);
            holder.textView.setText(tag.getName());
        }
    }

    public void setQuery(String query) {
        this.query = query;
        // Old suggestions are dropped as soon as the query changes.
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_tag;
    }

    public SearchTagHolder newViewHolder(View view) {
        return new SearchTagHolder(view);
    }

    static class SearchTagHolder extends BaseViewHolder {
        @Bind(R.id.text)
        TextView textView;

        public SearchTagHolder(View itemView) {
            super(itemView);
        }
    }
}
