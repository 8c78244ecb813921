/*
 * Shows a topic or record detail page in a WebView and lets the user comment on it, like it,
 * favorite it, share it, report it, block its author, or delete it when it is their own. initView
 * builds the page URL from the intent's type and id, loads it, and registers a JavascriptBridge
 * named "Android". The page then calls setArticleInfo, which stores the parsed Topic through
 * onTopicLoaded and starts loadTopicData to fetch share templates. Server actions go through
 * OkHttpRequest with StringHttpCallbackWrapper callbacks, and UI changes from those callbacks are
 * posted with runOnUiThread. resultIntent is set as the activity result in initView and later
 * gains the comment count or a deleted flag.
 */
package com.evtemex.www.ui.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.ShareTemplate;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.ClientParams;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ShareHelper;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.TopicCommentBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//话题详情
public class TopicDetailActivity extends BaseActivity implements ShareHelper.ShareListener, TopicCommentBar.CommentListener {
    @Bind(R.id.webview)
    WebView mWebView;
    @Bind(R.id.comment_bar)
    TopicCommentBar mCommentBar;
    @Bind(R.id.mask)
    View mMask;
    /**
     * Set from the "type" extra in initView. Only 2 switches the API calls to record endpoints.
     * Both 0 and 1 use article endpoints and differ only in the page and title chosen in initView.
     */
    public int type; //0 topic  1 record
    /**
     * Defaults to 0 when the extra is missing, and the more button ignores taps while it is 0.
     */
    int topicId;
    /**
     * Null until the page reports its data through setArticleInfo, so the actions that need it
     * check for null first or are reached only once it is set.
     */
    Topic topic;
    /**
     * Returned to the caller. initView creates it with the caller's list position, and sendComment
     * and deleteTopic add extras to it later.
     */
    Intent resultIntent;
    ProgressDialog progressDialog;
    private ShareHelper shareHelper;
    /**
     * Filled by loadTopicData. Each share method picks the first entry whose type is 1, 2 or 3
     * respectively.
     */
    ArrayList<ShareTemplate> shareTemplates;

    /**
     * Bottom sheets built once in initView: the report sheet for other users' posts and the delete
     * sheet for the owner's.
     */
    Dialog reportDialog;
    Dialog deleteDialog;

    Handler handler = new Handler() {

    };

