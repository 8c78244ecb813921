/*
 * Lets the user search by a typed tag or pick from suggested tags loaded one page at a time.
 * loadTags sends a GET for the tag list with pageNo, pageSize and a random value that onCreate
 * draws once and every page reuses. SearchTagsResponseHandler receives this activity and a
 * progress dialog. The search button checks the typed tag and opens SearchResultActivity with it.
 * Any other click this activity handles moves to the next page and loads again.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.widget.FlowLayout;
import com.evtemex.www.views.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.Random;

public class SearchActivity extends Activity implements View.OnClickListener {
    FlowLayout tagLayout;
    LayoutInflater inflater;
    private EditText searchInput;
    Gson gson;
    /**
     * Drawn once per activity creation, so every page request from this screen sends the same
     * value.
     */
    int randomSeed;
    int pageNo;
    private int pageSize;

    /**
     * Six tag icon drawables.
     */
    int[] tagIconIds = new int[] { R.drawable.tag_icon_1,
            R.drawable.tag_icon_2, R.drawable.tag_icon_3,
            R.drawable.tag_icon_4, R.drawable.tag_icon_5, R.drawable.tag_icon_6 };

    final void loadTags() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            String requestUrl = ApiUrls.buildUrl(this, "/tag/list",
                    false);
            RequestParams params = new RequestParams();
            params.put("pageNo", pageNo);
            params.put("pageSize", pageSize);
            params.put("random", randomSeed);

            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            HttpHelper
                    .get(requestUrl, params,
                            new SearchTagsResponseHandler(this, dialog));
        }
    }

    final void openSearchResult(String tagName) {
        Intent intent = new Intent(this, SearchResultActivity.class);
        // The tag is passed in the "tagname" extra.
        intent.putExtra("tagname", tagName);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.search_tag_btn) {
            // The input is trimmed first, so whitespace-only input counts as empty. For example, "
            // abc  " becomes "abc" (length 3) and opens results, while an 11-character tag is
            // refused.
            String tagName = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(tagName)) {
                Toast.makeText(this, "您没有输入任何标签", Toast.LENGTH_SHORT).show();
            } else if (tagName.length() > 10) {
                Toast.makeText(this, "标签字数最多为10", Toast.LENGTH_SHORT).show();
            } else {
                openSearchResult(tagName);
            }
        } else {
            // 刷新
            pageNo++;
            // The change-tags button is the only other view registered here. pageNo is 0 on the
            // first load and 1 after the first refresh, and it is never reset.
            loadTags();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_search);

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnLeftButtonClick(new SearchBackClickListener(this));

        searchInput = (EditText) findViewById(R.id.search_edit);
        findViewById(R.id.search_tag_btn).setOnClickListener(this);

        tagLayout = (FlowLayout) findViewById(R.id.search_page_tag_layout);
        findViewById(R.id.change_tags_btn).setOnClickListener(this);
        inflater = LayoutInflater.from(this);
        gson = new Gson();
        // Paging starts at page 0 with 10 tags per page.
        pageNo = 0;
        pageSize = 10;
        Random rand = new Random();
        // After the +1, the value lies between 1 and 100 inclusive.
        randomSeed = rand.nextInt(100) + 1;// nextInt作用是返回一个大于等于0,小于100的随机数
        loadTags();

    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchActivity");
        MobclickAgent.onResume(this);
    }
}
