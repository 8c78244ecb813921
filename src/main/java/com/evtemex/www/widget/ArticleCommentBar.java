/*
 * Comment input bar for an article. It inflates its layout, binds an edit field, a container for
 * suggested tags and a send button, and reports sending and editing changes to one
 * CommentBarListener. While association mode is on, each non-blank text change schedules a
 * DelayedSearchTask one second later with the typed text. searchAssociations queries the tag
 * search endpoint when the network is up, and setAssociations rebuilds the suggestion rows.
 * startEditing and clearInput open and close editing, showing or hiding the keyboard and notifying
 * the listener.
 */
package com.evtemex.www.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.PresetTag;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ArticleCommentBar extends FrameLayout
    implements TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {

  @Bind(R.id.edit) EditText editText;
  @Bind(R.id.lenovo) LinearLayout lenovo;

  private boolean focused;
  private boolean associationsEnabled;
  private CommentBarListener listener;

  /**
   * Time of the latest text change seen in association mode, in milliseconds since the epoch.
   */
  long lastInputTime;
  PreferenceHelper preferenceStore;
  Gson gson;

  public ArticleCommentBar(Context context) {
    super(context);
    initView(context);
  }

  public ArticleCommentBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ArticleCommentBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public ArticleCommentBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  /**
   * Inflation and binding must come before the listener registrations below, since editText is
   * null until ButterKnife.bind fills it.
   */
  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.article_comment_bar, this);
    ButterKnife.bind(this);
    focused = false;
    associationsEnabled = false;
    preferenceStore = new PreferenceHelper(context);
    gson = new Gson();

    editText.setOnFocusChangeListener(this);
    editText.addTextChangedListener(this);
    editText.setOnEditorActionListener(this);
  }

  void searchAssociations(final String keyword) {
    if (NetworkUtils.isNetworkAvailable(getContext())) {
      String url = ApiUrls.buildUrl(getContext(), "/tag/search");
      Map<String, String> params = new HashMap<>();
      params.put("keyword", keyword);
      params.put("frompage", "aritcledetail");
      params.put("pageNo", String.valueOf(0));
      params.put("pageSize", String.valueOf(5));
      // The request is sent only when the network is available, asking for page 0 with page size
      // 5. The reply goes to an AssociationSearchCallback that holds this bar.
      new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).params(params).get(new AssociationSearchCallback(this));
    }
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  private void showKeyboard() {
    editText.requestFocus();
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editText, 0);
  }

  /**
   * Replaces all current rows with one inflated row per tag, in list order. An empty list just
   * clears the container, and each row's click goes to a TagClickListener carrying that tag's
   * name.
   */
  final void setAssociations(ArrayList<PresetTag> tags) {
    lenovo.removeAllViews();
    for (final PresetTag tag : tags) {
      View textView = LayoutInflater.from(getContext())
          .inflate(R.layout.article_tag_association, lenovo, false);
      TextView tagNameText = (TextView) textView.findViewById(R.id.text);
      final String tagName = tag.getName();
      tagNameText.setText(tagName);
      textView.setOnClickListener(new TagClickListener(this, tagName));
      lenovo.addView(textView);
    }
  }

  public void clearInput() {
    editText.setText("");
    editText.setHint("");
    editText.clearFocus();
    lenovo.removeAllViews();
    hideKeyboard();
    if (listener != null) {
      listener.onEditingChanged(false);
    }
  }

  /**
   * startEditing always switches association mode off, so the flag must be set after it; calling
   * them in the other order would lose the requested value.
   */
  public void setEditing(boolean associations) {
    startEditing();
    associationsEnabled = associations;
  }

  @Override public void afterTextChanged(Editable s) {
  }

  public void startEditing() {
    associationsEnabled = false;
    editText.requestFocus();
    showKeyboard();
    if (listener != null) {
      listener.onEditingChanged(true);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  public String getText() {
    return editText.getText().toString().trim();
  }

  /**
   * Reports the focus state last delivered by the edit field's focus listener, not this layout's
   * own focus.
   */
  @Override public boolean hasFocus() {
    return focused;
  }

  /**
   * Returning true consumes every editor action from the keyboard, so none gets the field's
   * default handling.
   */
  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return true;
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    this.focused = hasFocus;
  }

  @OnClick(R.id.button_send) public void onSendClick() {
    if (listener != null) {
      listener.onSend();
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Each qualifying change posts its own task, and earlier ones are not cancelled: typing "ab"
    // quickly queues two tasks, for "a" and "ab". Blank text, such as only spaces, clears the
    // suggestions instead. The keyword keeps its untrimmed form.
    if (!associationsEnabled) return;
    lastInputTime = System.currentTimeMillis();
    if (s.toString().trim().length() > 0) {
      final String keyword = s.toString();
      new Handler().postDelayed(new DelayedSearchTask(this, keyword), 1000);
    } else {
      lenovo.removeAllViews();
    }
  }

  public void setEditHint(String name) {
    editText.setHint(name);
  }

  public void setListener(CommentBarListener listener) {
    this.listener = listener;
  }

  public interface CommentBarListener {
    void onSend();

    void onEditingChanged(boolean editing);
  }
}
