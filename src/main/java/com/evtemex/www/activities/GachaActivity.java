/*
 * Runs the capsule-draw screen for the one gacha passed in the launching intent. onCreate finds
 * the highest-star award for share text, loads share templates, and builds the views and the
 * award, rule and share dialogs. A tap on the draw button goes through onDrawClick, which checks
 * login, network, remaining draws and the button's clickable state, then spins the button and
 * posts the draw request. Share templates come from a 30-minute preference cache or the server and
 * are split by platform. Each platform's rotation index is saved per gacha in onStop.
 */
package com.evtemex.www.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.bean.Gacha;
import com.evtemex.www.bean.GachaAward;
import com.evtemex.www.bean.GachaShare;
import com.evtemex.www.bean.MyGacha;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.widget.FlowLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Implements Handler.Callback so a Handler built on this activity routes its messages to
 * handleMessage.
 */
public class GachaActivity extends BaseActivity implements Handler.Callback {

    /**
     * Both are copied from MyGacha in initViews and stay 0 when there is none. Only
     * gachaLeft drives the button image, noDrawsLeft and the flag icons.
     */
    int oneDayGachaLeft, gachaLeft;

    private TextView remainingText;
    /**
     * Its clickable state is the in-progress marker: onDrawClick clears it before requesting a
     * draw and refuses new draws while it is cleared.
     */
    ImageView drawButton;
    private FlowLayout flowLayout;
    ImageView awardImage;
    /**
     * Latest award from MyGacha. It sets the thumbnail and the dialog image, and it fills
     * {gacha.myAward} in share text.
     */
    GachaAward award;

    /**
     * Set by updateDrawCount whenever gachaLeft is 0 or less; while true, a draw tap opens the
     * share dialog instead of drawing.
     */
    private boolean noDrawsLeft;
    Dialog shareDialog;

    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
    private UserSession userManager;
    Gson gson;
    private DisplayMetrics displayMetrics;
    /**
     * topAwardName and topAwardImage stay null when the award list is null or no award has a star
     * above 0; the share builders turn a null name into an empty string.
     */
    private String topAwardImage, topAwardName, gachaTitle;
    SharedPreferences sharedPrefs;
    Gacha gacha;
    // award dialog
    Dialog awardDialog;
    ImageView giftBox, leftArm, rightArm;
    LinearLayout capsule;
    private ImageView awardDialogImage;

