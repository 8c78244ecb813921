/*
 * Lets the user build a set of tags. Tags from the "tag" and "tags" extras and tags typed into the
 * input go into selectedViews, which are drawn with solid backgrounds and white text. Views in
 * presetViews get stroke backgrounds, black text and a preset-click listener. Each change rebuilds
 * the flow layout through showTags, which re-applies colours and listeners from each view's stored
 * background index. The "type" extra chooses the right-hand action and the limit: type 2 publishes
 * with at most 5 tags, other types submit with at most 10, and type 0 also parses a "dataJson"
 * extra.
 */
package com.evtemex.www.ui.activity;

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

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.widget.FlowLayout;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class TagsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_tag)
    EditText mTagEditText;
    @Bind(R.id.flowlayout)
    FlowLayout mFlowLayout;

    private LayoutInflater inflater;
    private int clickCount;
    private int maxLength;

    /**
     * Tags the user has chosen; canSelectMore checks their count against maxTags.
     */
    List<TextView> selectedViews = new ArrayList<>();
    /**
     * Drawn after the selected tags with stroke backgrounds; containsTag does not look at them.
     */
    List<TextView> presetViews = new ArrayList<>();

    private TypedArray strokeBgs;
    private TypedArray solidBgs;
    String tagsText;
    /**
     * The "tag" extra. showTags never gives a view with this text a remove listener, so such a
     * view keeps whatever listener it already had.
     */
    private String extraTag;
    private int maxTags;
    private Gson gson;

    private File uploadDir;
    private JSONObject dataJson;
    int randomSeed;
    private static final String TAG = TagsActivity.class.getSimpleName();

    /**
     * Exact, case-sensitive match against the text of selected tags only, so a typed tag equal to
     * a preset is still accepted.
     */
    private boolean containsTag(String tag) {
        for (TextView tv : selectedViews) {
            if (tag.equals(tv.getText().toString())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each view's tag holds its background index (0..5) so showTags can re-apply the colour.
     * The "tag" extra is always added first.
     */
    private void addGivenTags() {
        extraTag = getIntent().getStringExtra("tag");

        if (!TextUtils.isEmpty(extraTag)) {

            TextView newTagView = (TextView) inflater.inflate(R.layout.tv_tag, mFlowLayout, false);
            newTagView.setTextColor(Color.WHITE);
            newTagView.setText(extraTag);
            // The index must stay below the length of both tag_solid_bg and tag_stroke_bg, because
            // showTags reuses it for either array.
            int randomInt = new Random().nextInt(6);
            newTagView.setBackgroundResource(solidBgs.getResourceId(randomInt, 0));
            newTagView.setTag(randomInt);
            selectedViews.add(newTagView);
            showTags();
        }

        // Unlike a typed tag, these entries are not checked with containsTag, so a value that
        // repeats gives a second view.
        String[] tags = getIntent().getStringArrayExtra("tags");

        if (tags == null)
            return;

        for (String tag : tags) {

            TextView newTagView = (TextView) inflater.inflate(R.layout.tv_tag, mFlowLayout, false);
            newTagView.setTextColor(Color.WHITE);
            newTagView.setText(tag);
            int randomInt = new Random().nextInt(6);
            newTagView.setBackgroundResource(solidBgs.getResourceId(randomInt, 0));
            newTagView.setTag(randomInt);
            // showTags replaces this listener with TagsRemoveListener, except for a view whose
            // text equals extraTag.
            newTagView.setOnClickListener(new TagsGivenTagClickListener(this,newTagView));
            selectedViews.add(newTagView);
        }

        // The first showTags call may already have added the single tag's view. Clearing first
        // avoids adding a view that already has a parent, which Android rejects.
        mFlowLayout.removeAllViews();
        showTags();

    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_tags;
    }

    @Override
    public void initView() {
        strokeBgs = getResources().obtainTypedArray(R.array.tag_stroke_bg);
        solidBgs = getResources().obtainTypedArray(R.array.tag_solid_bg);

        // Defaults to 2, the publish mode, when the caller passes no type.
        int type = getIntent().getIntExtra("type", 2);

        // Uses a folder on external storage when it is mounted, else one under the app's private
        // files directory; mkdirs creates any missing parent folders.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            uploadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "newle" + File.separator + "uploadTmpFiles");
        } else {
            uploadDir = new File(getFilesDir(), "uploadTmpFiles");
        }

        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }

        setLeftButton(R.drawable.back, new TagsCloseListener(this));

        if (type == 2) {
            setRightTextButton("发布", new TagsPublishClickListener(this, type));
            findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
            maxTags = 5;
        } else {
            setRightTextButton("提交", new SubmitClickListener(this, type));
            maxTags = 10;

            if (type == 0) {
                // On a parse error the trace is printed and dataJson stays null.
                try {
                    String dataString = getIntent().getStringExtra("dataJson");
                    if (dataString != null)
                        dataJson = new JSONObject(dataString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        findViewById(R.id.button_addtag).setOnClickListener(this);
        findViewById(R.id.button_changetags).setOnClickListener(this);

        // Must be set before addGivenTags, which inflates the tag views.
        inflater = LayoutInflater.from(this);
        gson = new Gson();
        clickCount = 0;
        maxLength = 10;
        Random random = new Random();
        randomSeed = random.nextInt(100) + 1;

        addGivenTags();
    }

    /**
     * Sends whatever tagsText holds at call time as the "tags" form field in a PUT request. The
     * user token goes into the URL built by buildTagsUrl, and TagsSubmitCallback handles the
     * reply.
     */
    final void submitTags() {

        String url = ApiUrls.buildTagsUrl(this, UserSession.getInstance().getUserToken(this));
        Map<String, String> p = new HashMap<>();
        p.put("tags", tagsText);

        new OkHttpRequest.Builder()
                .url(url).params(p)
                .put(new TagsSubmitCallback(this));

    }

    /**
     * Appends views without clearing the layout, so callers remove all views first once views are
     * shown. A view's Integer tag indexes both background arrays: index 3 picks solid entry 3 for
     * a selected tag and stroke entry 3 for a preset.
     */
    final void showTags() {
        for (TextView textView : selectedViews) {

            mFlowLayout.addView(textView);
            if (textView.getTag() != null) {

                int position = (Integer) textView.getTag();
                textView.setBackgroundResource(solidBgs.getResourceId(position, 0));
            }
            textView.setTextColor(Color.WHITE);
            if (!textView.getText().equals(extraTag)) {
                textView.setOnClickListener(new TagsRemoveListener(this,textView));
            }
        }

        for (TextView tv : presetViews) {
            mFlowLayout.addView(tv);
            if (tv.getTag() != null) {
                int position = (Integer) tv.getTag();
                tv.setBackgroundResource(strokeBgs.getResourceId(position, 0));
            }
            tv.setTextColor(Color.BLACK);
            tv.setOnClickListener(new TagsPresetTagClickListener(this,tv));
        }

    }

    /**
     * Returns true while fewer than maxTags are selected. With maxTags 5 and five selected, it
     * shows a toast naming the limit and returns false.
     */
    final boolean canSelectMore() {
        if (selectedViews.size() < maxTags) {
            return true;
        }

        Toast.makeText(TagsActivity.this, "最多只能选择" + maxTags + "个标签", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_addtag:
                // The input is trimmed, and blank input is ignored without a message.
                String newTag = mTagEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(newTag)) {
                    // Length counts UTF-16 chars: an 11-character entry is rejected with a toast,
                    // and a 10-character one passes.
                    if (newTag.length() > 10)
                        Toast.makeText(TagsActivity.this, "标签字数最多为10", Toast.LENGTH_SHORT).show();
                    else if (containsTag(newTag)) {
                        Toast.makeText(TagsActivity.this, "标签已经存在", Toast.LENGTH_SHORT).show();
                    } else {
                        if (canSelectMore()) {
                            final TextView newTagView = (TextView) inflater.inflate(R.layout.tv_tag, mFlowLayout, false);
                            newTagView.setText(newTag);
                            int randomInt = new Random().nextInt(6);
                            // The stroke background here is temporary. Because the view is in
                            // selectedViews, showTags swaps it for the solid one with the same
                            // index.
                            newTagView.setBackgroundResource(strokeBgs.getResourceId(randomInt, 0));
                            newTagView.setTag(randomInt);

                            newTagView.setOnClickListener(new TagsNewTagClickListener(this,newTagView));

                            selectedViews.add(newTagView);
                            // Clearing the input and rebuilding the layout shows the new tag after
                            // the existing selected tags and before the presets.
                            mTagEditText.setText("");
                            mFlowLayout.removeAllViews();
                            showTags();
                        }
                    }
                }
                break;


            case R.id.button_changetags:
                // The counter cycles from 0 to 9: an increment from 9 gives 10, which resets it to
                // 0.
                clickCount++;
                if (clickCount > 9) {
                    clickCount = 0;
                }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page named by TAG and pauses session tracking. TalkingData is
        // reported only when the application flag enables it.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        if (NewleApplication.tcAgentEnabled) TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause with the same page name.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled) TCAgent.onResume(this);
    }
}
