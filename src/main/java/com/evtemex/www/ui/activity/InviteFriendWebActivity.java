/*
 * Shows an invite page in a web view with a grid of share targets beneath it. initView loads the
 * page and builds the grid from two resource arrays. onSuccess parses a JSON response into
 * shareInfo, and getUrl names the share template endpoint. Grid taps are ignored until shareInfo
 * is set, because every share method reads it. Each share passes the invite URL, a title and an
 * image from shareInfo, plus one shared ShareListener, which hides the grid after a completed
 * share and shows it again after an error or a cancel.
 */
package com.evtemex.www.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.InviteFriendShare;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InviteFriendWebActivity extends BaseActivity {

    @Bind(R.id.gv_invite_friends)
    GridView gv_invite_friends;

    @Bind(R.id.webView)
    android.webkit.WebView webView;

    /**
     * Null until onSuccess runs; the grid click handler returns early while it is null.
     */
    InviteFriendShare shareInfo;

    private TypedArray iconArray;
    private String[] itemNames;
    private List<Map<String, Object>> gridItems;

    private ShareHelper shareHelper;

    /**
     * Taken from the intent extra "code" and put in place of the {def.link} placeholder in the SMS
     * and Weibo texts.
     */
    private String inviteCode;
    /**
     * The page shown in the web view and also the link sent by the QQ, Qzone and Wechat shares.
     */
    private String inviteUrl;

    /**
     * Request code passed to requestPermissions when asking for the contacts permission.
     */
    private final int REQUEST_CODE_CONTACTS = 123;

    private ShareListener shareListener;

    /**
     * Made in the constructor so that gridItems exists before initLayout fills it, and so that one
     * listener instance serves every share.
     */
    public InviteFriendWebActivity() {
        gridItems = new ArrayList<>();
        shareListener = new ShareListener();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_web;
    }


    @Override
    public void initView() {
        setTitleText("邀请好友");
        setLeftButton(R.drawable.back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareHelper = new ShareHelper(this, null);
        // Read before initLayout, although only the click handlers use it.
        inviteCode = getIntent().getStringExtra("code");
        initLayout();

        // Example: base URL B and user id 42 give B/static/invite.html?id=42.
        inviteUrl = ApiUrls.getBaseUrl() + "/static/invite.html?id=" + UserSession.getInstance().getUserId(this);
        webView.loadUrl(inviteUrl);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps followed links inside this web
                // view instead of handing them to another app.
                view.loadUrl(url);

                return true;
            }
        });


        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only downloads whose URL starts with this prefix are sent to an ACTION_VIEW
                // intent; every other download is ignored.
                if (url.startsWith("weixin://wap/pay?")) {

                    Uri uri = Uri.parse(url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        });


        WebSettings webSettings = webView.getSettings();
        // JavaScript is on for the page, while content and file access are off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
    }

    private void initLayout() {
        // Icons and names are parallel arrays: the names decide the item count, and a missing icon
        // at an index gives resource id 0.
        iconArray = getResources().obtainTypedArray(R.array.invite_friends_drawables);
        itemNames = getResources().getStringArray(R.array.invite_friends_names);

        for (int i = 0; i < itemNames.length; i++) {
            Map<String, Object> gridItem = new HashMap<>();
            int icon = iconArray.getResourceId(i, 0);
            gridItem.put("icon", icon);
            gridItem.put("text", itemNames[i]);
            gridItems.add(gridItem);
        }
        // Recycled once every id has been copied into gridItems, so iconArray must not be read
        // after this point.
        iconArray.recycle();
        // SimpleAdapter maps the "icon" key to iv_gvitem and the "text" key to tv_gvitem, in array
        // order.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, gridItems, R.layout.layout_invite_frind_gvitem,
                new String[]{"icon", "text"}, new int[]{R.id.iv_gvitem, R.id.tv_gvitem});
        gv_invite_friends.setAdapter(simpleAdapter);
        // setVerticalSpacing takes pixels, so rows are 60 px apart.
        gv_invite_friends.setVerticalSpacing(30 * 2);
        gv_invite_friends.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (shareInfo == null) {
                    return;
                }
                // Positions follow the order of the resource arrays: 0 moments, 1 QQ, 2 Qzone, 3
                // Weibo friends, 4 contacts, 5 Wechat; any other position does nothing.
                switch (position) {
                    case 0:
                        shareToWechatMoments();
                        break;
                    case 1:
                        shareToQQ();
                        break;
                    case 2:
                        shareToQzone();
                        break;
                    case 3:
                        inviteWeiboFriends();
                        break;
                    case 4:
                        inviteContacts();
                        break;
                    case 5:
                        shareToWechat();
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @SuppressWarnings("unchecked")
    @Override
    protected synchronized void onSuccess(JSONObject response) {
        super.onSuccess(response);
        Gson gson = getGson();
        // Replaces shareInfo with the whole response parsed by Gson; fields that are not in the
        // JSON keep their defaults.
        shareInfo = gson.fromJson(response.toString(), InviteFriendShare.class);
    }

    @Override
    public String getUrl() {
        // Endpoint of the share template that onSuccess turns into shareInfo.
        return ApiUrls.buildUrl(this, "/share/template", false);
    }


    //****************above is init**************

    final void inviteContacts() {
        // From API 23 the contacts permission is checked at run time; if it is missing, this tap
        // only requests it and opens nothing, so the user taps again after granting.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.WRITE_CONTACTS}, REQUEST_CODE_CONTACTS);
            } else {
                String content;
                Intent intent = new Intent(this, ContactListActivity.class);
                // Example: SMS content "Join {def.link}" with code ABC becomes "Join ABC", passed
                // on as extra "content".
                content = shareInfo.getInviteFriendSMSContent().replace("{def.link}", inviteCode);

                intent.putExtra("content", content);
                startActivity(intent);
            }
        } else {
            // Below API 23 the permission is granted at install, so the contact list opens
            // directly.
            String content;
            Intent intent = new Intent(this, ContactListActivity.class);
            content = shareInfo.getInviteFriendSMSContent().replace("{def.link}", inviteCode);

            intent.putExtra("content", content);
            startActivity(intent);
        }
    }

    /**
     * Title comes from getInviteFriendWechatContent and the image from getAppWeiboSharePic, the
     * same inputs that the Qzone and Wechat shares use.
     */
    final void shareToQQ() {
        String inviteTitle = shareInfo.getInviteFriendWechatContent();
        String url = inviteUrl;
        String imgUrl = shareInfo.getAppWeiboSharePic();
        shareHelper.shareToQQ(inviteTitle, url, imgUrl, shareListener);
    }

    final void shareToWechat() {
        share(false);
    }

    final void shareToWechatMoments() {
        share(true);
    }

    final void shareToQzone() {
        String inviteTitle = shareInfo.getInviteFriendWechatContent();
        String url = inviteUrl;
        String imgUrl = shareInfo.getAppWeiboSharePic();
        shareHelper.shareToQzone(inviteTitle, url, imgUrl, shareListener);
    }

    /**
     * Sends the Weibo text with the code substituted, together with the getAppWechatSharePic URL,
     * as extras "content" and "imgurl".
     */
    final void inviteWeiboFriends() {
        Intent intent = new Intent(this, WeiboFriendsActivity.class);
        String content = shareInfo.getInviteFriendWeiboContent().replace("{def.link}", inviteCode);
        intent.putExtra("content", content);
        String imgurl = shareInfo.getAppWechatSharePic();
        intent.putExtra("imgurl", imgurl);
        startActivity(intent);
    }

    /**
     * Title, link and image match the QQ share; the flag only chooses between moments and a chat.
     */
    private void share(boolean isWechatMoments) {
        String inviteTitle;
        inviteTitle = shareInfo.getInviteFriendWechatContent();
        String url = inviteUrl;
        String imgUrl = shareInfo.getAppWeiboSharePic();

        if (isWechatMoments) {
            shareHelper.shareToWechatMoments(inviteTitle, url, imgUrl, shareListener);
        } else {
            shareHelper.shareToWechat(inviteTitle, url, imgUrl, shareListener);
        }
    }


    /**
     * ShareSDK callbacks for every share: the grid is hidden on completion and shown again on
     * error or cancel.
     */
    public class ShareListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            gv_invite_friends.setVisibility(View.GONE);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            gv_invite_friends.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            gv_invite_friends.setVisibility(View.VISIBLE);
        }
    }

}
