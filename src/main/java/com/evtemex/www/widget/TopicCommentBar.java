/*
 * Draws a bottom bar for an event page that switches between a normal row of comment, like,
 * collect and share buttons and an editing row with a comment input and a send button. Every click
 * goes through one onClick dispatcher to a private handler, and each handler only reports to the
 * CommentListener set from outside. Like and collect state lives in the icons' selected flags,
 * which setLiked and setCollected set. Typing updates a remaining-count view and an overLimit flag
 * that sendComment checks before handing the text on. Entering or leaving editing shows or hides
 * the keyboard and reports the change to the listener.
 */
package com.evtemex.www.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evtemex.www.R;

/**
 * 事件页面全部互动结果显示不同状态下的互动布局，编辑状态布局和平时状态布局需要隐藏和显示 编辑状态下需要显示键盘，平时收起键盘;
 * 评论输入框内容变化时显示剩余可输入的评论字数;
 */

public class TopicCommentBar extends FrameLayout implements TextWatcher, View.OnClickListener {

    /**
     * Limit in characters, counted by CharSequence length. It is used both for the remaining count
     * and for the over-limit check.
     */
    private static final int MAX_COMMENT_COUNT = 140;

    private LinearLayout normalLayout;
    private LinearLayout editingLayout;

    private LinearLayout commentLayout;
    private LinearLayout likeLayout;
    private ImageView likeIcon;
    private LinearLayout collectLayout;
    private ImageView collectIcon;
    private LinearLayout shareLayout;

    private EditText commentInput;
    private TextView leftCountView;

    private LinearLayout sendLayout;

    private CommentListener listener;

    /**
     * True while the input holds more than MAX_COMMENT_COUNT characters. onTextChanged keeps it so
     * the count color changes only when the text crosses the limit, and sendComment reads it.
     */
    private boolean overLimit = false;

    /**
     * Callbacks for everything the bar does. The bar keeps no like, collect or comment data of its
     * own, and each call is skipped while no listener is set.
     */
    public interface CommentListener {
        void onSendComment(String text);

        void onLike(boolean hasLiked);

        void onCollect(boolean hasCollected);

        void onShare();

        void onEditingChanged(boolean editing);
    }

    public TopicCommentBar(Context context) {
        super(context);
        initView(context);
    }

    public TopicCommentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicCommentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    @TargetApi(21)
    public TopicCommentBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this, so all view fields are set once the bar is built. The inflated
     * layout must contain each id looked up here, or the casts and listener bindings fail.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_topic_comment_bar, this);
        this.normalLayout = (LinearLayout) findViewById(R.id.ll_normal);
        this.editingLayout = (LinearLayout) findViewById(R.id.ll_editing);

        this.commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        this.likeLayout = (LinearLayout) findViewById(R.id.ll_like);
        this.likeIcon = (ImageView) findViewById(R.id.iv_like);
        this.collectLayout = (LinearLayout) findViewById(R.id.ll_collect);
        this.collectIcon = (ImageView) findViewById(R.id.iv_collect);
        this.shareLayout = (LinearLayout) findViewById(R.id.ll_share);

        this.commentInput = (EditText) findViewById(R.id.et_comment);
        this.leftCountView = (TextView) findViewById(R.id.tv_left_count);

        this.sendLayout = (LinearLayout) findViewById(R.id.ll_send);

        // 绑定监听器
        this.commentLayout.setOnClickListener(this);
        this.likeLayout.setOnClickListener(this);
        this.collectLayout.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.commentInput.addTextChangedListener(this);
        this.sendLayout.setOnClickListener(this);
    }

    /**
     * Empty text is rejected before the limit check, so an empty input shows only the
     * empty-content toast. The input is not cleared here; hideEditing does that.
     */
    private void sendComment() {
        String comment = this.commentInput.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            Toast.makeText(getContext(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (overLimit) {
            Toast.makeText(getContext(), "评论内容不能超过" + MAX_COMMENT_COUNT + "个字", Toast.LENGTH_SHORT).show();
        } else {
            if (listener != null) {
                listener.onSendComment(comment);
            }
        }
    }

    private void share() {
        // Sharing has no action of its own and only asks the listener to share.
        if (listener != null) {
            listener.onShare();
        }
    }

    /**
     * Passes the icon's current selected state, not a new one. The icon is not toggled here and
     * stays as it is until setCollected is called; for example, an unselected icon gives
     * onCollect(false).
     */
    private void collect() {
        if (listener != null) {
            if (collectIcon.isSelected()) {
                listener.onCollect(true);
            } else {
                listener.onCollect(false);
            }
        }
    }

    /**
     * Same pattern as collect: reports the icon's current selected state, and only setLiked
     * changes it.
     */
    private void like() {
        if (listener != null) {
            if (likeIcon.isSelected()) {
                listener.onLike(true);
            } else {
                listener.onLike(false);
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
    }

    private void showKeyboard() {
        // 处理弹出键盘
        commentInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentInput, 0);
    }

    //显示输入框
    public void showEditing() {
        this.normalLayout.setVisibility(View.GONE);
        this.editingLayout.setVisibility(View.VISIBLE);
        showKeyboard();

        if (listener != null) {
            listener.onEditingChanged(true);
        }
    }

    //隐藏输入框
    public void hideEditing() {
        this.editingLayout.setVisibility(View.GONE);
        this.normalLayout.setVisibility(View.VISIBLE);
        hideKeyboard();
        // Resetting the hint undoes any setEditHint. The following setText("") runs onTextChanged
        // with length 0, which shows 140 again and clears overLimit.
        this.commentInput.setHint(R.string.hint_event_discuss);
        this.commentInput.setText("");
        this.commentInput.clearFocus();

        if (listener != null) {
            listener.onEditingChanged(false);
        }
    }

    /**
     * Only changes the icon's selected state; collect reads it back on the next click.
     */
    public void setCollected(boolean isCollected) {
        this.collectIcon.setSelected(isCollected);
    }

    public void setLiked(boolean isLiked) {
        this.likeIcon.setSelected(isLiked);
    }

    public void setEditHint(String hint) {
        this.commentInput.setHint(hint);
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: at 145 characters, 145 > 140, so overLimit turns true, the count turns red and
        // shows -5. Deleting back to 140 turns it gray again and shows 0.
        int length = charSequence.length();
        if (length > MAX_COMMENT_COUNT && !overLimit) { // 超过最大限制
            overLimit = true;
            leftCountView.setTextColor(Color.RED);
        }
        if (length <= MAX_COMMENT_COUNT && overLimit) { // 未超过最大限制
            overLimit = false;
            leftCountView.setTextColor(getResources().getColor(R.color.newle_gray));
        }
        int leftCount = MAX_COMMENT_COUNT - length;
        this.leftCountView.setText(String.valueOf(leftCount));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; an id not bound in initView falls to default and does nothing.
        switch (view.getId()) {
            case R.id.ll_comment:
                showEditing();
                break;
            case R.id.ll_like:
                like();
                break;
            case R.id.ll_collect:
                collect();
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.ll_send:
                sendComment();
                break;
            default:
                break;
        }

    }
}
