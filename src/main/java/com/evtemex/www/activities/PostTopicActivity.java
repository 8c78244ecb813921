/*
 * Screen for writing a new post. It receives the chosen photo paths in the "SELECTED_PHOTOS"
 * extra, shows them in a grid, and keeps the text in an EditText with a character counter. The
 * text is saved to and restored from the "postcontent" key of the "PostTopic" preferences, so a
 * draft outlives the screen.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.views.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 发布新贴界面
 */
public class PostTopicActivity extends Activity {
    /**
     * Static flags are shared by every instance of this activity within the process.
     */
    static boolean sending = false;
    static boolean DEBUG = false;
    ArrayList<String> selectedPhotos;
    private GridView photoGrid;
    EditText contentEdit;
    TextView counterView;
    boolean modified = false;
    DisplayMetrics metrics;

     /**
      * Surrounding whitespace is trimmed before storing. commit writes synchronously and replaces
      * any earlier draft.
      */
     final void saveDraft() {
        SharedPreferences sp = getSharedPreferences("PostTopic",
                MODE_PRIVATE);
        sp.edit()
                .putString("postcontent",
                        contentEdit.getText().toString().trim()).commit();
    }

    private void restoreDraft() {
        SharedPreferences sp = getSharedPreferences("PostTopic",
                MODE_PRIVATE);
        // An empty string is used when no draft was saved; the cursor then moves to the end of the
        // restored text.
        contentEdit.setText(sp.getString("postcontent", ""));
        contentEdit.setSelection(contentEdit.getText().length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        Intent intent = getIntent();
        // Null when the launching intent has no such extra.
        selectedPhotos = intent
                .getStringArrayListExtra(
                        "SELECTED_PHOTOS"
                );

        metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        TitleBar topBar = (TitleBar) findViewById(R.id.title_bar);
        topBar.setOnLeftButtonClick(new SubmitTopicClickListener(this));
        topBar.setOnRightButtonClick(new NextStepClickListener(this));

        photoGrid = (GridView) findViewById(R.id.photos_grid);

        photoGrid.setAdapter(new PhotoGridAdapter(this));

        contentEdit = (EditText) findViewById(R.id.post_edit);
        contentEdit.addTextChangedListener(new CharCountWatcher(this));

        counterView = (TextView) findViewById(R.id.char_counter);

        // This runs after the text watcher is attached and counterView is found, so the restored
        // setText reaches CharCountWatcher with the counter view already assigned.
        restoreDraft();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PostTopicActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PostTopicActivity");
        MobclickAgent.onResume(this);
    }

}