    Dialog ruleDialog;
    /**
     * Filled only by parseShareTemplates, which sorts templates by their type code.
     */
    ArrayList<GachaShare> weiboShares, wechatShares, qzoneShares;
    /**
     * Positions in weiboShares, wechatShares and qzoneShares. They are read in loadShareTemplates
     * and written in onStop under keys suffixed with the gacha ID, so each gacha keeps its own
     * position.
     */
    int weiboIndex, wechatIndex, qzoneIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.old_activity_gacha);
        // Everything below depends on this parcelable: its name, awards, ID and MyGacha.
        gacha = getIntent().getParcelableExtra("gacha");
        gachaTitle = gacha.getName();
        // find the top award
        ArrayList<GachaAward> awards = gacha.getAwardList();
        if(awards!=null) {
            int topStar = 0;
            // The comparison is strict, so on equal stars the earliest award wins. For stars 3, 5,
            // 5 the first 5 is kept.
            for(GachaAward ga : awards) {
                if(ga.getStar()>topStar) {
                    topStar = ga.getStar();
                    topAwardName = ga.getName();
                    topAwardImage = ga.getImg();
                }
            }
        }

        userManager = UserSession.getInstance();
        imageLoader = ImageLoader.getInstance();

        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        gson = new Gson();
        // displayMetrics must be filled before initViews, which uses it to set the
        // left arm's pivot.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Holds the per-gacha rotation indices, plus the cached template JSON and its timestamp,
        // all under keys ending in the gacha ID.
        sharedPrefs = getSharedPreferences("GachaShare", MODE_PRIVATE);

        // The lists must exist before loadShareTemplates, because a cached template is parsed
        // immediately into them.
        weiboShares = new ArrayList<GachaShare>();
        wechatShares = new ArrayList<GachaShare>();
        qzoneShares = new ArrayList<GachaShare>();
        loadShareTemplates();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("GachaActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("GachaActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop so the positions outlive this screen; commit writes synchronously
        // before returning.
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("weiboIndex"+gacha.getID(), weiboIndex);
        editor.putInt("wechatIndex"+gacha.getID(), wechatIndex);
        editor.putInt("qzoneIndex"+gacha.getID(), qzoneIndex);
        editor.commit();
    }


    /**
     * setPivotX and setPivotY are API 11 View methods, which is why the method is annotated for
     * Honeycomb.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initViews() {
        setLeftClickListener(new GachaCloseListener(this));
        findViewById(R.id.gacha_rule).setOnClickListener(new GachaDialogShowListener(this));
        TextView title = (TextView) findViewById(R.id.gacha_title);
        TextView time = (TextView) findViewById(R.id.gacha_left);
        awardImage = (ImageView) findViewById(R.id.gacha_my_gacha_image);
        awardImage.setOnClickListener(new GachaAwardListClickListener(this));
        remainingText = (TextView) findViewById(R.id.gacha_remain_text);
        flowLayout = (FlowLayout) findViewById(R.id.gacha_remain_flow);
        drawButton = (ImageView) findViewById(R.id.gacha_button);
        drawButton.setOnClickListener(new GachaReloadClickListener(this));
        // draw animation
        giftBox = (ImageView) findViewById(R.id.gacha_gift);
        capsule = (LinearLayout) findViewById(R.id.gacha_capsule);
        leftArm = (ImageView) findViewById(R.id.gacha_left_arrow);
        leftArm.setPivotX(0);
        // The left arm turns about its left edge 45dp down. At density 2 that is 90px. The right
        // arm turns about its top-left corner, and playOpenAnimation rotates them to -45 and +45
        // degrees.
        leftArm.setPivotY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, displayMetrics));
        rightArm = (ImageView) findViewById(R.id.gacha_right_arrow);
        rightArm.setPivotX(0);
        rightArm.setPivotY(0);
        // dialog showing the gacha award
        awardDialog = new Dialog(this, R.style.CameoDialog);
        awardDialog.setContentView(R.layout.gacha_image_dialog);
        // Back presses do not cancel the award dialog; it relies on its two buttons.
        awardDialog.setCancelable(false);
        awardDialogImage = (ImageView) awardDialog.findViewById(R.id.gacha_dialog_image);
        awardDialog.findViewById(R.id.gacha_dialog_agin).setOnClickListener(new GachaRetryClickListener(this));
        awardDialog.findViewById(R.id.gacha_dialog_exchange).setOnClickListener(new GachaImageClickListener(this));
        // rule dialog for first-time users
        ruleDialog = new Dialog(this, R.style.TransitionDialog);
        ruleDialog.setContentView(R.layout.gacha_rule_dialog);
        WebView webView = (WebView) ruleDialog.findViewById(R.id.webv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // enable js
        settings.setSupportZoom(true); // enable zoom
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true); // adapt screen
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true); // adapt screen
        webView.loadUrl("http://www.gacha-rules.example/bundles/webappindex/gachaRule.html");
        ruleDialog.findViewById(R.id.ruleclose).setOnClickListener(new GachaDialogDismissListener(this));
        // areas to show remote data
        if(gacha!=null) {
            title.setText(gacha.getName());
            time.setText(gacha.getAndroidLeftTime());
            MyGacha mg = gacha.getMyGacha();
            if(mg!=null) {
                award = mg.getAward();
                oneDayGachaLeft = mg.getOneDayGachaLeft();
                gachaLeft = mg.getGachaLeft();
                // The thumbnail shows the user's award if there is one, else the gacha cover.
                if(award!=null)
                    imageLoader.displayImage(award.getImg(), awardImage, displayOptions);
                else
                    imageLoader.displayImage(gacha.getCover(), awardImage, displayOptions);
                updateDrawCount();
            }
        }
        // share dialog
        shareDialog = new Dialog(this, R.style.BottomDialog);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.setContentView(R.layout.gacha_share_dialog);
        GachaModeClickListener clickListener = new GachaModeClickListener(this);
        shareDialog.findViewById(R.id.share_qzone_zone).setOnClickListener(clickListener);
        shareDialog.findViewById(R.id.share_qzone_weibo).setOnClickListener(clickListener);
        shareDialog.findViewById(R.id.share_qzone_friends).setOnClickListener(clickListener);
        shareDialog.findViewById(R.id.share_qzone_cancel).setOnClickListener(clickListener);

        SharedPreferences config = getSharedPreferences("config", MODE_PRIVATE);
        // The flag defaults to true and is written false right away, so the rule dialog opens only
        // until the first visit is recorded.
        if(config.getBoolean("isFirstInGacha", true)) {
            ruleDialog.show();
            config.edit().putBoolean("isFirstInGacha", false).commit();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void onDrawClick() {
        // A user who is not logged in goes to phone login and the draw is dropped; they must tap
        // again afterwards.
        if(!checkLogin()) return;
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(GachaActivity.this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else if(noDrawsLeft) shareDialog.show();
        else if(!drawButton.isClickable())
            Toast.makeText(GachaActivity.this, "扭蛋正在进行中，请稍后", Toast.LENGTH_SHORT).show();
        else {
            drawButton.setClickable(false);
            // Swings the button from 0 to 90 degrees and back over 1600 ms while the request runs.
            ObjectAnimator rotateButton = ObjectAnimator.ofFloat(drawButton, "rotation", 0, 90, 0);
            // rotate 90 degrees clockwise and back
            rotateButton.setInterpolator(new AccelerateDecelerateInterpolator());
            rotateButton.setDuration(1600);
            rotateButton.start();
            requestDraw();
        }
    }


    /**
     * Requires a non-empty stored phone that is also marked valid. Otherwise it starts
     * PhoneLoginActivity with request code 1, which onActivityResult handles, and returns false.
     */
    private boolean checkLogin() {
        if(TextUtils.isEmpty(userManager.getMobilePhone(this)) ||
                !userManager.isMobileValid(this)) {
            Intent intent = new Intent(this, PhoneLoginActivity.class);
            intent.putExtra("isValidate", true);
            startActivityForResult(intent, 1);
            return false;
        } else return true;
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    final void playOpenAnimation() {
        // TextUtils.isEmpty is true for null too, so a missing image URL reaches the loader as an
        // empty string.
        if(award!=null) imageLoader.displayImage(TextUtils.isEmpty(award.getImg())?"":award.getImg(), awardDialogImage, displayOptions);

        // The box's starting translationY is handed to the slide-out listener so it has the
        // pre-animation position.
        float giftBoxOriginalY = giftBox.getTranslationY();
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(giftBox, "translationY", giftBoxOriginalY,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics));
        slideOut.setInterpolator(new BounceInterpolator());
        slideOut.setDuration(1000);
        slideOut.addListener(new GachaSlideOutAnimatorListener(this, giftBoxOriginalY));
        float originalY = capsule.getY();
        // Target y is computed in dp and converted to px. For a 1920px-high screen at density 3:
        // 1920/3 = 640dp; (640 - 48 - 200) / 2 = 196dp, which is 588px.
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(capsule, "y",
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        (displayMetrics.heightPixels/displayMetrics.density-48-200)/2, displayMetrics));
        moveUp.setDuration(1000);
        ObjectAnimator rotateCapsule = ObjectAnimator.ofFloat(capsule, "rotation", -90);
        rotateCapsule.setDuration(1000);
        AnimatorSet as = new AnimatorSet();
        // Order: the gift box bounces down to 80dp, then the capsule moves and turns -90 degrees
        // together, then both arms open together. The whole sequence lasts about 3 seconds.
        as.play(moveUp).with(rotateCapsule).after(slideOut);
        ObjectAnimator openLeft = ObjectAnimator.ofFloat(leftArm, "rotation", -45);
        openLeft.setDuration(1000);
        ObjectAnimator openRight = ObjectAnimator.ofFloat(rightArm, "rotation", 45);
        openRight.setDuration(1000);
        AnimatorSet openArrow = new AnimatorSet();
        openArrow.play(openLeft).with(openRight).after(as);
        openArrow.start();
        // The capsule's starting y goes to the result listener, which gets the pre-animation
        // position.
        openArrow.addListener(new GachaResultAnimatorListener(this, originalY));
    }


    private void requestDraw() {
        // POSTs with no parameters to the path built from the gacha ID; the response handler
        // receives this activity.
        HttpHelper.post(ApiUrls.buildUrl(this, "/gacha/"+gacha.getID(), false),
                null, new GachaAwardResponseHandler(this));
    }


    /**
     * Refreshes the button image, noDrawsLeft, the count text and the flag row, all from gachaLeft
     * alone.
     */
    final void updateDrawCount() {
        if(gachaLeft<=0) {
            drawButton.setImageResource(R.drawable.btn_ad);
            noDrawsLeft = true;
        } else {
            drawButton.setImageResource(R.drawable.btn_draw);
            noDrawsLeft = false;
        }
        remainingText.setText("剩余"+gachaLeft+"次");
        // The row is cleared and rebuilt with one flag per remaining draw. For gachaLeft = 3 the
        // text reads 3 and three flags appear; a negative count adds none.
        flowLayout.removeAllViews();
        for(int i=0; i<gachaLeft; i++) {
            ImageView iv = new ImageView(this);
            ViewGroup.MarginLayoutParams lp =
                    new ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setImageResource(R.drawable.ic_flag_100);
            flowLayout.addView(iv, lp);
        }
    }

    /**
     * Posts the platform type code to the gacha's share endpoint. The progress dialog is passed to
     * the response handler.
     */
    void requestShare(int type) {
        if(!NetworkUtils.isNetworkAvailable(this))
            Toast.makeText(GachaActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
        else {
            String url = ApiUrls.buildUrl(this, "/share/gacha/"+gacha.getID(), false);
            RequestParams params = new RequestParams();
            params.put("type", type);
            ProgressDialog dialog = DialogUtils.createProgressDialog(this, null);
            // Showing a dialog on a finishing activity can throw, so it is shown only while the
            // activity is live. It is still passed to the handler.
            if(!isFinishing()) dialog.show();
            HttpHelper.post(url, params, new GachaShareResponseHandler(this, dialog));
        }
    }


    final void shareToQZone() {
        if(qzoneShares.size()==0)
            Toast.makeText(GachaActivity.this, R.string.no_share_tpl, Toast.LENGTH_SHORT).show();
        else {
            // The index is restored from prefs and may exceed a shorter list, so it wraps.
            GachaShare gs = qzoneShares.get(qzoneIndex % qzoneShares.size());
            String text = gs.getContent();
            String url = gs.getLink();
            String image = gs.getImg();

            // parse data
            String finalText = text.replace("{user.ID}", ""+userManager.getUserId(GachaActivity.this))
                    .replace("{user.nickName}", userManager.getNickName(GachaActivity.this))
                    .replace("{gacha.ID}", gacha.getID()+"")
                    .replace("{gacha.title}", gacha.getName())
                    .replace("{gacha.topAward}", topAwardName==null?"":topAwardName);
            if(award!=null) finalText = finalText.replace("{gacha.myAward}", award.getName());

            // The filled text is used as both title and body. The template link is used for the
            // title URL, the site and the site URL.
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.setTitle(finalText);
            sp.setTitleUrl(url);
            sp.setText(finalText);
            sp.setImageUrl(image);
            sp.setSite(url);
            sp.setSiteUrl(url);

            Platform qzone = ShareSDK.getPlatform(QZone.NAME);
            qzone.setPlatformActionListener(new QzoneShareListener(this));
            qzone.share(sp);
        }
    }


    final void shareToWeibo() {
        if(weiboShares.size()==0)
            Toast.makeText(GachaActivity.this, R.string.no_share_tpl, Toast.LENGTH_SHORT).show();
        else {
            // Same wrap as the QZone index: with index 5 and two templates, template 1 is used.
            GachaShare gs = weiboShares.get(weiboIndex % weiboShares.size());
            String text = gs.getContent();
            String image = gs.getImg();

            // parse data
            String finalText = text.replace("{user.ID}", ""+userManager.getUserId(GachaActivity.this))
                    .replace("{user.nickName}", userManager.getNickName(GachaActivity.this))
                    .replace("{gacha.ID}", gacha.getID()+"")
                    .replace("{gacha.title}", gacha.getName())
                    .replace("{gacha.topAward}", topAwardName==null?"":topAwardName);
            if(award!=null) finalText = finalText.replace("{gacha.myAward}", award.getName());

            // Weibo gets only the filled text and the image URL; the template link is not sent.
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setText(finalText);
            sp.setImageUrl(image);

            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
            weibo.setPlatformActionListener(new WeiboShareListener(this));
            weibo.share(sp);
        }
    }


    final void shareToWechatMoments() {
        if(wechatShares.size()==0) {
            Toast.makeText(GachaActivity.this, R.string.no_share_tpl, Toast.LENGTH_SHORT).show();
        } else {
            // Wraps the saved index over the current list size, as the other platforms do.
            GachaShare gs = wechatShares.get(wechatIndex % wechatShares.size());
            String text = gs.getContent();
            String url = gs.getLink();
            String image = gs.getImg();

            // parse data
            String finalText = text.replace("{user.ID}", ""+userManager.getUserId(GachaActivity.this))
                    .replace("{user.nickName}", userManager.getNickName(GachaActivity.this))
                    .replace("{gacha.ID}", gacha.getID()+"")
                    .replace("{gacha.title}", gacha.getName())
                    .replace("{gacha.topAward}", topAwardName==null?"":topAwardName);
            if(award!=null) finalText = finalText.replace("{gacha.myAward}", award.getName());

            // Title and text both carry the filled string, and the template link becomes the
            // shared URL.
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.setShareType(4);
            sp.setTitle(finalText);
            sp.setText(finalText);
            sp.setImageUrl(image);
            sp.setUrl(url);

            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
            wechatMoments.setPlatformActionListener(new MomentsShareListener(this));
            wechatMoments.share(sp);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches checkLogin. On success the returned phone is stored and marked
        // valid, so the next checkLogin passes.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            String mobile = data.getStringExtra("phone");
            userManager.setMobilePhone(this, mobile);
            userManager.setMobileValid(this, true);
        }
    }


    private void loadShareTemplates() {
        weiboIndex = sharedPrefs.getInt("weiboIndex"+gacha.getID(), 0);
        wechatIndex = sharedPrefs.getInt("wechatIndex"+gacha.getID(), 0);
        qzoneIndex = sharedPrefs.getInt("qzoneIndex"+gacha.getID(), 0);
        // With no saved timestamp this reads 0, so current time minus 0 is far past 30 minutes and
        // the first visit always fetches.
        long lastModified = sharedPrefs.getLong("lastUpdateTime"+gacha.getID(), 0);
        // cached templates are used for 30 minutes
        if(System.currentTimeMillis()-lastModified<1800000L) {
            String info = sharedPrefs.getString("template"+gacha.getID(), null);
            parseShareTemplates(info);
        } else {
            // When the cache is stale and there is no network, no request is made. The lists stay
            // empty and each share method shows the no-template toast.
            if(NetworkUtils.isNetworkAvailable(this)) {
                String url = ApiUrls.getGachaShareUrl(GachaActivity.this, ""+gacha.getID());
                // The progress dialog goes to the response handler along with this activity.
                ProgressDialog ld = DialogUtils.showProgressDialog(GachaActivity.this, null);
                HttpHelper.get(url, null, new GachaTemplateResponseHandler(this, ld));
            }
        }
    }


    final void parseShareTemplates(String json) {
        // The Type comes from a TypeToken subclass, so Gson can build an ArrayList of GachaShare
        // and not raw maps.
        Type listType = new GachaShareListTypeToken(GachaActivity.this).getType();
        ArrayList<GachaShare> gachaShareList = gson.fromJson(json, listType);
        // All three lists are cleared first, so a new parse replaces the old templates and never
        // adds to them.
        weiboShares.clear();
        wechatShares.clear();
        qzoneShares.clear();

        // 1: weibo, 2: wechat moments, 3: qzone
        for(GachaShare gs : gachaShareList) {
            int type = gs.getType();
            // Templates with any type code other than 1, 2 or 3 are dropped.
            if(type==1) weiboShares.add(gs);
            else if(type==2) wechatShares.add(gs);
            else if(type==3) qzoneShares.add(gs);
        }
    }


    // shows messages posted to the UI handler
    @Override
    public boolean handleMessage(Message msg) {
        // Only what = 0 is handled: its obj is shown as toast text. Other codes are ignored.
        switch (msg.what) {
            case 0:
                Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

}
