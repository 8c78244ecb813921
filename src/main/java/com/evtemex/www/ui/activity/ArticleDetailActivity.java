/*
 * Shows one article in a WebView loaded from the server, with a native author header, a bottom
 * action bar, a comment and tag input bar, and a share sheet. The page's script calls back through
 * JsBridge, registered under the name Android, and any bridge call that touches views is posted to
 * the main thread. showArticle fills the header, follow buttons, favourite state and score once an
 * article is supplied. Scroll callbacks drive two small state machines: one slides a floating copy
 * of the header in from the top, the other slides the action bar out at the bottom. Comments,
 * tags, follows, favourites, reports, deletion and share records are sent with OkHttpRequest
 * builders whose callbacks are separate classes, while picture shares to Weibo and Moments are
 * drawn into a bitmap on a worker thread once storage permission is granted. The comment,
 * favourite and share buttons do nothing until article is set.
 */
package com.evtemex.www.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zhy.http.okhttp.request.OkHttpRequest;
import de.greenrobot.event.EventBus;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.ShareTemplate;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.event.ContactAddedEvent;
import com.evtemex.www.event.ContactRemovedEvent;
import com.evtemex.www.util.AlertDialogHelper;
import com.evtemex.www.util.ConfirmDialog;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ClientParams;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.ShareHelper;
import com.evtemex.www.util.StringUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.ArticleCommentBar;
import com.evtemex.www.widget.ObservableScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every share-sheet item, as the comment bar's listener and as
 * the scroll view's callback. See onClick, onSend and onEditingChanged, and onScrolled.
 */
