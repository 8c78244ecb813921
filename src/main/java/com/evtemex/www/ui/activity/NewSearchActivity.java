/*
 * Search screen where a keyword can come from the text field, a suggested tag row or
 * NewSearchFragment. Each path ends in onKeywordSelected, which fills the field, hides the tag
 * list and asks SearchResultFragment to search. When results are to be shown, showSearchResult
 * swaps the two fragments that share fragment_container, records the keyword in history and hides
 * the keyboard. initView must add both fragments before any of these calls.
 */
package com.evtemex.www.ui.activity;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.adapter.BaseRecyclerAdapter;
import com.evtemex.www.adapter.SearchTagAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.PresetTag;
import com.evtemex.www.ui.fragment.NewSearchFragment;
import com.evtemex.www.ui.fragment.SearchResultFragment;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Search screen with tag suggestions and a result fragment.
 */
public class NewSearchActivity extends BaseActivity
    implements BaseRecyclerAdapter.OnItemClickListener, NewSearchFragment.OnInteractionListener,
    SearchResultFragment.SearchResultListener {

  @Bind(R.id.search_edit) EditText searchEdit;
  @Bind(R.id.recycler_view) RecyclerView recyclerView;
  SearchTagAdapter tagAdapter;

  private NewSearchFragment searchFragment;
  private SearchResultFragment searchResultFragment;

  /**
   * Does nothing when offline. Otherwise it GETs /tag/search with the keyword, page 0 and a page
   * size of Integer.MAX_VALUE, so all matches come back in one page, and leaves the response to
   * SearchResponseCallback.
   */
  void performSearch(String keyword) {
    if (NetworkUtils.isNetworkAvailable(this)) {
      String url = ApiUrls.buildQueryUrl(this, "/tag/search", false);
      Map<String, String> params = new HashMap<>();
      params.put("keyword", keyword);
      params.put("frompage", "discovery");
      params.put("pageNo", String.valueOf(0));
      params.put("pageSize", String.valueOf(Integer.MAX_VALUE));
      new OkHttpRequest.Builder().url(url).params(params)
          .get(new SearchResponseCallback(this));
    }
  }

  private void hideKeyboard() {
    InputMethodManager manager =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_search_new;
  }

  @Override public void onItemClick(View view, int position) {
    String tag;
    // Row 0 stands for the typed text and later rows are shifted by one into the adapter. Example:
    // position 3 reads tag item 2. An empty or blank choice is ignored.
    if (position == 0) {
      tag = searchEdit.getText().toString().trim();
    } else {
      PresetTag presetTag = (PresetTag) tagAdapter.getItem(position - 1);
      tag = presetTag.getName();
    }

    if (TextUtils.isEmpty(tag)) {
      return;
    }

    onKeywordSelected(tag);
  }

  @Override public void onKeywordSelected(String keyword) {
    searchEdit.setText(keyword);
    // Puts the cursor after the last character of the new text.
    searchEdit.setSelection(keyword.length());
    recyclerView.setVisibility(View.INVISIBLE);
    if (!NetworkUtils.isNetworkAvailable(this)) {
      ToastUtils.make(this, R.string.no_net_connection).show();
    } else {
      // When offline only a toast is shown; the result fragment is asked to search only when it
      // exists.
      if (searchResultFragment != null) {
        searchResultFragment.search(keyword);
      }
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Override public void initView() {
    super.initView();
    titleBar.setVisibility(View.GONE);

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    tagAdapter = new SearchTagAdapter(this);
    tagAdapter.setOnItemClickListener(this);
    recyclerView.setAdapter(tagAdapter);

    searchEdit.setOnEditorActionListener(new EditorActionListener(this));
    searchEdit.addTextChangedListener(new SearchTextWatcher(this));

    searchFragment = new NewSearchFragment();

    searchResultFragment = SearchResultFragment.newInstance();

    // Both fragments share one container, and the result fragment starts hidden so the search
    // fragment shows first.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.fragment_container, searchFragment, "search");
    transaction.add(R.id.fragment_container, searchResultFragment, "search_result");
    transaction.hide(searchResultFragment);
    transaction.commit();
  }

  @Override public void showSearchResult() {
    // Swaps only while the results are hidden, so repeated calls commit no further transactions.
    // The history is saved with the trimmed text on every call.
    if (searchResultFragment.isHidden()) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.hide(searchFragment);
      transaction.show(searchResultFragment);
      transaction.commit();
    }
    searchFragment.saveHistory(searchEdit.getText().toString().trim());
    hideKeyboard();
  }

  @OnClick(R.id.cancel_search)
  public void cancelSearch() {
    finish();
  }

  @OnClick(R.id.button_search)
  public void doSearch() {
    String keyword = searchEdit.getText().toString().trim();
    // A blank field does nothing.
    if (!TextUtils.isEmpty(keyword)) {
      onKeywordSelected(keyword);
    }
  }
}
