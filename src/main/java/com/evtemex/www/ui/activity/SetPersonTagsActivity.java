/*
 * Lets the user pick up to ten profile tags. Tags from the intent and tags typed by the user go
 * into the selected list, and pages of suggestions are requested from /tag/list. refreshTagViews
 * draws the selected list and then the suggestion list into one FlowLayout. Selected tags get
 * solid backgrounds with white text, and suggestions get stroke backgrounds with black text, using
 * a color index stored in each view's tag. initView must run first, because it loads the
 * background arrays, the inflater and the paging values the other methods read. submitTags targets
 * the session user, while submitNewUserTags targets the user from the dataJson extra, which is
 * parsed only when type is 0.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.FlowLayout;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPersonTagsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_tag)
    EditText mTagEditText;
    @Bind(R.id.flowlayout)
    FlowLayout mFlowLayout;

    /**
     * Selected tags in display order; containsTag and canAddTag look only at this list.
     */
    List<TextView> tagViews = new ArrayList<>();
    List<TextView> defaultTagViews = new ArrayList<>();
    /**
     * Set once per screen and sent with every page request, so all pages fetched on one screen
     * carry the same value.
     */
    int randomSeed;

    TypedArray strokeBackgrounds;
    private TypedArray solidBackgrounds;

    // tags to submit
    String selectedTags;

    LayoutInflater inflater;
    Gson gson;
    ActivityHelper activityHelper;
    int pageNo;
    private int pageSize;
    private int maxTags;

    JSONObject userJson;
    private File tmpDir;
    /**
     * Holds the "tag" extra; refreshTagViews gives no remove listener to selected views whose text
     * equals it.
     */
    private String newTag;

    /**
     * 检查已选标签中是否已经含有要添加的标签
     */
    boolean containsTag(String tag) {
        for (TextView tv : tagViews) {
            if (tag.equals(tv.getText().toString())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Adds the single "tag" extra and then each entry of the "tags" extra to the selected list,
     * each with a random solid color index from 0 to 5. The layout is cleared before the second
     * refresh because refreshTagViews re-adds every listed view. Without clearing, the view added
     * by the first refresh would be added again while it still has a parent, which throws.
     */
    private void addGivenTags() {
        newTag = getIntent().getStringExtra("tag");
        if (!TextUtils.isEmpty(newTag)) {
            TextView tv = (TextView) inflater.inflate(R.layout.tv_tag, mFlowLayout, false);
            tv.setTextColor(Color.WHITE);
            tv.setText(newTag);
            // The index is kept with setTag so later refreshes can reapply the same color. For
            // example, i = 3 picks entry 3 of the solid array while the view is selected, or entry
            // 3 of the stroke array if it is a suggestion.
            int i = new Random().nextInt(6);
            int bgResId = solidBackgrounds.getResourceId(i, 0);
            tv.setBackgroundResource(bgResId);
            tv.setTag(i);
            tagViews.add(tv);
            refreshTagViews();
        }
        String[] jsonStrings = getIntent().getStringArrayExtra("tags");
        if (jsonStrings != null) {
            for (String json : jsonStrings) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv_tag, mFlowLayout, false);
                tv.setTextColor(Color.WHITE);
                tv.setText(json);
                int i = new Random().nextInt(6);
                int bgResId = solidBackgrounds.getResourceId(i, 0);
                tv.setBackgroundResource(bgResId);
                tv.setTag(i);
                tv.setOnClickListener(new TagClickListener(this, tv));

                tagViews.add(tv);
            }
            mFlowLayout.removeAllViews();
            refreshTagViews();
        }
    }

    final void submitTags() {
        String url = ApiUrls.buildUserUrl(this, UserSession.getInstance().getUserId(this));
        Map<String, String> params = new HashMap<>();
        params.put("tags", selectedTags);

        ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
        new OkHttpRequest.Builder().url(url).params(params).put(new SubmitTagsCallback(this, progressDialog));
    }

    final void submitNewUserTags() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            int userId;
            String userToken;
            try {
                // If userID or userToken is missing, the JSONException path sets userId to -1, and
                // nothing is sent and no message is shown.
                userId = Integer.parseInt(userJson.getString("userID"));
                userToken = userJson.getString("userToken");
            } catch (JSONException e) {
                e.printStackTrace();
                userToken = "";
                userId = -1;
            }

            if (userId != -1) {
                Map<String, String> params = new HashMap<>();
                params.put("tags", selectedTags);

                String url = ApiUrls.buildUserUrl(this, userId) + "&userID=" + userId + "&userToken=" + userToken;
                ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
                new OkHttpRequest.Builder().url(url).params(params).put(new SubmitTagsUserCallback(this, progressDialog));
            }
        }
    }

    void loadTags() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            String url = ApiUrls.buildUrl(this, "/tag/list", false);
            Map<String, String> params = new HashMap<>();
            params.put("pageNo", String.valueOf(pageNo));
            params.put("pageSize", String.valueOf(pageSize));
            params.put("random", String.valueOf(randomSeed));

            ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
            TagListCallback callback = new TagListCallback(this, progressDialog);
            new OkHttpRequest.Builder().url(url).params(params).get(callback);
        }
    }


    /**
     * Only appends views and never clears the layout, so callers remove all views first when the
     * lists may already be on screen. Views without an index tag keep their current background.
     * Click listeners are created anew on every refresh.
     */
    final void refreshTagViews() {
        for (TextView textView : tagViews) {
            mFlowLayout.addView(textView);
            if (textView.getTag() != null) {
                int i = (Integer) textView.getTag();
                int bgResId = solidBackgrounds.getResourceId(i, 0);
                textView.setBackgroundResource(bgResId);
            }
            textView.setTextColor(Color.WHITE);
            if (!textView.getText().equals(newTag)) {
                textView.setOnClickListener(new TagRemoveListener(this, textView));
            }
        }
        for (TextView textView : defaultTagViews) {
            mFlowLayout.addView(textView);
            if (textView.getTag() != null) {
                int i = (Integer) textView.getTag();
                int bgResId = strokeBackgrounds.getResourceId(i, 0);
                textView.setBackgroundResource(bgResId);
            }
            textView.setTextColor(Color.BLACK);
            textView.setOnClickListener(new DefaultTagClickListener(this, textView));
        }
    }

    final boolean canAddTag() {
        // Counts every selected tag, including those from the intent; with maxTags at 10, an
        // eleventh add is refused with a toast.
        boolean ret = tagViews.size() < maxTags;
        if (!ret) {
            Toast.makeText(this, "最多只能选择" + maxTags + "个标签", Toast.LENGTH_SHORT).show();
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_person_tags;
    }

    @Override
    public void initView() {
        strokeBackgrounds = getResources().obtainTypedArray(R.array.tag_stroke_bg);
        solidBackgrounds = getResources().obtainTypedArray(R.array.tag_solid_bg);
        int fromPage = getIntent().getIntExtra("type", 0);

        // The temporary upload folder goes on external storage when it is mounted, otherwise under
        // the app's private files directory; mkdirs also creates missing parents.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tmpDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "newle" + File.separator + "uploadTmpFiles");
        } else {
            tmpDir = new File(getFilesDir(), "uploadTmpFiles");
        }
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }

        setTitleRes(R.string.tags);

        maxTags = 10;

        // A missing or malformed dataJson leaves userJson null.
        if (fromPage == 0) {
            try {
                String dataJson = getIntent().getStringExtra("dataJson");
                if (dataJson != null) {
                    userJson = new JSONObject(dataJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        setLeftButton(R.drawable.back, new TagsBackListener(this));
        setRightTextButton(getString(R.string.submit), new TagsSubmitListener(this, fromPage));

        inflater = LayoutInflater.from(this);
        gson = new Gson();
        activityHelper = new ActivityHelper(this);
        pageNo = 0;
        pageSize = 10;
        // nextInt(100) gives 0 to 99, so the seed is 1 to 100.
        randomSeed = new Random().nextInt(100) + 1;

        addGivenTags();
        loadTags();
    }

    @OnClick({R.id.button_addtag, R.id.button_changetags})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_addtag) {
            String tagStr = mTagEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(tagStr)) {
                // Checks run in this order: longer than 10 characters, already selected (an exact,
                // case-sensitive match against selected tags only), then the 10-tag limit, whose
                // toast comes from canAddTag.
                if (tagStr.length() > 10) {
                    Toast.makeText(this, "标签字数最多为10", Toast.LENGTH_SHORT).show();
                } else if (containsTag(tagStr)) {
                    Toast.makeText(this, "标签已经存在", Toast.LENGTH_SHORT).show();
                } else if (canAddTag()) {
                    TextView tv = (TextView) inflater.inflate(R.layout.tv_tag, mFlowLayout, false);
                    tv.setText(tagStr);
                    int i = new Random().nextInt(6);
                    // A stroke background is set first, but because the view joins tagViews,
                    // refreshTagViews below replaces it with solid entry i and white text.
                    int bgResId = strokeBackgrounds.getResourceId(i, 0);
                    tv.setBackgroundResource(bgResId);
                    tv.setTag(i);
                    tv.setOnClickListener(new NewTagClickListener(this, tv));

                    tagViews.add(tv);
                    mTagEditText.setText("");
                    mFlowLayout.removeAllViews();
                    refreshTagViews();
                }
            }
        } else {
            // 换一批标签，页码在 0 到 9 之间循环
            pageNo++;
            // Trace: from page 9 the increment gives 10, which wraps to 0, so pages 0 to 9 repeat.
            if (pageNo > 9) {
                pageNo = 0;
            }
            loadTags();
        }
    }
}
