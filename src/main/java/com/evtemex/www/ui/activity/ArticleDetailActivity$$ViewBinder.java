/*
 * Connects ArticleDetailActivity's view fields and click handlers to the inflated layout, after
 * the base binder's bind has run with the same finder and source. bind looks each id up as a
 * required view, casts it to the field's type, stores it in the target, and attaches a listener
 * object to each clickable id. unbind calls the base unbind and then nulls the same sixteen fields
 * that bind assigned.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.ArticleCommentBar;
import com.evtemex.www.widget.ObservableScrollView;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Each findRequiredView call throws an exception naming the quoted field or method when the id
     * is absent from source. castView reports a view of the wrong type in the same way. So a
     * layout change that drops or retypes one of these ids fails here, at bind time.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // One local is reused for every lookup, and each lookup overwrites it before it is read.
        View view;
        view = (View) finder.findRequiredView(source, R.id.article_detail_root, "field 'detailRoolLayout'");
        target.detailRoolLayout = (RelativeLayout) finder.castView(view, R.id.article_detail_root, "field 'detailRoolLayout'");
        view = (View) finder.findRequiredView(source, R.id.comment_bar, "field 'commentBar'");
        target.commentBar = (ArticleCommentBar) finder.castView(view, R.id.comment_bar, "field 'commentBar'");
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webview, "field 'webView'");
        view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = (ImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
        view = (View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
        target.nickname = (TextView) finder.castView(view, R.id.nickname, "field 'nickname'");
        view = (View) finder.findRequiredView(source, R.id.button_follow, "field 'buttonFollow'");
        target.buttonFollow = (TextView) finder.castView(view, R.id.button_follow, "field 'buttonFollow'");
        // mask, share_mask and button_favor are both stored in a field and given a click listener.
        // Each listener receives this binder and the target activity.
        view = (View) finder.findRequiredView(source, R.id.mask, "field 'maskView' and method 'onMaskClick'");
        // maskView, shareMask and copyHeaderView are declared as plain View, so the found view is
        // stored without castView.
        target.maskView = view;
        view.setOnClickListener(new ArticleMaskClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.share_mask, "field 'shareMask' and method 'onSareMaskClick'");
        target.shareMask = view;
        view.setOnClickListener(new ArticleShareMaskClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.button_favor, "field 'favorButton' and method 'onFavorButtonClick'");
        target.favorButton = (ImageView) finder.castView(view, R.id.button_favor, "field 'favorButton'");
        view.setOnClickListener(new ArticleFavorClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.actions, "field 'actionButtons'");
        target.actionButtons = (LinearLayout) finder.castView(view, R.id.actions, "field 'actionButtons'");
        view = (View) finder.findRequiredView(source, R.id.header_copy, "field 'copyHeaderView'");
        target.copyHeaderView = view;
        view = (View) finder.findRequiredView(source, R.id.avatar_copy, "field 'copyAvatar'");
        target.copyAvatar = (ImageView) finder.castView(view, R.id.avatar_copy, "field 'copyAvatar'");
        view = (View) finder.findRequiredView(source, R.id.nickname_copy, "field 'copyNickname'");
        target.copyNickname = (TextView) finder.castView(view, R.id.nickname_copy, "field 'copyNickname'");
        view = (View) finder.findRequiredView(source, R.id.button_follow_copy, "field 'copyButtonFollow'");
        target.copyButtonFollow = (TextView) finder.castView(view, R.id.button_follow_copy, "field 'copyButtonFollow'");
        view = (View) finder.findRequiredView(source, R.id.img_blur, "field 'blurImageView'");
        target.blurImageView = (ImageView) finder.castView(view, R.id.img_blur, "field 'blurImageView'");
        view = (View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = (ObservableScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        // The two back buttons and the comment and share buttons are looked up only to attach
        // listeners. No field keeps them, so unbind has nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.title_back, "method 'back'");
        view.setOnClickListener(new ArticleBackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.title_back_copy, "method 'back'");
        view.setOnClickListener(new ArticleCopyBackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.button_comment, "method 'onCommentButtonClick'");
        view.setOnClickListener(new ArticleCommentClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.button_share, "method 'onShareButtonClick'");
        view.setOnClickListener(new ArticleShareClickListener(this, target));
    }

    /**
     * Clears exactly the fields bind assigned, in the same order. Listeners already set on the
     * views stay attached to them.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.detailRoolLayout = null;
        target.commentBar = null;
        target.webView = null;
        target.avatar = null;
        target.nickname = null;
        target.buttonFollow = null;
        target.maskView = null;
        target.shareMask = null;
        target.favorButton = null;
        target.actionButtons = null;
        target.copyHeaderView = null;
        target.copyAvatar = null;
        target.copyNickname = null;
        target.copyButtonFollow = null;
        target.blurImageView = null;
        target.scrollView = null;
    }
}
