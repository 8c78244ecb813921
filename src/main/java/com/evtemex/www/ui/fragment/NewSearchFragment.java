/*
 * Shows a search start screen with recent keywords and hot tags. The recent keywords are kept in
 * preferences as one '#'-joined string. The hot tags are requested from /tag/list (page 0, 10
 * items) and handled by HotTagsCallback. init must create the preferences helper before
 * refreshHistory reads it. saveHistory stores a keyword and redraws the list. Keyword picks go
 * through notifyKeywordSelected to the host activity, which onAttach requires to implement
 * OnInteractionListener.
 */
package com.evtemex.www.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.widget.FlowLayout;

import java.util.HashMap;
import java.util.Map;

public class NewSearchFragment extends BaseFragment {

    @Bind(R.id.search_history)
    LinearLayout searchHistory;
    @Bind(R.id.hot_search)
    FlowLayout hotSearches;
    @Bind(R.id.divider)
    View divider;

    PreferenceHelper prefs;

    public interface OnInteractionListener {
        void onKeywordSelected(String keyword);
    }

    private OnInteractionListener listener;

    /**
     * Drops empty keywords, and does nothing once onDetach has cleared the listener.
     */
    final void notifyKeywordSelected(String key) {
        if (!TextUtils.isEmpty(key) && listener != null) {
            listener.onKeywordSelected(key);
        }
    }

    /**
     * Rebuilds the rows from scratch on each call; with no stored history the divider is hidden
     * and no rows are added. A stored "a#b" gives two rows, and more than five entries are cut to
     * the first five.
     */
    final void refreshHistory() {
        searchHistory.removeAllViews();
        String oldHistory = prefs.get("SearchHistory", "");
        if (TextUtils.isEmpty(oldHistory)) {
            divider.setVisibility(View.GONE);
            return;
        }
        divider.setVisibility(View.VISIBLE);

        final String[] keywordList = oldHistory.split("#");
        // Show at most 5 history entries
        for (int i = 0; i < 5 && i != keywordList.length; ++i) {
            final String keyword = keywordList[i];
            View historyView = LayoutInflater.from(getActivity()).inflate(R.layout.search_history_item, searchHistory, false);
            TextView keywordText = ButterKnife.findById(historyView, R.id.keyword);
            keywordText.setText(keyword);
            // The delete listener gets the whole split array and this row's index, rather than the
            // keyword alone.
            ButterKnife.findById(historyView, R.id.delete).setOnClickListener(
                    new SearchHistoryDeleteListener(this, keywordList, i));
            historyView.setOnClickListener(new SearchHistoryItemClickListener(this, keyword));
            searchHistory.addView(historyView);
        }
    }

    private void loadHotTags() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) return;

        String tagListUrl = ApiUrls.getUrl(getActivity(), "/tag/list");
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "0");
        params.put("pageSize", "10");
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(tagListUrl).params(params)
                .get(new HotTagsCallback(this));
    }

    @Override
    protected void init() {
        super.init();
        prefs = PreferenceHelper.getInstance(getActivity());
        refreshHistory();
        loadHotTags();
    }

    /**
     * Puts the keyword first. With "a#b#c" stored, saving "b" finds it at index 1 and writes
     * "b#a#c". Saving a new "x" over "a#b#c#d#e" keeps only the first four, giving "x#a#b#c#d". On
     * empty history the split yields one empty string, so "x" is stored as "x#", which
     * refreshHistory reads back as the single entry x.
     */
    public void saveHistory(String keyword) {
        String oldHistory = prefs.get("SearchHistory", "");
        String[] keywordList = oldHistory.split("#");
        int duplicateIndex = -1;
        for (int i = 0; i < keywordList.length; ++i) {
            if (keywordList[i].equals(keyword)) {
                duplicateIndex = i;
                break;
            }
        }
        StringBuilder sb = new StringBuilder(keyword);
        if (duplicateIndex != -1) {
            for (int i = 0; i < keywordList.length; ++i) {
                if (duplicateIndex != i) {
                    sb.append("#").append(keywordList[i]);
                }
            }
        } else {
            for (int i = 0; i < keywordList.length && i != 4; ++i) {
                sb.append("#").append(keywordList[i]);
            }
        }
        prefs.put("SearchHistory", sb.toString());
        refreshHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_new;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host activity that doesn't implement OnInteractionListener fails here at attach time,
        // with the activity named in the message.
        try {
            listener = (OnInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

}