public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener, ArticleCommentBar.CommentBarListener,
        ObservableScrollView.OnScrollChangedCallback {
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. openSortPhotos starts
     * ACTION_SORT_PHOTOS and onReportOrDelete starts ACTION_ALARM_ARTICLE.
     */
    private static final int ACTION_SORT_PHOTOS = 789;
    private static final int ACTION_ALARM_ARTICLE = 791;
    private static final int ACTION_FOLLOW_PERSON = 790;

    /**
     * Permission request codes that onRequestPermissionsResult uses to resume whichever action
     * asked for storage access.
     */
    private static final int REQ_PERM_CAPTURE_WEIBO = 55;
    private static final int REQ_PERM_CAPTURE_MOMENTS = 56;
    private static final int REQ_PERM_DOWNLOAD_IMAGE = 57;

    // animation states of the floating header and the action bar
    static final int STATE_COLLAPSED = 167;
    static final int STATE_COLLAPSING = 168;
    static final int STATE_EXPANDING = 169;
    static final int STATE_EXPANDED = 170;

    /**
     * Filled in by the generated binder. Every one of these ids is required, so the layout must
     * contain each of them.
     */
    @Bind(R.id.article_detail_root) RelativeLayout detailRoolLayout;
    @Bind(R.id.comment_bar) ArticleCommentBar commentBar;
    @Bind(R.id.webview) WebView webView;
    @Bind(R.id.avatar) ImageView avatar;
    @Bind(R.id.nickname) TextView nickname;
    @Bind(R.id.button_follow) TextView buttonFollow;
    @Bind(R.id.mask) View maskView;
    @Bind(R.id.share_mask) View shareMask;
    @Bind(R.id.button_favor) ImageView favorButton;
    @Bind(R.id.actions) LinearLayout actionButtons;

    /**
     * The copy views form the floating header that slides in over the page. It mirrors the avatar,
     * nickname and follow button, and showArticle and updateFollowButtons update both sets
     * together.
     */
    @Bind(R.id.header_copy) View copyHeaderView;
    @Bind(R.id.avatar_copy) ImageView copyAvatar;
    @Bind(R.id.nickname_copy) TextView copyNickname;
    @Bind(R.id.button_follow_copy) TextView copyButtonFollow;
    @Bind(R.id.img_blur) ImageView blurImageView;
    @Bind(R.id.scroll_view) ObservableScrollView scrollView;

    /**
     * Starts COLLAPSED because initView moves copyHeaderView up by headerHeight, out of view.
     */
    int headerState = STATE_COLLAPSED;

    /**
     * Created by initShareSheet. otherText and otherImage belong to its report or delete item,
     * which showArticle and onActivityResult relabel.
     */
    View shareSheetView;
    TextView otherText;
    ImageView otherImage;
    /**
     * Returned by back() with RESULT_OK. It carries the caller's position, plus a temp value that
     * showArticle replaces with score when the activity is finishing.
     */
    Intent resultIntent;

    /**
     * Pixel sizes set in initView from 75dp and 55dp. The header slides by -headerHeight and the
     * action bar by +actionsHeight.
     */
    private int headerHeight;
    private int actionsHeight;
    /**
     * Starts EXPANDED, so the action bar sits in place at first.
     */
    int actionsState = STATE_EXPANDED;

    Handler handler = new ArticleDetailHandler(this);

    /**
     * Taken from the id extra, 0 if absent. It is used in every server call and in pageUrl.
     */
    private int articleId;
    /**
     * Null until showArticle receives a non-null topic.
     */
    Topic article;
    DisplayMetrics displayMetrics;
    /**
     * Static page address used for shares and by copyLink. It differs from the redirect URL that
     * the WebView loads.
     */
    private String pageUrl;
    ArrayList<ShareTemplate> shareTemplates;
    private ShareHelper shareHelper;

    /**
     * score is the value written back as temp. focusStatus drives updateFollowButtons: 100 shows
     * the edit button, 101 and 103 show the follow button, and any other value hides both.
     */
    int score;
    int focusStatus;
    private boolean ownArticle;

    ProgressDialog loader;
    ProgressDialog snapshotLoader;
    ConfirmDialog quitDialog;
    private File snapshotDir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initView() {
        // initShareSheet runs first because showArticle and onBackPressed read shareSheetView,
        // otherText and otherImage.
        super.initView();
        initShareSheet();

        titleBar.setVisibility(View.GONE);

        commentBar.setListener(this);

        articleId = getIntent().getIntExtra("id", 0);

        resultIntent = new Intent();
        // -1 and 0 are the defaults when the caller passed no position or temp.
        resultIntent.putExtra("position", getIntent().getIntExtra("position", -1));
        resultIntent.putExtra("temp", getIntent().getIntExtra("temp", 0));

        File dataDir = Environment.getExternalStorageDirectory();
        String path = dataDir.getAbsolutePath();
        // Only the path is built here; takeSnapshot creates the folder on demand with mkdirs.
        snapshotDir = new File(path, "exampleapp"+File.separator+"Snapshots");

        // JavaScript must be enabled for the page to reach the bridge, which is exposed to it
        // under the name Android.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(this), "Android");
        loader = DialogUtils.showProgressDialog(this, null);
        webView.setWebChromeClient(new ArticleWebChromeClient(this));
        webView.setWebViewClient(new ArticleWebViewClient(this));
        pageUrl = ApiUrls.getBaseUrl()+"/static/article.html?id="+articleId;
        // The first load appends client params and a fresh random int, so two openings of the same
        // article request different URLs.
        String url = ApiUrls.getBaseUrl()+"/api/3/article/"+articleId+"/redirect?"+ClientParams.buildParams(this)
                +"&requestfrom=mobilewebview&randnum="+new Random().nextInt();
        webView.setOnLongClickListener(new WebViewLongClickListener(this));
        webView.loadUrl(url);

        // The action bar is hidden for guests. onNewIntent repeats this check against the current
        // login state.
        boolean isLogin = NewleApplication.getInstance().isLoggedIn();
        if (!isLogin) {
            actionButtons.setVisibility(View.GONE);
        } else {
            actionButtons.setVisibility(View.VISIBLE);
        }

        // Example: at a density of 3.0, headerHeight is 225 px and actionsHeight is 165 px. The
        // float result is truncated by the int cast.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                75, getResources().getDisplayMetrics());
        actionsHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                55, getResources().getDisplayMetrics());
        // Places the copied header fully above the top edge, which matches headerState COLLAPSED.
        copyHeaderView.setTranslationY(-headerHeight);
        scrollView.setOnScrollChangedCallback(this);

        displayMetrics = getResources().getDisplayMetrics();

        shareHelper = new ShareHelper(this);
        shareTemplates = new ArrayList<>();

        // Favourite state is requested before the article is known; FavorStateCallback handles the
        // response.
        loadFavorState();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads using articleId from the first intent, because the new intent's extras are not
        // read. This URL has no requestfrom or randnum part.
        String url = ApiUrls.getBaseUrl()+"/api/3/article/"+articleId+"/redirect?"+ClientParams.buildParams(this);
        webView.loadUrl(url);
        boolean isLogin = NewleApplication.getInstance().isLoggedIn();
        if (!isLogin) {
            actionButtons.setVisibility(View.GONE);
        } else {
            actionButtons.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are delivered only while the activity is resumed, since register and unregister
        // are paired in onResume and onPause. Contact changes made while paused are not seen here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtils.deleteDir(snapshotDir);
    }

    @OnClick({R.id.title_back, R.id.title_back_copy})
    public void back() {
        // Both back buttons and the last case of onBackPressed end here, returning resultIntent to
        // the caller.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void hideHeader() {
        // A hide starts only when the header is at rest and fully shown. A header still animating
        // is left alone unless onScrolled first snaps its state.
        if (headerState == STATE_EXPANDED) {
            headerState = STATE_COLLAPSING;
            ViewCompat.animate(copyHeaderView).translationY(-headerHeight).setListener(new HeaderHideListener(this)).start();
        }
    }

    private void showHeader() {
        if (headerState == STATE_COLLAPSED) {
            headerState = STATE_EXPANDING;
            ViewCompat.animate(copyHeaderView).translationY(0f).setListener(new HeaderShowListener(this)).start();
        }
    }

    private void hideActions() {
        // Mirrors hideHeader for the action bar, which slides down by actionsHeight instead of up.
        if (actionsState == STATE_EXPANDED) {
            actionsState = STATE_COLLAPSING;
            ViewCompat.animate(actionButtons).translationY(actionsHeight).setListener(new ActionsHideListener(this)).start();
        }
    }

    private void showActions() {
        if (actionsState == STATE_COLLAPSED) {
            actionsState = STATE_EXPANDING;
            ViewCompat.animate(actionButtons).translationY(0f).setListener(new ActionsShowListener(this)).start();
        }
    }

    /**
     * -1 means a top-level comment; any other value is sent as otherCommentID.
     * onEditingChanged(false) resets both this field and tagMode.
     */
    private int replyCommentId = -1;
    /**
     * When true, onSend adds the text as a tag instead of posting it as a comment.
     */
    private boolean tagMode = false;

    /**
     * Switches the comment bar into reply mode. The hint names the other user, and the action bar
     * turns INVISIBLE, so it keeps its space. Editing then starts.
     */
    public void setReplyTarget(int replyId, String replyNickname) {
        replyCommentId = replyId;
        commentBar.setEditHint("回复" + replyNickname + "的评论");
        commentBar.setVisibility(View.VISIBLE);
        actionButtons.setVisibility(View.INVISIBLE);
        commentBar.startEditing();
    }

    /**
     * Both ids are sent to the server, and the callback receives the progress dialog and both ids.
     * When offline, only a toast is shown.
     */
    public void deleteComment(final String commentId, final String otherCommentId) {
        if (NetworkUtils.isConnected(this)) {
            String url = ApiUrls.getDeleteCommentUrl(this, String.valueOf(articleId), commentId);
            final ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            new OkHttpRequest.Builder().url(url)
                    .addParams("commentID", commentId)
                    .addParams("otherCommentID", otherCommentId)
                    .delete(new DeleteCommentCallback(this, dialog, otherCommentId, commentId));
        } else {
            ToastUtils.make(this, R.string.no_net_connection).show();
        }
    }

    @Override
    public void onEditingChanged(boolean editing) {
        // The mask covers the page while the user is typing; clicking it runs onMaskClick.
        if (editing) {
            maskView.setVisibility(View.VISIBLE);
        } else {
            // Leaving edit mode drops any reply target and tag mode, so the next send is a plain
            // comment.
            replyCommentId = -1;
            tagMode = false;
            maskView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrolled(int scrolledY, boolean scrollingDown, boolean scrollingUp) {
        // Within headerHeight px of the top, the copied header hides and the action bar shows.
        // Further down, scrolling up shows both, scrolling down hides both, and no direction shows
        // both.
        if (scrolledY <= headerHeight) {
            // hideHeader acts only from EXPANDED, so an expand still running is counted as done
            // and the hide can start at once. Each forced state change below works the same way
            // for its own show or hide call.
            if (headerState == STATE_EXPANDING) {
                headerState = STATE_EXPANDED;
            }
            hideHeader();
            if (actionsState == STATE_COLLAPSING) {
                actionsState = STATE_COLLAPSED;
            }
            showActions();
        } else {
            if (scrollingUp) {
                if (headerState == STATE_COLLAPSING) {
                    headerState = STATE_COLLAPSED;
                }
                showHeader();
                if (actionsState == STATE_COLLAPSING) {
                    actionsState = STATE_COLLAPSED;
                }
                showActions();
                return;
            }

            if (scrollingDown) {
                if (headerState == STATE_EXPANDING) {
                    headerState = STATE_EXPANDED;
                }
                hideHeader();
                if (actionsState == STATE_EXPANDING) {
                    actionsState = STATE_EXPANDED;
                }
                hideActions();
            } else {
                showActions();
                showHeader();
            }
        }
    }

    @OnClick({R.id.button_comment})
    public void onCommentButtonClick() {
        if (article != null) {
            commentBar.setVisibility(View.VISIBLE);
            actionButtons.setVisibility(View.INVISIBLE);
            commentBar.startEditing();
        }
    }

    @OnClick(R.id.mask)
    public void onMaskClick() {
        // Dismissing the bar by tapping the mask discards the typed text and brings back the
        // action bar.
        commentBar.clearInput();
        actionButtons.setVisibility(View.VISIBLE);
        commentBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes things in this order: the comment bar if it has focus, else the share sheet
        // if it is shown, else the page through back().
        if (commentBar.hasFocus()) {
            commentBar.clearInput();
            actionButtons.setVisibility(View.VISIBLE);
            commentBar.setVisibility(View.GONE);
        } else if (shareSheetView.isShown()) {
            hideShareSheet();
        } else {
            back();
        }
    }

    static class JsBridge {
        ArticleDetailActivity activity;
        Gson gson;

        private JsBridge(ArticleDetailActivity activity) {
            this.activity = activity;
            this.gson = new Gson();
        }

        @JavascriptInterface
        public void textFieldShow(final String fieldId) {
            activity.runOnUiThread(new TextFieldTask(this, fieldId));
        }

        @JavascriptInterface
        public void finishPage() {
            activity.finish();
        }

        @JavascriptInterface
        public void showImages(String index) {
            // Keeps only the leading digits: "3" gives 3 and "12,a" gives 12. Input that begins
            // with a non-digit leaves an empty first piece, and Integer.valueOf then throws
            // NumberFormatException, which is not caught here.
            int pos = Integer.valueOf(index.split("\\D", 2)[0]);
            activity.onShareImageClick(pos);
        }

        @JavascriptInterface
        public void showUserInfo(String userId) {
            try {
                int id = Integer.parseInt(userId);
                // Tapping one's own name does nothing. A non-numeric id is only logged.
                if (id == UserSession.getInstance().getUserId(activity)) {
                    return;
                }
                Intent intent = new Intent(activity, UserActivity.class);
                intent.putExtra("id", id);
                activity.startActivity(intent);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void delComment(final String replyIdList) {
            activity.runOnUiThread(new DeleteCommentTask(this, replyIdList));
        }

        @JavascriptInterface
        public void addArticleTag(final String tag) {
            activity.runOnUiThread(new AddTagTask(this));
        }

        @JavascriptInterface
        public void delArticleTag(final String tag) {
            activity.runOnUiThread(new DeleteTagTask(this, tag));
        }

        @JavascriptInterface
        public void clickTag(final String tagInfo) {
            // Expects JSON with tag and clicktype strings and an integer ischecked. If a key is
            // missing or has the wrong type, the error is logged and nothing is posted to the UI
            // thread.
            try {
                JSONObject obj = new JSONObject(tagInfo);
                final String tag = obj.getString("tag");
                final String clickType = obj.getString("clicktype");
                final int add = obj.getInt("ischecked");
                activity.runOnUiThread(new ClickTagTask(this, tag, clickType, add));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openWeb(String url) {
            // Opens the URL the page passes in a separate WebviewActivity with a fixed title.
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("title", "网页");
            intent.putExtra("link", url);
            activity.startActivity(intent);
        }

        @JavascriptInterface
        public void setArticleInfo(final String articleJson) {
            activity.runOnUiThread(new ArticleInfoTask(this, articleJson));
        }
    }

    /**
     * Guests are sent to login instead. Otherwise the comment bar reopens in tag mode, so onSend
     * calls addTag.
     */
    public void enterTagMode() {
        final boolean isLogin = NewleApplication.getInstance().isLoggedIn();
        if (!isLogin) {
            goLogin();
            return;
        }
        tagMode = true;
        commentBar.setEditHint("添加标签(最多4个字)");
        commentBar.setVisibility(View.VISIBLE);
        actionButtons.setVisibility(View.INVISIBLE);
        commentBar.setEditing(true);
    }

    /**
     * Builds a fresh confirm dialog on every call, unlike showDeleteDialog, which keeps one. The
     * confirm listener receives the dialog and the tag.
     */
    public void confirmDeleteTag(final String tag) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_quit, null);
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentView(view, Gravity.CENTER);
        ((TextView) view.findViewById(R.id.title)).setText("确定要删除该标签嘛?");
        TextView confirmButton = (TextView) view.findViewById(R.id.button_ok);
        confirmButton.setText("删除");
        confirmButton.setOnClickListener(new DeleteTagConfirmListener(this, dialog, tag));
        view.findViewById(R.id.button_think).setOnClickListener(new DeleteTagCancelListener(this, dialog));
        dialog.show();
    }

    /**
     * Same dialog pattern as confirmDeleteTag, with both comment ids passed to the confirm
     * listener.
     */
    public void confirmDeleteComment(final String commentId, final String otherCommentId) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_quit, null);
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentView(view, Gravity.CENTER);
        ((TextView) view.findViewById(R.id.title)).setText("确定要删除该评论嘛?");
        TextView confirmButton = (TextView) view.findViewById(R.id.button_ok);
        confirmButton.setText("删除");
        confirmButton.setOnClickListener(new DeleteCommentConfirmListener(this, dialog, commentId, otherCommentId));
        view.findViewById(R.id.button_think).setOnClickListener(new DeleteCommentCancelListener(this, dialog));
        dialog.show();
    }

    final void goLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The nested intent names only this class and carries no extras, so no article id travels
        // with it.
        intent.putExtra("intent", new Intent(this, ArticleDetailActivity.class));
        startActivity(intent);
    }

    /**
     * Does nothing for guests. loadScore is called right after the click request is issued,
     * without waiting for ClickTagCallback.
     */
    public void reportTagClick(final String clickTag, String clickType, final int add) {
        boolean isLogin = NewleApplication.getInstance().isLoggedIn();
        if (isLogin) {
            if (NetworkUtils.isConnected(this)) {
                String url = ApiUrls.getUrl(this, "/article/clickTag");
                new OkHttpRequest.Builder().url(url)
                        .addParams("articleID", String.valueOf(articleId))
                        .addParams("tag", clickTag)
                        .addParams("clicktype", clickType)
                        .addParams("ischecked", String.valueOf(add))
                        .get(new ClickTagCallback(this));
                loadScore();
            } else {
                ToastUtils.make(this, R.string.no_net_connection).show();
            }
        }
    }

    private void addTag(final String tag) {
        // The limit uses StringUtils.getLength's measure: 8 passes, while 9 or more shows a toast
        // and sends nothing.
        if (StringUtils.getLength(tag) > 8) {
            ToastUtils.make(this, "标签最多4个字哦").show();
        } else {
            if (NetworkUtils.isConnected(this)) {
                String url = ApiUrls.getUrl(this, "/article/addArticleTag");
                final ProgressDialog loadingDialog = DialogUtils.showProgressDialog(this, null);
                new OkHttpRequest.Builder().url(url)
                        .addParams("articleID", String.valueOf(articleId))
                        .addParams("tag", tag)
                        .post(new AddTagCallback(this, loadingDialog, tag));
            } else {
                ToastUtils.make(this, R.string.no_net_connection).show();
            }
        }
    }

    void deleteTag(String tag) {
        if (NetworkUtils.isConnected(this)) {
            String url = ApiUrls.getUrl(this, "/article/delArticleTag");
            // Unlike addTag, no length check is made before deleting.
            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            new OkHttpRequest.Builder().url(url)
                    .addParams("articleID", String.valueOf(articleId))
                    .addParams("tag", tag)
                    .post(new DeleteTagCallback(this, dialog, tag));
        } else {
            ToastUtils.make(this, R.string.no_net_connection).show();
        }
    }

    @Override
    public void onSend() {
        String text = commentBar.getText();
        if (!TextUtils.isEmpty(text)) {
            if (tagMode) {
                addTag(text);
            } else {
                sendComment(text);
            }
        }
    }

    private void sendComment(final String text) {
        if (article != null) {
            if (NetworkUtils.isConnected(this)) {
                String url = ApiUrls.getArticleCommentUrl(this, articleId);
                Map<String, String> params = new HashMap<>();
                params.put("content", text);
                // A reply sets otherCommentID; a top-level comment leaves the key out entirely.
                if (replyCommentId != -1) {
                    params.put("otherCommentID", String.valueOf(replyCommentId));
                }
                final ProgressDialog loadingDialog = DialogUtils.showProgressDialog(this, null);
                new OkHttpRequest.Builder().url(url)
                        .params(params)
                        .post(new SendCommentCallback(this, loadingDialog));
            } else {
                ToastUtils.make(this, R.string.no_net_connection).show();
            }
        }
    }

    public void showArticle(Topic topic) {
        // When the activity is already finishing, score is only copied into resultIntent as temp,
        // and no views are touched.
        if (isFinishing()) {
            resultIntent.putExtra("temp", score);
            return;
        }
        // A null topic leaves article unchanged and shows a notice whose button is handled by
        // ArticleMissingListener.
        if (topic == null) {
            AlertDialogHelper dialog = AlertDialogHelper.create(this, "帖子不存在或已被删除", null, null);
            dialog.setButtonText("确定");
            dialog.setOnButtonClickListener(new ArticleMissingListener(this));
            dialog.show();
            return;
        }
        article = topic;
        int uid = UserSession.getInstance().getUserId(this);
        // ownArticle decides whether the sheet's extra item deletes or reports. toggleFavor also
        // refuses favourites on an own article.
        ownArticle = topic.getCustomerID() == uid;
        if (ownArticle) {
            otherImage.setImageResource(R.drawable.icon_delete_article);
            otherText.setText(R.string.delete_article);
        } else {
            otherImage.setImageResource(R.drawable.icon_report);
            if (topic.isAlarmed()) {
                otherText.setText("已举报");
            } else {
                otherText.setText("举报");
            }
        }
        // Without a customer, the avatar path and nickname stay empty, and no avatar click
        // listener is set.
        Customer anchor = topic.getCustomer();
        String avatarPath = "";
        String nick = "";
        if (anchor != null) {
            avatarPath = anchor.getAvatar();
            nick = anchor.getNickName();
        }
        // The same circular avatar is loaded into both the inline header and its floating copy.
        Glide.with(this)
                .load(avatarPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(avatar);
        Glide.with(this)
                .load(avatarPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(copyAvatar);
        if (anchor != null) {
            final int authorId = anchor.getId();
            avatar.setOnClickListener(new AvatarClickListener(this, authorId));
            copyAvatar.setOnClickListener(new CopyAvatarClickListener(this, authorId));
        }
        nickname.setText(nick);
        copyNickname.setText(nick);

        // Needs at least one photo. The first photo is blurred and cropped from the top to screen
        // width by 75dp, the same height as the floating header.
        Glide.with(this)
                .load(topic.getPhotos().get(0).getSrc())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new BlurTransformation(this, 25, 3),
                        new CropTransformation(this, getResources().getDisplayMetrics().widthPixels,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics()),
                        CropTransformation.CropType.TOP))
                .into(blurImageView);

        focusStatus = topic.getFocusStatus();
        updateFollowButtons();

        // score starts from the article's value, and loadScore then asks the server for the
        // current number through ScoreCallback.
        score = topic.getScoreNum();
        loadScore();

        favorButton.setSelected(topic.isFavorited());
    }

    @OnClick(R.id.button_favor)
    public void onFavorButtonClick() {
        if (article != null) {
            toggleFavor(article.isFavorited());
        }
    }

    @OnClick(R.id.button_share)
    public void onShareButtonClick() {
        if (article != null) {
            // The sheet slides from its off-screen offset of 1500 px up to 0; hideShareSheet
            // reverses this.
            ViewCompat.animate(shareSheetView).withStartAction(new ShareSheetShowAction(this)).translationY(0f).setListener(new ShareSheetShowListener(this)).start();
        }
    }

    @OnClick(R.id.share_mask)
    public void onSareMaskClick() {
        hideShareSheet();
    }

    public void hideShareSheet() {
        ViewCompat.animate(shareSheetView).withStartAction(new ShareSheetHideAction(this)).translationY(1500f).setListener(new ShareSheetHideListener(this)).start();
    }

    /**
     * Both header copies are kept identical, and each button gets its own listener instance.
     */
    final void updateFollowButtons() {
        if (focusStatus == 100) {
            buttonFollow.setText("编辑");
            buttonFollow.setOnClickListener(new EditClickListener(this));
            buttonFollow.setVisibility(View.VISIBLE);
            copyButtonFollow.setText("编辑");
            copyButtonFollow.setOnClickListener(new CopyEditClickListener(this));
            copyButtonFollow.setVisibility(View.VISIBLE);
        } else if (focusStatus == 101 || focusStatus == 103) {
            buttonFollow.setText("关注");
            buttonFollow.setOnClickListener(new FollowClickListener(this));
            buttonFollow.setVisibility(View.VISIBLE);
            copyButtonFollow.setText("关注");
            copyButtonFollow.setOnClickListener(new CopyFollowClickListener(this));
            copyButtonFollow.setVisibility(View.VISIBLE);
        } else {
            buttonFollow.setVisibility(View.GONE);
            copyButtonFollow.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only from the share sheet, which opens only once article is set. If the article is
     * already reported, nothing happens and the sheet stays open.
     */
    public void onReportOrDelete() {
        if (ownArticle) {
            hideShareSheet();
            showDeleteDialog();
        } else if (!article.isAlarmed()) {
            hideShareSheet();
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("id", articleId);
            startActivityForResult(intent, ACTION_ALARM_ARTICLE);
        }
    }

    /**
     * Template type 3 serves both QQ shares, 2 serves WeChat and 1 serves Weibo; with no match, a
     * fixed text is used. Title example: content "Sunset" becomes "Sunset-示例", and empty content
     * becomes "示例".
     */
    public void shareToQzone() {
        hideShareSheet();
        ShareTemplate template = null;
        if (shareTemplates.size() != 0) {
            for (ShareTemplate shareTemplate : shareTemplates) {
                if (shareTemplate.getType() == 3) {
                    template = shareTemplate;
                    break;
                }
            }
        }
        // The first photo must exist, because its thumbnail path for argument 1 becomes the share
        // image.
        String imageUrl = article.getPhotos().get(0).getThumbImagePath(1);
        String title = article.getContent();
        title = TextUtils.isEmpty(title) ? "示例" : title+"-示例";
        String shareContent = template != null ? template.getContent() : "好爱啊,再也不会累啦";
        shareHelper.shareToQzone(title, shareContent, pageUrl, imageUrl, new QzoneShareListener(this));
    }

    public void shareToQq() {
        hideShareSheet();
        ShareTemplate template = null;
        if (shareTemplates.size() != 0) {
            for (ShareTemplate shareTemplate : shareTemplates) {
                if (shareTemplate.getType() == 3) {
                    template = shareTemplate;
                    break;
                }
            }
        }
        String imageUrl = article.getPhotos().get(0).getThumbImagePath(1);
        String title = article.getContent();
        title = TextUtils.isEmpty(title) ? "示例" : title+"-示例";
        String shareContent = template != null ? template.getContent() : "好爱啊,再也不会累啦";
        // Only the QQ share records itself directly, with type 101. Qzone and WeChat hand a
        // listener to ShareHelper instead.
        shareHelper.shareToQQ(title, shareContent, pageUrl, imageUrl, null);
        recordShare(101);
    }

    public void shareToWeibo() {
        // Without storage permission, the permission is requested and the method returns. Once it
        // is granted, onRequestPermissionsResult repeats the hide and the snapshot.
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, REQ_PERM_CAPTURE_WEIBO);
            return;
        }
        hideShareSheet();
        takeSnapshot(R.id.weibo);
    }

    public void shareToMoments() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, REQ_PERM_CAPTURE_MOMENTS);
            return;
        }
        hideShareSheet();
        takeSnapshot(R.id.moments);
    }

    public void shareToWechat() {
        hideShareSheet();
        ShareTemplate template = null;
        if (shareTemplates.size() != 0) {
            for (ShareTemplate shareTemplate : shareTemplates) {
                if (shareTemplate.getType() == 2) {
                    template = shareTemplate;
                    break;
                }
            }
        }
        String imageUrl = article.getPhotos().get(0).getThumbImagePath(1);
        String title = article.getContent();
        title = TextUtils.isEmpty(title) ? "示例" : title+"-示例";
        String shareContent = template != null ? template.getContent() : "好爱啊,再也不会累啦";
        shareHelper.shareToWechat(title, shareContent, pageUrl, imageUrl, new WechatShareListener(this));
    }

    /**
     * A template's placeholders {def.link}, {article.content} and {article.author.nickName} are
     * replaced with pageUrl, the content and the author's nickname. Without a template, a fixed
     * text naming the author is built.
     */
    void shareSnapshotToWeibo(String imagePath) {
        ShareTemplate template = null;
        if (shareTemplates.size() != 0) {
            for (ShareTemplate shareTemplate : shareTemplates) {
                if (shareTemplate.getType() == 1) {
                    template = shareTemplate;
                    break;
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        String nickName = article.getCustomer().getNickName();
        if (template != null) {
            builder.append(template.getContent().replace("{def.link}", pageUrl)
                    .replace("{article.content}", article.getContent())
                    .replace("{article.author.nickName}", nickName));
        } else {
            builder.append("好爱呀，再也不会累啦——示例。")
                    .append("我分享了" + nickName + "的故事")
                    .append(" #示例每日精选# @示例APP，")
                    .append("下载地址：http://www.app.example/download/index.html#");
        }
        shareHelper.shareWeibo(builder.toString(), imagePath, new WeiboShareListener(this));
    }

    void shareSnapshotToMoments(String imagePath) {
        shareHelper.shareImageToMoments(imagePath, new MomentsShareListener(this));
    }

    /**
     * Reads displayMetrics, which is set in initView, so this must not be called before initView.
     */
    final float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    // measures the snapshot, then draws and shares it on a worker thread
    private void takeSnapshot(int actionId) {
        // Without mounted external storage, a toast is shown and nothing is drawn.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.make(this, "没有SD卡").show();
            return;
        }
        // The name comes from the current time in milliseconds, so each snapshot gets its own
        // file.
        String path = "SNAPSHOT"+System.currentTimeMillis()+".jpg";
        if (!snapshotDir.exists()) {
            snapshotDir.mkdirs();
        }
        File snapshotFile = new File(snapshotDir, path);

        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, displayMetrics);
        float lgTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
        float smTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, displayMetrics);

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(dpToPx(1));
        linePaint.setColor(Color.parseColor("#373737"));

        TextPaint textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#373737"));

        int fullWidth = displayMetrics.widthPixels;
        // Fixed header space is 20 + 50 + 12 = 82 dp, or 246 px at density 3.0. The measured
        // nickname height is added after it.
        float contentHeight = dpToPx(20);
        contentHeight += dpToPx(50);
        contentHeight += dpToPx(12);
        String nickname = article.getCustomer().getNickName();
        StaticLayout nicknameLayout = new StaticLayout(nickname, textPaint, fullWidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        // Height of all laid-out lines, from the top of the first line to the bottom of the last.
        int nicknameLayoutHeight = nicknameLayout.getLineBottom(nicknameLayout.getLineCount()-1) - nicknameLayout.getLineTop(0);
        contentHeight += nicknameLayoutHeight;
        int sigLayoutHeight = 0;
        // The content, wrapped in angle brackets, is measured at 18 sp only when it is non-empty.
        // sigLayoutHeight stays 0 otherwise.
        String signature = "<"+article.getContent()+">";
        if (!TextUtils.isEmpty(article.getContent())) {
            contentHeight += dpToPx(18);
            textPaint.setTextSize(lgTextSize);
            StaticLayout sigLayout = new StaticLayout(signature, textPaint, fullWidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
            sigLayoutHeight = sigLayout.getLineBottom(sigLayout.getLineCount()-1) - sigLayout.getLineTop(0);
            contentHeight += sigLayoutHeight;
        }
        contentHeight += dpToPx(12);
        // Photos are drawn 8 dp narrower than the screen, and captions 20 dp narrower again.
        // textPaint stays at 13 sp from here on.
        float imageWidth = fullWidth - dpToPx(8);
        int textWidth = (int) (imageWidth-dpToPx(20));
        textPaint.setTextSize(smTextSize);
        List<Photo> images = article.getPhotos();
        for (Photo image : images) {
            // Each photo adds its scaled height to the running total. At a width of 1080 px and
            // density 3.0, imageWidth is 1056 px, so an 800 wide by 600 high photo adds 600/800 x
            // 1056 = 792 px, plus 12 px of spacing.
            float itemHeight = contentHeight + ((float) image.getHeight())/image.getWidth()*imageWidth;
            String summary = image.getSummary();
            if (!TextUtils.isEmpty(summary)) {
                // A caption adds its own wrapped height plus 24 dp.
                StaticLayout summaryLayout = new StaticLayout(summary, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                itemHeight = summaryLayout.getLineBottom(summaryLayout.getLineCount()-1) - summaryLayout.getLineTop(0)
                        + dpToPx(24) + itemHeight;
            }
            contentHeight = itemHeight + dpToPx(4);
        }
        contentHeight += dpToPx(4);

        // The barcode image spans the full width at its own aspect ratio: a ratio of 0.5 on a 1080
        // px screen adds 540 px.
        float barcodeRatio = getImageRatio(R.drawable.share_snapshot_barcode);
        float qrCodeHeight = fullWidth*barcodeRatio;
        contentHeight += qrCodeHeight;

        // ARGB_8888 takes 4 bytes per pixel, so 1080 x 5000 px needs about 21.6 MB. contentHeight
        // is truncated to int here.
        Bitmap imageBitmap = Bitmap.createBitmap(fullWidth, (int)contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(imageBitmap);
        canvas.drawColor(Color.WHITE);

        // The snapshot dialog is created once and reused for later snapshots.
        if (snapshotLoader == null) {
            snapshotLoader = new ProgressDialog(this);
        }
        snapshotLoader.show();
        // SnapshotTask runs on a new thread and receives the canvas, paints, sizes and measured
        // heights computed above, plus the target file and actionId. textPaint is shared with it
        // in its 13 sp state.
        Thread workThread = new Thread(new SnapshotTask(this, fullWidth, canvas, linePaint, textPaint, textSize,
                nickname, nicknameLayoutHeight, lgTextSize, signature, sigLayoutHeight, images, smTextSize,
                qrCodeHeight, imageBitmap, snapshotFile, actionId));
        workThread.start();
    }

    private float getImageRatio(int drawable) {
        // inJustDecodeBounds reads only the size, so no bitmap is allocated. The result is height
        // divided by width.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), drawable, options);
        return ((float)options.outHeight)/options.outWidth;
    }

    public void copyLink() {
        hideShareSheet();
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard =
                (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
// Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("PageUrl", pageUrl);
// Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
        ToastUtils.make(this, "已复制到剪贴板").show();
        // Copying the link is recorded as share type 106.
        recordShare(106);
        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTION_SORT_PHOTOS) {
                webView.reload();
            } else if (requestCode == ACTION_FOLLOW_PERSON) {
                // A missing status extra falls back to 101, which shows the follow button.
                focusStatus = data.getIntExtra("status", 101);
                article.setFocusStatus(focusStatus);
                updateFollowButtons();
            } else if (requestCode == ACTION_ALARM_ARTICLE) {
                // Marking the article as reported stops onReportOrDelete from opening the report
                // screen again.
                otherText.setText("已举报");
                article.setAlarmed(true);
            }
        }
    }

    private void initShareSheet() {
        // The layout is chosen once, by whether WeChat is installed. The moments and wechat items
        // are null-checked below, so either layout works.
        boolean wechatInstalled = isWechatInstalled();
        if (wechatInstalled) {
            shareSheetView = LayoutInflater.from(this).inflate(R.layout.share_sheet, detailRoolLayout, false);
        } else {
            shareSheetView = LayoutInflater.from(this).inflate(R.layout.share_sheet_without_wechat, detailRoolLayout, false);
        }
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) shareSheetView.getLayoutParams();
        // Anchored to the bottom of the root and pushed 1500 px down, the sheet starts hidden
        // until onShareButtonClick slides it up.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        detailRoolLayout.addView(shareSheetView, layoutParams);
        ButterKnife.bind(shareSheetView, this);
        shareSheetView.setTranslationY(1500);

        otherImage = ButterKnife.findById(shareSheetView, R.id.image_other);
        otherText = ButterKnife.findById(shareSheetView, R.id.text_other);

        shareSheetView.findViewById(R.id.qq).setOnClickListener(this);
        shareSheetView.findViewById(R.id.qzone).setOnClickListener(this);
        shareSheetView.findViewById(R.id.weibo).setOnClickListener(this);
        View view = shareSheetView.findViewById(R.id.moments);
        if (view != null) {
            view.setOnClickListener(this);
        }
        view = shareSheetView.findViewById(R.id.wechat);
        if (view != null) {
            view.setOnClickListener(this);
        }
        shareSheetView.findViewById(R.id.link).setOnClickListener(this);
        shareSheetView.findViewById(R.id.other).setOnClickListener(this);
        shareSheetView.findViewById(R.id.cancel).setOnClickListener(this);
    }

    private boolean isWechatInstalled() {
        PackageManager pm = getPackageManager();
        boolean installed;
        try {
            // Only existence matters: a found package counts as installed, and
            // NameNotFoundException counts as not installed.
            pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            installed = true;
        }catch (PackageManager.NameNotFoundException e){
            installed = false;
        }
        return installed;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.qq:
                shareToQq();
                break;
            case R.id.qzone:
                shareToQzone();
                break;
            case R.id.weibo:
                shareToWeibo();
                break;
            case R.id.wechat:
                shareToWechat();
                break;
            case R.id.moments:
                shareToMoments();
                break;
            case R.id.link:
                copyLink();
                break;
            case R.id.other:
                onReportOrDelete();
                break;
            case R.id.cancel:
                hideShareSheet();
                break;
        }
    }

    /**
     * Ignored until article is loaded; assumes its customer is set. A match sets the status to 104.
     */
    public void onEventMainThread(ContactAddedEvent event) {
        if (article != null && event.userIds.contains(article.getCustomer().getImID())) {
            focusStatus = 104;
            updateFollowButtons();
        }
    }

    /**
     * Ignored until article is loaded. Status changes: 104 becomes 102, 103 becomes 101, and any
     * other value stays the same. The buttons are refreshed on any match.
     */
    public void onEventMainThread(ContactRemovedEvent event) {
        if (article != null && event.userIds.contains(article.getCustomer().getImID())) {
            if (focusStatus == 104) {
                focusStatus = 102;
            } else if (focusStatus == 103) {
                focusStatus = 101;
            }
            updateFollowButtons();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A denial does nothing, and the share sheet stays as it
        // was.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQ_PERM_CAPTURE_WEIBO:
                    hideShareSheet();
                    takeSnapshot(R.id.weibo);
                    break;
                case REQ_PERM_CAPTURE_MOMENTS:
                    hideShareSheet();
                    takeSnapshot(R.id.moments);
                    break;
                case REQ_PERM_DOWNLOAD_IMAGE:
                    // Uses the position that onShareImageClick stored before it asked for
                    // permission.
                    openImagePager(pendingImagePosition);
                    break;
            }
        }
    }

    /**
     * Called from showArticle, reportTagClick and recordShare. When offline it does nothing and
     * shows no toast.
     */
    final void loadScore() {
        if (NetworkUtils.isConnected(this)) {
            String url = ApiUrls.getUrl(this, "/article/getScoreNum");
            new OkHttpRequest.Builder().url(url)
                    .addParams("articleID", String.valueOf(articleId))
                    .get(new ScoreCallback(this));
        }
    }

    /**
     * Follows the article's author by customer id; FollowCallback handles the result.
     */
    final void followUser() {
        if (NetworkUtils.isConnected(this)) {
            String url = ApiUrls.getUrl(this, "/user/focus");
            Map<String, String> params = new HashMap<>();
            params.put("focusedUserID", String.valueOf(article.getCustomerID()));
            new OkHttpRequest.Builder().url(url)
                    .params(params)
                    .post(new FollowCallback(this));
        } else {
            ToastUtils.make(this, R.string.no_net_connection).show();
        }
    }

    /**
     * A RESULT_OK return reloads the WebView in onActivityResult.
     */
    final void openSortPhotos() {
        Intent intent = new Intent(this, SortPhotosActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("article", article);
        startActivityForResult(intent, ACTION_SORT_PHOTOS);
    }

    /**
     * Guests get nothing, not even a toast. The progress dialog is passed to
     * DeleteArticleCallback.
     */
    final void deleteArticle() {
        boolean isLogin = NewleApplication.getInstance().isLoggedIn();
        if (isLogin) {
            if (NetworkUtils.isConnected(this)) {
                String url = ApiUrls.getUrl(this, "/article/" + articleId);
                final ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
                new OkHttpRequest.Builder().url(url)
                        .delete(new DeleteArticleCallback(this, dialog));
            } else {
                ToastUtils.make(this, R.string.no_net_connection).show();
            }
        }
    }

    /**
     * Set before the permission request, so the grant path in onRequestPermissionsResult can open
     * the same image.
     */
    private int pendingImagePosition = 0;
    public void onShareImageClick(int position) {
        pendingImagePosition = position;
        int permission_w = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission_w != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, REQ_PERM_DOWNLOAD_IMAGE);
            return;
        } else {
            openImagePager(position);
        }
    }

    private void openImagePager(int position) {
        List<Photo> images = article.getPhotos();
        Intent intent = new Intent(this, NewImagePagerActivity.class);
        intent.putExtra("index", position);
        // The raw cast requires getPhotos to return an ArrayList, which is then put in the intent
        // as parcelables.
        intent.putParcelableArrayListExtra("photos", (ArrayList) images);
        startActivity(intent);
    }

    private void showDeleteDialog() {
        // Built on first use and reused for every later delete.
        if (quitDialog == null) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_quit, null);
            ((TextView)view.findViewById(R.id.title)).setText("确定要删除该贴嘛?");
            TextView confirmButton = (TextView) view.findViewById(R.id.button_ok);
            confirmButton.setText("删除");
            confirmButton.setOnClickListener(new DeleteArticleConfirmListener(this));
            view.findViewById(R.id.button_think).setOnClickListener(new DeleteArticleCancelListener(this));
            quitDialog = new ConfirmDialog(this);
            quitDialog.setContentView(view, Gravity.CENTER);
        }
        quitDialog.show();
    }

    /**
     * Type 101 comes from shareToQq and 106 from copyLink. The score is reloaded right after the
     * request is issued.
     */
    void recordShare(int type) {
        if (NetworkUtils.isConnected(this)) {
            String url = ApiUrls.getShareUrl(this, articleId);
            new OkHttpRequest.Builder().url(url)
                    .addParams("shareinfoID", String.valueOf(articleId))
                    .addParams("shareType", String.valueOf(type))
                    .post(new ShareRecordCallback(this));
            loadScore();
        } else {
            ToastUtils.make(this, R.string.no_net_connection).show();
        }
    }

    private void loadFavorState() {
        if (NetworkUtils.isConnected(this)) {
            String url = ApiUrls.getFavorStateUrl(this, articleId);
            new OkHttpRequest.Builder().url(url)
                    .addParams("scene", String.valueOf(1))
                    .get(new FavorStateCallback(this));
        }
    }

    /**
     * cancel is the current favourite flag: true sends DELETE, while false sends POST with
     * articleID. FavorCallback receives the same flag.
     */
    private void toggleFavor(final boolean cancel) {
        if (ownArticle) {
            ToastUtils.make(this, R.string.ur_own_article_cant_favor).show();
        } else {
            if (NetworkUtils.isConnected(this)) {
                String url = ApiUrls.getUrl(this, "/favorites/article/"+articleId);
                FavorCallback callback = new FavorCallback(this, cancel);
                if (!cancel) {
                    new OkHttpRequest.Builder().url(url)
                            .addParams("articleID", String.valueOf(articleId))
                            .post(callback);
                } else {
                    new OkHttpRequest.Builder().url(url)
                            .delete(callback);
                }
            } else {
                ToastUtils.make(this, R.string.no_net_connection).show();
            }
        }
    }
}
