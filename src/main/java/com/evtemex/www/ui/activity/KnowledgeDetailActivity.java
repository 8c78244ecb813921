/*
 * Shows one knowledge article: the id from the intent forms the detail URL in getUrl, and
 * onSuccess puts the returned title into the title bar and renders the HTML content in the text
 * view.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeDetailActivity extends BaseActivity{

    @Bind(R.id.tv_content)
    TextView tv_content;

    private int articleId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    protected synchronized void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            // Title and content are read from the "data" object; if either is missing, the
            // exception is printed and the screen keeps what it showed before.
            JSONObject jsonObject  = response.getJSONObject("data");
            String title = jsonObject.getString("title");
            String content = jsonObject.getString("content");
            setTitleText(title);
            // Html.fromHtml turns the HTML markup into styled text for the TextView.
            tv_content.setText(Html.fromHtml(content));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is missing, which gives the path /knowledge/detail/0.
        articleId = getIntent().getIntExtra("id", 0);

        setLeftButton(R.drawable.back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getUrl() {
        return ApiUrls.buildUrl(this, "/knowledge/detail/" + articleId, false);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the new intent, so the id read next comes from
        // it; only articleId changes here.
        setIntent(intent);
        articleId = getIntent().getIntExtra("id", 0);
    }
}
