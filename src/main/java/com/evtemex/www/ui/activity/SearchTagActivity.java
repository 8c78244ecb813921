/*
 * Lets the user type a tag and pick either that text or a preset tag from the server, returning
 * the choice as the "tag" extra with RESULT_OK, or RESULT_CANCELED on cancel. initView sets up the
 * list, its adapter and a text watcher on the edit box, and searchTags queries the tag search
 * endpoint, passing the response to SearchResultCallback. The adapter always shows an extra first
 * row for the keyword, so list position p maps to adapter item p - 1 in both binding and click
 * handling. Every exit plays the same fade and slide-down transition.
 */
package com.evtemex.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.PresetTag;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchTagActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @Bind(R.id.edit) EditText editText;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    SearchTagAdapter adapter;
    
    @OnClick(R.id.cancel)
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
        // Called after finish() so that this closing animation replaces the default one.
        overridePendingTransition(R.anim.fade_in,R.anim.slide_out_to_bottom);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_tag;
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.divider_line_all)
                .sizeResId(R.dimen.divider_all).marginResId(R.dimen.divider_margin_all).build());
        adapter = new SearchTagAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        editText.addTextChangedListener(new TagSearchTextWatcher(this));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in,R.anim.slide_out_to_bottom);
    }

    void searchTags(String tag) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            String url = ApiUrls.getUrl(this, "/tag/search", false);

            Map<String, String> params = new HashMap<>();
            params.put("keyword", tag);
            // Asks for page 0 with Integer.MAX_VALUE as the page size, so every match comes back
            // in one request.
            params.put("pageNo", String.valueOf(0));
            params.put("pageSize", String.valueOf(Integer.MAX_VALUE));

            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .get(new SearchResultCallback(this));
        }
        else {
            ToastUtils.show(this, R.string.no_net_connection);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent result = new Intent();
        // Row 0 is the add-tag row, and it returns the edit box text as entered. An 11-character
        // input shows a toast and the screen stays open, while 10 or fewer characters are
        // returned.
        if (position == 0) {
            String input = editText.getText().toString();
            if (input.length() > 10) {
                ToastUtils.show(this, "标签最大长度为10个字符");
                return;
            }
            result.putExtra("tag", input);
        }
        else {
            // The other rows are shifted by one: tapping position 3 returns the name of adapter
            // item 2.
            result.putExtra("tag", adapter.getItem(position - 1).getName());
        }
        setResult(RESULT_OK, result);
        finish();
        overridePendingTransition(R.anim.fade_in,R.anim.slide_out_to_bottom);
    }

    /**
     * Adapter whose first row is synthetic; the preset tags come from the base adapter's item
     * list.
     */
    static class SearchTagAdapter extends BaseRecyclerAdapter<PresetTag, SearchTagAdapter.SearchTagHolder> {
        private String keyword = "";

        public SearchTagAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // Adds the keyword row, so the list still has one row when there are no results.
            return super.getItemCount() + 1;
        }

        @Override
        public SearchTagHolder createViewHolder(View view) {
            return new SearchTagHolder(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search_tag;
        }

        @Override
        public void onBindViewHolder(SearchTagHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (position == 0) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.newle_orange));
                holder.textView.setText("添加标签:" + keyword);
            }else {
                holder.textView.setTextColor(Color.BLACK);
                PresetTag tag = getItem(position - 1);
                holder.textView.setText(tag.getName());
            }
        }

        /**
         * Stores the new keyword and empties the current results before redrawing, so right after
         * this call only row 0, showing the new keyword, is displayed.
         */
        public void setKeyword(String keyword) {
            this.keyword = keyword;
            items.clear();
            notifyDataSetChanged();
        }

        static class SearchTagHolder extends BaseViewHolder {

            @Bind(R.id.text) TextView textView;

            public SearchTagHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
