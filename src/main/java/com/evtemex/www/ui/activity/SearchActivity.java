/*
 * Runs a search screen with two stacked fragments: NewSearchFragment for history in
 * search_container and SearchResultFragment in result_container. A keyword from the search button,
 * the keyboard's search action or a history pick goes to onKeywordSelected, which fills the field
 * and starts the result fragment's search. When the result fragment calls showSearchResult, the
 * containers swap, the keyword is saved to history and the keyboard is hidden. Back returns from
 * results to history before leaving. onResume and onPause report page start and end to
 * MobclickAgent, and to TCAgent when its flag is on.
 */
package com.evtemex.www.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.ui.fragment.NewSearchFragment;
import com.evtemex.www.ui.fragment.SearchResultFragment;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class SearchActivity extends FragmentActivity implements View.OnClickListener, NewSearchFragment.OnInteractionListener, SearchResultFragment.SearchResultListener {

    EditText searchEdit;
    private FrameLayout searchContainer, resultContainer;
    private SearchResultFragment resultFragment;
    private NewSearchFragment historyFragment;

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    @Override
    public void showSearchResult() {
        // The swap happens only while the history panel is showing, so repeated results do not
        // toggle it back. The history save and keyboard hide run every time.
        if (searchContainer.isShown()) {
            searchContainer.setVisibility(View.GONE);
            resultContainer.setVisibility(View.VISIBLE);
        }
        // Saves the field's current text, which onKeywordSelected has already set to the chosen
        // keyword.
        historyFragment.saveHistory(searchEdit.getText().toString().trim());
        hideKeyboard();
    }

    @Override
    public void onKeywordSelected(String keyword) {
        searchEdit.setText(keyword);
        if (resultFragment != null) {
            resultFragment.search(keyword);
        }
    }

    @Override
    public void onBackPressed() {
        // While results are visible, back returns to the history panel instead of finishing the
        // activity.
        if (resultContainer.isShown()) {
            resultContainer.setVisibility(View.GONE);
            searchContainer.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the search button uses this listener. A blank trimmed keyword is ignored.
            case R.id.button_search:
                String keyword = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    onKeywordSelected(keyword);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        findViewById(R.id.button_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEdit = (EditText) findViewById(R.id.et_tag);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed only for a non-blank keyword; otherwise false lets the
                // keyboard handle it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        onKeywordSelected(keyword);
                        return true;
                    }
                }
                return false;
            }
        });

        findViewById(R.id.button_search).setOnClickListener(this);

        searchContainer = (FrameLayout) findViewById(R.id.search_container);
        resultContainer = (FrameLayout) findViewById(R.id.result_container);
        historyFragment = new NewSearchFragment();

        resultFragment = SearchResultFragment.newInstance();

        // Both fragments are added in one commit so each exists from the start, and the
        // containers' visibility decides which one is seen.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.add(R.id.search_container, historyFragment, "search");
        fragmentTransaction.add(R.id.result_container, resultFragment, "search_result");
        fragmentTransaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The page end is reported before onPause, the reverse of onResume's order of onPageStart
        // before onResume.
        MobclickAgent.onPageEnd("SearchActivity");
        MobclickAgent.onPause(this);

        // TCAgent is called only when the application-wide tcAgentEnabled flag is on, matching the
        // same check in onResume.
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("SearchActivity");
        MobclickAgent.onResume(this);

        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
    }
}