    /**
     * Posts a comment to the record or article endpoint. A reply target other than -1 is sent as
     * otherCommentID, so -1 means a top-level comment. On success, the returned commentCount goes
     * into resultIntent, then the editor closes and the WebView reloads to show the new comment.
     */
    private void sendComment(String content) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            String url = type == 2 ? ApiUrls.getRecordCommentUrl(this, topic.getID()) : ApiUrls.getArticleCommentUrl(this, topic.getID());
            Map<String, String> map = new HashMap<>();
            map.put("content", content);
            if (replyTargetId != -1) {
                map.put("otherCommentID", String.valueOf(replyTargetId));
            }
            ProgressDialog dialog = DialogUtils.showProgressDialog(this, "正在发送评论");
            new OkHttpRequest.Builder().url(url).params(map).post(new StringHttpCallbackWrapper(dialog) {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    if (getError() == 0) {
                        // the list row that opened the topic shows the new comment count
                        resultIntent.putExtra("commentno", getValue(response, com.google.gson.JsonObject.class).get("commentCount").getAsInt());
                        runOnUiThread(() -> {
                            mCommentBar.hideEditing();
                            mWebView.reload();
                        });
                    }
                }
            });
        }

    }

    /**
     * Fetches share templates for the loaded topic with scene=1 and appends them to
     * shareTemplates. It does nothing while topic is null or when offline. The call at the end of
     * initView therefore returns early while the topic is unknown, and the fetch that matters
     * comes from onTopicLoaded.
     */
    final void loadTopicData() {
        if (topic != null && NetworkUtils.isConnected(this)) {
            String url = type == 2 ? ApiUrls.getRecordDataUrl(this, topic.getID()) : ApiUrls.getArticleDataUrl(this, topic.getID());
            new OkHttpRequest.Builder()
                    .url(url)
                    .addParams("scene", String.valueOf(1))
                    .get(new StringHttpCallbackWrapper() {
                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);

                            if (getError() == 0) {
                                ShareTemplate[] templates = getValue(response, ShareTemplate[].class);
                                if (templates != null) {
                                    // Appended on the UI thread, where the share methods read the
                                    // list.
                                    runOnUiThread(() -> shareTemplates.addAll(Arrays.asList(templates)));
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Posts a like, sending the topic id as articleID for both kinds. On success the bar is marked
     * liked and the +1 heart floats. Nothing here unlikes; onLike calls this only for a topic not
     * yet liked.
     */
    private void likeTopic() {
        if (topic != null) {
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.show(this, R.string.no_net_connection);
            } else {
                String url = type == 2 ? ApiUrls.getRecordLikeUrl(this, topic.getID()) : ApiUrls.getArticleLikeUrl(this, topic.getID());
                StringHttpCallbackWrapper callback = new StringHttpCallbackWrapper() {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);

                        if (getError() == 0) {
                            runOnUiThread(() -> {
                                mCommentBar.setLiked(true);
                                animateHeartFloat();
                            });
                        }
                    }
                };
                new OkHttpRequest.Builder()
                        .url(url)
                        .addParams("articleID", String.valueOf(topic.getID()))
                        .post(callback);
            }
        }
    }

    /**
     * Adds or removes the favorite depending on the topic's current flag: POST to the favorites
     * path when not favorited, DELETE when it is. The star animation plays only when the topic
     * becomes favorited.
     */
    private void toggleFavorite() {
        if (topic != null) {
            if (!NetworkUtils.isConnected(this)) {
                ToastUtils.show(this, R.string.no_net_connection);
            } else {
                String url;
                if (type == 2) {
                    url = ApiUrls.getApiUrl(this, "/favorites/record/" + topic.getID());
                } else {
                    url = ApiUrls.getApiUrl(this, "/favorites/article/" + topic.getID());
                }
                StringHttpCallbackWrapper callback = new StringHttpCallbackWrapper() {
                    @Override
                    public void onResponse(String response) {
                        super.onResponse(response);


                        if (getError() == 0) {
                            runOnUiThread(() -> {
                                // Example: a topic that was not favorited sent the POST; here
                                // isFavorited is false, so the flag becomes true, the bar shows
                                // collected and the star floats.
                                boolean isFavorited = topic.isFavorited();
                                topic.setIsFavorited(!isFavorited);
                                mCommentBar.setCollected(!isFavorited);
                                if (!isFavorited) {
                                    animateStarFloat();
                                }
                            });
                        }
                    }
                };
                // The verb is chosen from the flag before the request, and the callback flips the
                // flag only after the server accepts, so a failed request leaves both the flag and
                // the bar unchanged.
                if (!topic.isFavorited()) {
                    new OkHttpRequest.Builder()
                            .url(url)
                            .addParams("articleID", String.valueOf(topic.getID()))
                            .post(callback);
                } else {
                    new OkHttpRequest.Builder()
                            .url(url)
                            .delete(callback);
                }
            }
        }
    }

    /**
     * Shares the first type 1 template, with its {def.link} placeholder replaced by pageUrl. If no
     * such template exists, for example before the templates have loaded, it shows a toast and
     * shares nothing.
     */
    private void shareToWeChat() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            ShareTemplate bestTemplate = null;
            if (shareTemplates.size() != 0) {
                for (ShareTemplate template : shareTemplates) {
                    if (template.getType() == 1) {
                        bestTemplate = template;
                        break;
                    }
                }
            }
            if (bestTemplate == null) {
                ToastUtils.show(this, R.string.no_usable_share_template);
            } else {
                String content = bestTemplate.getContent();
                content = content.replace("{def.link}", pageUrl);
                String imgUrl;
                // Once the topic is loaded, its first photo's thumbnail is shared (size argument 1
                // here, 2 for timeline and Weibo). Before that, or when the topic has no photos,
                // the template's own image is used.
                if (topic != null && !topic.getPhotos().isEmpty()) {
                    imgUrl = topic.getPhotos().get(0).getThumbImagePath(1);
                } else {
                    imgUrl = bestTemplate.getImg();
                }
                shareHelper.shareContent(content, imgUrl, null);
            }
        }
    }

    /**
     * Shares a link to pageUrl using the content of the first type 2 template unchanged; unlike
     * shareToWeChat, no placeholder is replaced.
     */
    private void shareToWeChatTimeline() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            ShareTemplate bestTemplate = null;
            if (shareTemplates.size() != 0) {
                for (ShareTemplate template : shareTemplates) {
                    if (template.getType() == 2) {
                        bestTemplate = template;
                        break;
                    }
                }
            }
            if (bestTemplate == null) {
                ToastUtils.show(this, R.string.no_usable_share_template);
            } else {
                String imgUrl;
                // Same image choice as shareToWeChat, but with size argument 2.
                if (topic != null && !topic.getPhotos().isEmpty()) {
                    imgUrl = topic.getPhotos().get(0).getThumbImagePath(2);
                } else {
                    imgUrl = bestTemplate.getImg();
                }
                shareHelper.shareLink(bestTemplate.getContent(), this.pageUrl, imgUrl, null);
            }
        }
    }

    /**
     * Same pattern as shareToWeChatTimeline, using the first type 3 template and shareSecondLink.
     */
    private void shareToWeibo() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            ShareTemplate bestTemplate = null;
            if (shareTemplates.size() != 0) {
                for (ShareTemplate template : shareTemplates) {
                    if (template.getType() == 3) {
                        bestTemplate = template;
                        break;
                    }
                }
            }
            if (bestTemplate == null) {
                ToastUtils.show(this, R.string.no_usable_share_template);
            } else {
                String imgUrl;
                if (topic != null && !topic.getPhotos().isEmpty()) {
                    imgUrl = topic.getPhotos().get(0).getThumbImagePath(2);
                } else {
                    imgUrl = bestTemplate.getImg();
                }
                shareHelper.shareSecondLink(bestTemplate.getContent(), this.pageUrl, imgUrl, null);
            }
        }
    }

    private void showReportDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.are_u_sure_to_report_this_topic));
        // Only the positive button acts; the negative one has an empty handler, so it just closes
        // the dialog.
        builder.setPositiveButton("确定", (dialog, which) -> reportTopic());
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.create().show();
    }

    /**
     * Requires login and a connection, then posts targetType 1 and the topic id. Success only
     * shows a toast and the page stays open. topic is not null-checked here; the path to it starts
     * at the more button, which returns while topic is null.
     */
    final void reportTopic() {
        if (!NewleApplication.getInstance().isLoggedIn()) {
            Toast.makeText(this, "您尚未登录，无法进行该操作", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            String url = type == 2 ? ApiUrls.getRecordReportUrl(this, topic.getID()) : ApiUrls.getArticleReportUrl(this, topic.getID());
            Map<String, String> params = new HashMap<>();
            params.put("targetType", String.valueOf(1));
            params.put("targetID", String.valueOf(topic.getID()));
            ProgressDialog dialog = DialogUtils.showProgressDialog(this, "正在操作,请稍后...");
            new OkHttpRequest.Builder().url(url).params(params).post(new StringHttpCallbackWrapper(dialog) {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    if (getError() == 0) {
                        runOnUiThread(() -> {
                            ToastUtils.show(TopicDetailActivity.this, R.string.the_topic_has_been_reported);
                        });
                    }
                }
            });
        }
    }

    private void showShieldDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.are_u_sure_to_shield_this_user));
        builder.setPositiveButton("确定", (dialog, which) -> shieldUser());
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.create().show();
    }

    /**
     * Blocks the topic's author by posting their customer id as blockedCustomerID. Like
     * reportTopic, it relies on the more button having required a loaded topic. On success it
     * shows a toast and closes this page.
     */
    final void shieldUser() {
        if (!NewleApplication.getInstance().isLoggedIn()) {
            Toast.makeText(this, "您尚未登录，无法进行该操作", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            String url = ApiUrls.getUrl(this, "/user/black", false);
            ProgressDialog dialog = DialogUtils.showProgressDialog(this, "正在操作,请稍后...");
            new OkHttpRequest.Builder().url(url).addParams("blockedCustomerID",
                    String.valueOf(topic.getCustomer().getId()))
                    .post(new StringHttpCallbackWrapper(dialog) {
                        @Override
                        public void onResponse(String response) {
                            super.onResponse(response);
                            if (getError() == 0) {
                                runOnUiThread(() -> {
                                    ToastUtils.show(TopicDetailActivity.this, R.string.toask_account_blocked);
                                    finish();
                                });
                            }
                        }
                    });
        }
    }

    /**
     * Confirm step between the delete sheet and deleteTopic.
     */
    private void showDeleteConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.r_u_sure_to_delete));
        builder.setPositiveButton("确定", (dialog, which) -> {
            deleteTopic();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.create().show();
    }

    /**
     * Type 2 deletes the record and all other types delete the article. On success the activity
     * finishes and returns the result prepared in initView, marked "deleted".
     */
    final void deleteTopic() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            String url = type == 2 ? ApiUrls.getApiUrl(this, "/record/" + topic.getID())
                    : ApiUrls.getApiUrl(this, "/article/" + topic.getID());
            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            new OkHttpRequest.Builder().url(url).delete(new StringHttpCallbackWrapper(dialog) {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    if (getError() == 0) {
                        // resultIntent was already set as the result in initView, so adding the
                        // extra before finish is enough for the caller to see it.
                        resultIntent.putExtra("deleted", true);
                        runOnUiThread(() -> finish());
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    /**
     * Comment id the next sent comment replies to, or -1 for none. setReplyTarget sets it and
     * onEditingChanged resets it when editing ends, so a dropped reply does not carry into the
     * next comment.
     */
    private int replyTargetId = -1;

    /**
     * Called from the bridge on the UI thread when the page asks to reply to a comment. It opens
     * the editor with a hint naming that comment's author.
     */
    public void setReplyTarget(int commentID, String name) {
        this.replyTargetId = commentID;
        mCommentBar.setEditHint("回复" + name + "的评论");
        mCommentBar.showEditing();
    }

    /**
     * Called by the bridge off the UI thread. topic and isOwner are assigned there, while view
     * updates and the template fetch are posted to the UI thread. isOwner holds when the topic's
     * customer id equals the session user id, and it decides which sheet the more button opens.
     */
    public void onTopicLoaded(Topic topic) {
        this.topic = topic;
        this.isOwner = this.topic.getCustomerID() == UserSession.getInstance().getUserId(this);
        runOnUiThread(() -> {
            mCommentBar.setLiked(topic.isPraised());
            mCommentBar.setCollected(topic.isFavorited());
            loadTopicData();
        });
    }

    @Override
    public void onSendComment(String content) {
        // Ignored until the topic is known, since the comment URL needs its id.
        if (topic != null) {
            sendComment(content);
        }
    }


    @Override
    public void onLike(boolean isLiked) {
        // isLiked is the bar's state before the tap, so an already liked topic is not sent again.
        if (!isLiked) {
            likeTopic();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setLeftButton(R.drawable.back, (v) -> finish());
        // The bridge is registered before loadUrl, so the page can call it from its first scripts.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.addJavascriptInterface(new JavascriptBridge(this), "Android");
        // Shown before the load. onProgressChanged dismisses it at 100 and shows it again for any
        // lower value, so a reload brings it back.
        progressDialog = DialogUtils.showProgressDialog(this, "正在加载帖子详情");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressDialog.dismiss();
                } else {
                    if (!progressDialog.isShowing()) progressDialog.show();
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // loadedUrl follows the page that is loading or loaded; most bridge methods check
                // it through isPageFromBase before acting.
                loadedUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadedUrl = url;
                progressDialog.dismiss();
            }
        });
        type = getIntent().getIntExtra("type", 0);
        topicId = getIntent().getIntExtra("id", 0);

        baseUrl = ApiUrls.getBaseUrl();
        // Example: type 1 with id 42 gives baseUrl + "/static/record.html?id=42" and the record
        // title. Any type other than 0 or 1 uses recordArticle.html.
        if (type == 0) {
            pageUrl = baseUrl + "/static/article.html?id=" + topicId;
            setTitleRes(R.string.topic_detail);
        } else if (type == 1) {
            pageUrl = baseUrl + "/static/record.html?id=" + topicId;
            setTitleRes(R.string.record);
        } else {
            pageUrl = baseUrl + "/static/recordArticle.html?id=" + topicId;
            setTitleRes(R.string.topic_detail);
        }
        // Only type 2 loads pageUrl directly, with the client parameters appended. Types 0 and 1
        // load the article redirect endpoint, while pageUrl stays what the share methods link to.
        String url = type == 2
                ? pageUrl + "&" + ClientParams.buildParams(this)
                : baseUrl + "/api/3/article/" + topicId + "/redirect?" + ClientParams.buildParams(this);

        mWebView.loadUrl(url);
        // Guests get no comment bar, so its comment, like and favorite callbacks cannot fire for
        // them.
        if (!NewleApplication.getInstance().isLoggedIn()) {
            mCommentBar.setVisibility(View.GONE);
        } else {
            mCommentBar.setVisibility(View.VISIBLE);
        }
        mCommentBar.setListener(this);
        // position comes from the caller and defaults to -1. Setting the result here means even a
        // plain back press returns RESULT_OK with it.
        resultIntent = new Intent();
        resultIntent.putExtra("position", getIntent().getIntExtra("position", -1));
        setResult(RESULT_OK, resultIntent);

        shareHelper = new ShareHelper(this);
        shareHelper.setShareListener(this);
        reportDialog = new Dialog(this, R.style.CustomDialog);
        Window window = reportDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        reportDialog.setContentView(R.layout.layout_report_shield_dialog);
        ReportDialogListener reportDialogListener = new ReportDialogListener();
        reportDialog.findViewById(R.id.button_report).setOnClickListener(reportDialogListener);
        reportDialog.findViewById(R.id.button_shield).setOnClickListener(reportDialogListener);
        reportDialog.findViewById(R.id.button_cancel).setOnClickListener(reportDialogListener);

        deleteDialog = new Dialog(this, R.style.CustomDialog);
        Window deleteWindow = deleteDialog.getWindow();
        deleteWindow.setGravity(Gravity.BOTTOM);
        deleteDialog.setContentView(R.layout.layout_delete_my_topic);
        DeleteDialogListener deleteDialogListener = new DeleteDialogListener();
        deleteDialog.findViewById(R.id.button_delete).setOnClickListener(deleteDialogListener);
        deleteDialog.findViewById(R.id.button_cancel).setOnClickListener(deleteDialogListener);

        setRightImageButton(R.drawable.more, (k) -> {
            // Ignored until the topic is loaded, the user is logged in and a nonzero id was given.
            // Owners get the delete sheet and everyone else the report and block sheet.
            if (topic == null || !NewleApplication.getInstance().isLoggedIn() || topicId == 0) {
                return;
            }
            if (!isOwner) {
                reportDialog.show();
            } else {
                deleteDialog.show();
            }
        });

        // The "comment" extra opens the editor right away.
        if (getIntent().getBooleanExtra("comment", false)) {
            mCommentBar.showEditing();
        }
        // Created here, before any template fetch can append to it.
        shareTemplates = new ArrayList<>();
        loadTopicData();
    }

    /**
     * Opens the photo picker for adding to the given record, with post_type 1. On Android 6 and
     * later it needs the camera permission first; if that is missing, this call only requests it
     * with code 0 and does not open the picker.
     */
    public void openPhotoPicker(int recordID, String title) {

        //检验照相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                Intent intent = new Intent(this, NewlePhotoPickerActivity.class);
                intent.putExtra("post_type", 1);
                intent.putExtra("rid", recordID);
                intent.putExtra("rtitle", title);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, NewlePhotoPickerActivity.class);
            intent.putExtra("post_type", 1);
            intent.putExtra("rid", recordID);
            intent.putExtra("rtitle", title);
            startActivity(intent);
        }
    }

    @Override
    public void onCollect(boolean isColloected) {
        // The passed state is not consulted; toggleFavorite reads the topic's own flag.
        toggleFavorite();
    }

    @Override
    public void onEditingChanged(boolean editing) {
        // The mask covers the page while editing. Leaving edit mode also drops any reply target.
        if (!editing) {
            replyTargetId = -1;
            mMask.setVisibility(View.GONE);
        } else {
            mMask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These share callbacks each start one target: onWechatFriendClick shares to WeChat chats,
     * onWechatClick to the timeline and onWeiboClick to Weibo.
     */
    @Override
    public void onWechatFriendClick() {
        shareToWeChat();
    }

    @Override
    public void onWechatClick() {
        shareToWeChatTimeline();
    }

    @Override
    public void onWeiboClick() {
        shareToWeibo();
    }

    @Override
    public void onShare() {
        if (this.topic != null) {
            shareHelper.openShare();
        }
    }

    @Override
    public void onBackPressed() {
        // While the mask is shown, back closes the editor instead of leaving the page.
        if (mMask.isShown()) {
            mCommentBar.hideEditing();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.mask)
    public void onMaskClick() {
        mCommentBar.hideEditing();
    }

    /**
     * Handles the report sheet's buttons. Report and block each open a confirm dialog, and every
     * button, cancel included, then dismisses the sheet.
     */
    private class ReportDialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_report:
                    showReportDialog();
                    break;
                case R.id.button_shield:
                    showShieldDialog();
                    break;
            }
            reportDialog.dismiss();
        }
    }

    /**
     * Handles the delete sheet the same way. Delete opens the confirm dialog, and either button
     * dismisses the sheet.
     */
    private class DeleteDialogListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_delete:
                    showDeleteConfirm();
                    break;
            }
            deleteDialog.dismiss();
        }
    }


    @Bind(R.id.ll_like_plusone)
    LinearLayout heart;
    /**
     * Resting positions for the float animations, captured once. Each animation then starts from
     * the same place rather than from where the last one ended.
     */
    private float heartY;
    private float starY;
    private float starPlusOneY;
    boolean isOwner;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstFocus limits the capture to the first call, when the views already have laid-out
        // positions.
        if (firstFocus) {
            heartY = heart.getY();
            starY = starImageView.getY();
            starPlusOneY = starPlusOne.getY();
            firstFocus = false;
        }
    }

    boolean firstFocus = true;

    /**
     * Fades the like +1 out while raising it 100 pixels over 1.5 seconds, always starting from
     * heartY.
     */
    final void animateHeartFloat() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(heart, "alpha", 1, 0);
        ObjectAnimator y = ObjectAnimator.ofFloat(heart, "y", heartY, heartY - 100);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1500);
        set.playTogether(alpha, y);
        set.start();
    }

    @Bind(R.id.iv_collect_pluesone)
    ImageView starImageView;

    /**
     * Fades the star, raises it by 100 pixels and spins it once over 1.5 seconds. A matching fade
     * and rise runs for the star's +1 text.
     */
    final void animateStarFloat() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(starImageView, "alpha", 1, 0);
        ObjectAnimator y = ObjectAnimator.ofFloat(starImageView, "y", starY, starY - 100);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(starImageView, "rotation", 0, 360);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1500);
        set.playTogether(alpha, y, rotation);
        set.start();

        ObjectAnimator alphaStarNumber = ObjectAnimator.ofFloat(starPlusOne, "alpha", 1, 0);
        ObjectAnimator yStarNumber = ObjectAnimator.ofFloat(starPlusOne, "y", starPlusOneY, starPlusOneY - 100);
        AnimatorSet setStarNumber = new AnimatorSet();
        setStarNumber.setDuration(1500);
        setStarNumber.playTogether(alphaStarNumber, yStarNumber);
        setStarNumber.start();
    }

    @Bind(R.id.tv_collect_plusone)
    TextView starPlusOne;
    String pageUrl;
    String baseUrl;
    /**
     * Written in the WebView client callbacks and read from the bridge's thread, hence volatile.
     */
    private volatile String loadedUrl;

    /**
     * True only when loadedUrl has the same scheme and host as baseUrl, both compared ignoring
     * case, and the same port. A null url or base gives false. Example: a host written in upper
     * case still matches, but adding an explicit default port fails, because Uri.getPort returns
     * -1 when no port is written.
     */
    private boolean isPageFromBase() {
        String current = loadedUrl;
        if (current == null || baseUrl == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse(baseUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }


    /**
     * Methods the page's scripts call on the Android object. They run on a WebView background
     * thread, so view changes are posted to the UI thread. All except textFieldShow return without
     * acting unless isPageFromBase holds.
     */
    static class JavascriptBridge {

        TopicDetailActivity activity;
        private Topic currentTopic;
        /**
         * Children from every setArticleInfo call; showRecordArticle searches them by id.
         */
        private List<Topic> childTopics;
        private Gson gson;

        private JavascriptBridge(TopicDetailActivity activity) {
            this.activity = activity;
            childTopics = new ArrayList<>();
            gson = new Gson();
        }

        @JavascriptInterface
        public void setArticleInfo(String info) {
            // Parses the page's JSON into a Topic, hands it to the activity, and keeps it and its
            // children. Malformed JSON makes Gson throw before anything is stored.
            if (!activity.isPageFromBase()) {
                return;
            }
            Type type = new TypeToken<Topic>() {
            }.getType();
            Topic topic = gson.fromJson(info, type);
            activity.onTopicLoaded(topic);
            currentTopic = topic;
            List<Topic> tempChild = topic.getChildren();
            if (tempChild != null && tempChild.size() != 0) {
                childTopics.addAll(tempChild);
            }
        }

        @JavascriptInterface
        public void textFieldShow(String tag) {
            // Posted to the UI thread because setReplyTarget and showEditing change views. A tag
            // without an int id or a nickName also lands in the catch.
            activity.runOnUiThread(() -> {
                // A comment's {"id", "nickName"} opens a reply to it, anything else a plain comment.
                try {
                    JSONObject reply = new JSONObject(tag);
                    activity.setReplyTarget(reply.getInt("id"), reply.getString("nickName"));
                } catch (JSONException e) {
                    activity.mCommentBar.showEditing();
                }
            });
        }

        @JavascriptInterface
        public void openWeb(String url) {
            // Opens the url in WebviewActivity under a fixed title.
            if (!activity.isPageFromBase()) {
                return;
            }
            Intent intent = new Intent(activity, WebviewActivity.class);
            intent.putExtra("title", "网页");
            intent.putExtra("link", url);
            activity.startActivity(intent);
        }

        @JavascriptInterface
        public void showRecordArticle(int recordID) {
            // Opens a child record article as a new detail page of type 2, but only for an id
            // found among childTopics. Unknown ids do nothing, and the loop stops at the first
            // match.
            if (!activity.isPageFromBase()) {
                return;
            }
            if (childTopics.size() != 0) {
                for (Topic topic : childTopics) {
                    if (recordID == topic.getID()) {
                        topic.setType(2);
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("id", topic.getID());
                        intent.putExtra("type", 2); //记录文章
                        activity.startActivity(intent);
                        break;
                    }
                }
            }
        }

        @JavascriptInterface
        public void showUserInfo(int id) {
            // Opens another user's profile; the user's own id does nothing here.
            if (!activity.isPageFromBase()) {
                return;
            }
            if (id != UserSession.getInstance().getUserId(activity)) {
                Intent intent = new Intent(activity, OtherActivity.class);
                intent.putExtra("id", id);
                activity.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void showMorePraise(int type) {
            if (!activity.isPageFromBase()) {
                return;
            }
            // The like-list URL follows the activity's type, record for 2 and article otherwise,
            // and uses the id of the topic last set by setArticleInfo.
            String url = activity.type == 2 ?
                    ApiUrls.getRecordLikeListUrl(activity, currentTopic.getID()) :
                    ApiUrls.getArticleLikeListUrl(activity, currentTopic.getID());
            Intent intent = new Intent(activity, LikeListActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }

        @JavascriptInterface
        public void showImages(String photos) {
            if (!activity.isPageFromBase()) {
                return;
            }
            // Expects the start index, one separator character, then URLs joined by "&&". For
            // example, "1,a.jpg&&b.jpg" opens b.jpg out of two images.
            String start = photos.split("\\D", 2)[0];
            // Splitting on the first non-digit with limit 2 takes the leading digits.
            // start.length() + 1 then skips them and that one separator character.
            int position = Integer.valueOf(start);
            String photosTemp = photos.substring(start.length() + 1);
            List<String> photoModel = Arrays.asList(photosTemp.split("&&"));
            List<String> photoUrls = new ArrayList<>();
            photoUrls.addAll(photoModel);

            Intent intent = new Intent(activity, ImagePagerActivity.class);
            intent.putExtra("index", position);
            // The cast holds because photoUrls is created as an ArrayList just above.
            intent.putStringArrayListExtra("photoUrls", (ArrayList<String>) photoUrls);
            activity.startActivity(intent);
        }

        @JavascriptInterface
        public void finishPage() {
            if (!activity.isPageFromBase()) {
                return;
            }
            // Lets the page close this activity.
            activity.finish();
        }

        @JavascriptInterface
        public void searchTag(String tag) {
            if (!activity.isPageFromBase()) {
                return;
            }
            // Opens the related list for the tag name passed by the page.
            Intent intent = new Intent(activity, TagRelativeActivity.class);
            intent.putExtra("tagname", tag);
            activity.startActivity(intent);
        }

        @JavascriptInterface
        public void addMore(int temp) {
            if (!activity.isPageFromBase()) {
                return;
            }
            // Adds photos to the topic last set by setArticleInfo, passing its id and title.
            activity.openPhotoPicker(currentTopic.getID(), currentTopic.getTitle());
        }


    }
}
