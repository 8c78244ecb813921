/*
 * Shows one gacha and lets the user draw from it, share it or exchange points for draws, then
 * plays a capsule-opening animation and a result dialog. initView takes the gacha from the intent.
 * When there is none, getUrl builds a gacha URL from an "id" extra and onSuccess parses the gacha
 * from the JSON it receives. prepareGacha finds the top award and, for type 0, loads share
 * templates into three channel lists. refreshHeader and updateCoinCount render the state. Network
 * callbacks write the shared fields gachaLeft, myAward, points and the share and exchange flags,
 * and the button handler reads them to choose between a draw, a share and a GachaDrawer exchange.
 * Template rotation indices are saved per gacha in onStop.
 */
package com.evtemex.www.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Gacha;
import com.evtemex.www.bean.GachaAward;
import com.evtemex.www.bean.GachaShare;
import com.evtemex.www.bean.MyGacha;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.GachaDrawer;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ShareHelper;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.FlowLayout;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single gacha. The gacha comes from the "gacha" intent extra or, when that is
 * absent, from the response parsed in onSuccess. Only prepareGacha, refreshHeader, getUrl and
 * onStop check it for null. gachaLeft is the number of draws left, and it decides both the coin
 * row and whether the main button draws, shares or exchanges.
 */
public class GachaActivity extends BaseActivity
        implements GachaDrawer.GachaDrawListener {
    /**
     * Preferences file "GachaShare", opened in initView. It holds, for each gacha, the cached
     * template JSON, the fetch time and the three rotation indices, and every key ends with the
     * gacha id.
     */
    SharedPreferences shareStore;

    Gacha gacha;
    /**
     * Listener callback from GachaDrawer, which receives this activity as its listener, carrying
     * the new draw count after an exchange. Points drop by a fixed amount chosen by that count: 1
     * draw costs 20, 5 cost 80 and 10 cost 150, while any other count leaves points alone. For
     * example, coinsLeft 5 takes points from 300 to 220. The coin row is then redrawn, and the
     * floating "+ n" badge plays only when draws remain.
     */
    @Override
    public void onDrawResult(int coinsLeft) {
        this.gachaLeft = coinsLeft;
        if (gachaLeft == 1) {
            points -= 20;
        } else if (gachaLeft == 5) {
            points -= 80;
        } else if (gachaLeft == 10) {
            points -= 150;
        }
        updateCoinCount();
        if (gachaLeft > 0) {
            showPlusAnimation(gachaLeft);
        }
    }
    /**
     * Draws left for this gacha. It is written by refreshHeader, both draw replies,
     * fetchUserGachaInfo and onDrawResult, and it is handed back to the caller as the "gachaLeft"
     * result extra when the screen closes.
     */
    int gachaLeft;
    /**
     * Stays -1 until the points request in loadPoints succeeds, so GachaDrawer receives -1 when
     * that request failed or there was no network.
     */
    int points = -1;

    /**
     * Clearing first means a new fetch replaces the previous templates instead of adding to them.
     * Type 1 feeds shareToWeibo, type 2 shareToWechat and type 3 shareToQzone, and templates of
     * any other type are dropped.
     */
    private void sortShares(List<GachaShare> shares) {
        typeOneShares.clear();
        typeTwoShares.clear();
        typeThreeShares.clear();
        for (GachaShare share : shares) {
            int t = share.getType();
            if (t == 1) {
                typeOneShares.add(share);
            } else if (t == 2) {
                typeTwoShares.add(share);
            } else if (t == 3) {
                typeThreeShares.add(share);
            }
        }
    }

    /**
     * Asynchronous GET of the user's point balance, which onGachaButtonClick passes to
     * GachaDrawer. A tap that arrives before the reply still sees -1. A reply with an "error"
     * field shows a toast and leaves points as they were.
     */
    private void loadPoints() {
        if(NetworkUtils.isNetworkAvailable(this)){
            int id = UserSession.getInstance().getUserId(this);
            // For user id 42 the postfix is "/user/42/points", which ApiUrls turns into the full
            // URL.
            String postfix = "/user/" + id + "/points";
            String url = ApiUrls.getPointsUrl(this, postfix);
            new OkHttpRequest.Builder()
                    .url(url)
                    .get(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("error")) {
                                    ToastUtils.showToast(GachaActivity.this
                                            , jsonObject.getString("error"));
                                } else {
                                    // A reply without a "points" integer throws JSONException,
                                    // which is caught below, so points keeps its previous value.
                                    points = jsonObject.getInt("points");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Set in initView before initViews runs, because the dp-to-pixel conversions for the pivots
     * and the animation targets read it.
     */
    DisplayMetrics displayMetrics;

    /**
     * Created empty in initView and filled only by sortShares. A channel whose list is empty shows
     * a no-template toast instead of sharing.
     */
    ArrayList<GachaShare> typeOneShares;
    ArrayList<GachaShare> typeTwoShares;
    ArrayList<GachaShare> typeThreeShares;

    private FlowLayout coinLayout;
    private TextView leftCountText;
    ImageView myGachaImage;
    ImageView gachaButton;
    LinearLayout ballLayout;
    ImageView gachaBall;
    ImageView ballUp, ballDown;

    /**
     * Built once in initViews and reused for every result. It is not cancelable, so only its two
     * buttons close it.
     */
    Dialog resultDialog;
    Dialog ruleDialog;
    private ImageView resultImage;
    /**
     * Name of the award with the highest star, set by prepareGacha and substituted for
     * {gacha.topAward}. It stays null when no award has more than 0 stars, and the share methods
     * then substitute an empty string.
     */
    String topAwardName;
    /**
     * The latest award the user holds for this gacha. It feeds the header image, the result image
     * and the {gacha.myAward} placeholder.
     */
    GachaAward myAward;

    boolean loaded3 = true;

    /**
     * Next template to use per channel. These are restored per gacha id in loadShareTemplates and written
     * back in onStop.
     */
    int weiboIndex;
    int wechatIndex;
    int qzoneIndex;

    /**
     * Created on the first exchange tap and reused for every later tap.
     */
    GachaDrawer gachaDrawer;
    ShareHelper shareHelper;

    /**
     * Badge showing "+ n", animated by showPlusAnimation from the position stored in ballStartY.
     */
    private LinearLayout coinsPlusLayout;
    private TextView plusOneText;

    /**
     * Share templates matter only for type 0 gachas, because only those share when draws run out.
     */
    private void prepareGacha() {
        if (gacha == null) {
            return;
        }
        if (gacha.getType() == 0) {
            loadShareTemplates();
        }
        ArrayList<GachaAward> awards = gacha.getAwardList();
        if (awards != null) {
            int maxStar = 0;
            // Only a strictly higher star replaces the current best, so ties keep the first award.
            // For stars 3, 5, 5 the first 5-star name wins.
            for (GachaAward award : awards) {
                if (award.getStar() > maxStar) {
                    maxStar = award.getStar();
                    topAwardName = award.getName();
                }
            }
        }

    }

    /**
     * Restores this gacha's template rotation. It uses the cached templates only if they were
     * saved less than 30 minutes ago and are not empty; every other case goes to the server
     * through fetchShareTemplates. All keys end with the gacha id, so each gacha keeps a separate cache.
     */
    private void loadShareTemplates() {
        // Indices default to 0 when nothing has been saved for this gacha.
        weiboIndex = shareStore.getInt("weiboIndex" + gacha.getID(), 0);
        wechatIndex = shareStore.getInt("wechatIndex" + gacha.getID(), 0);
        qzoneIndex = shareStore.getInt("qzoneIndex" + gacha.getID(), 0);
        // A missing time defaults to 0, so diff becomes the whole epoch time, far beyond 30
        // minutes, and a fetch is forced.
        long lastUpdateTime = shareStore.getLong("lastUpdateTime" + gacha.getID(), 0L);
        long diff = System.currentTimeMillis() - lastUpdateTime;
        // cached share templates are used for 30 minutes
        if (diff < 1000 * 60 * 30) {
            String shareString = shareStore.getString("template"
                    + gacha.getID(), null);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // GachaShare objects rather than untyped maps.
            Type type = new TypeToken<ArrayList<GachaShare>>() {

            }.getType();
            // Gson returns null for a null string, so a missing cache entry takes the same fetch
            // path as an empty list.
            ArrayList<GachaShare> shares = getGson().fromJson(shareString, type);
            if (null != shares && shares.size() != 0) {
                sortShares(shares);
            } else {
                fetchShareTemplates();
            }
        } else {
            fetchShareTemplates();
        }
    }

    /**
     * Fetches the share templates from the server, sorts them and caches them as JSON with the
     * fetch time for loadShareTemplates. Only a response without "error" is cached, and nothing happens
     * without network.
     */
    private void fetchShareTemplates() {
        if(NetworkUtils.isNetworkAvailable(this)){
            String url = ApiUrls.getGachaInfoUrl(GachaActivity.this
                    ,String.valueOf(gacha.getID()));
            new OkHttpRequest.Builder()
                    .url(url)
                    .get(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("error")) {
                                    ToastUtils.showToast(GachaActivity.this
                                            , jsonObject.getString("error"));
                                } else {
                                    // A reply without "templateList" throws JSONException, which
                                    // is caught below, so nothing is sorted or cached.
                                    JSONArray templateList = jsonObject.getJSONArray("templateList");
                                    ArrayList<GachaShare> shares = new ArrayList<>();
                                    for (int i = 0; i < templateList.length(); i++) {
                                        JSONObject object = templateList.getJSONObject(i);
                                        // Each element is turned back into a string so that Gson
                                        // can map it onto GachaShare.
                                        GachaShare share = getGson().fromJson(object.toString(), GachaShare.class);
                                        shares.add(share);
                                    }
                                    // The lists are sorted before caching, so sharing works right
                                    // away. The rotation indices are not reset here.
                                    sortShares(shares);
                                    SharedPreferences.Editor shareEditor = shareStore.edit();
                                    shareEditor.putString("template" + gacha.getID(),
                                            getGson().toJson(shares));
                                    // The fetch time written here is what loadShareTemplates
                                    // compares against the 30-minute window.
                                    shareEditor.putLong("lastUpdateTime"
                                            + gacha.getID(), System.currentTimeMillis());
                                    shareEditor.apply();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Binds the views and listeners, builds the share helper and the result dialog, renders the
     * header, and shows the rules once per install. It needs displayMetrics and the share lists to
     * exist first.
     */
    private void initViews() {
        // The info icon reopens the rules dialog at any time.
        findViewById(R.id.iv_gacha_info).setOnClickListener(view -> {
            ruleDialog = LoginHelper.showRuleDialog(GachaActivity.this,
                    "http://www.gacha-rules.example/bundles/webappindex/gachaRule.html");
        });
        coinsPlusLayout = (LinearLayout) findViewById(R.id.ll_gacha_coinsplus);
        plusOneText = (TextView) findViewById(R.id.tv_like_plusone);

        shareHelper = new ShareHelper(this);
        shareHelper.setOnShareListener(new ShareHelper.OnShareListener() {
            @Override
            public void onQzoneClick() {
                shareToQzone();
            }

            @Override
            public void onWechatClick() {
                shareToWechat();
            }

            @Override
            public void onWechatFriendClick() {
            }

            @Override
            public void onWeiboClick() {
                shareToWeibo();
            }
        });

        myGachaImage = (ImageView) findViewById(R.id.iv_my_gacha);
        // Opens MyGachaActivity with the current gacha parcelled into the intent.
        myGachaImage.setOnClickListener(view -> {
            Intent intent = new Intent(this, MyGachaActivity.class);
            intent.putExtra("gacha", gacha);
            startActivity(intent);
        });
        leftCountText = (TextView) findViewById(R.id.tv_left_count);
        coinLayout = (FlowLayout) findViewById(R.id.flowlayout);

        gachaButton = (ImageView) findViewById(R.id.iv_gacha_button);
        gachaButton.setOnClickListener(view -> onGachaButtonClick());

        gachaBall = (ImageView) findViewById(R.id.iv_gacha_ball);

        ballLayout = (LinearLayout) findViewById(R.id.ll_gacha_ball);
        ballUp = (ImageView) findViewById(R.id.iv_ball_up);
        // The upper half pivots on its left edge 45dp from its top.
        ballUp.setPivotX(0f);
        ballUp.setPivotY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, displayMetrics));
        ballDown = (ImageView) findViewById(R.id.iv_ball_down);
        // The lower half pivots on its top-left corner. Together with the upper pivot, this lets
        // the opposite rotations in playResultAnimation swing the two halves apart around the left
        // side.
        ballDown.setPivotX(0f);
        ballDown.setPivotY(0f);

        resultDialog = new Dialog(this, R.style.MyDialogStyle);
        resultDialog.setContentView(R.layout.layout_gacha_result_dialog);
        resultDialog.setCancelable(false);
        resultImage = (ImageView) resultDialog.findViewById(R.id.iv_gacha_result);
        // When no draws are left, type 0 opens the share panel and other types only show a toast.
        // Otherwise the button draws again. The dialog closes in every case.
        resultDialog.findViewById(R.id.bt_again).setOnClickListener(view -> {
            if (gachaLeft == 0) {
                // share
                if (gacha.getType() == 0) {
                    shareHelper.openShare();
                } else {
                    ToastUtils.showToast(GachaActivity.this,"抽奖次数用完咯");
                }
            } else {
                // gacha again
                onGachaButtonClick();
                // Redraws with the count known now. The new draw's reply redraws again once it
                // arrives.
                updateCoinCount();
            }
            resultDialog.dismiss();
        });
        resultDialog.findViewById(R.id.bt_confirm).setOnClickListener(view -> {
            // show my gacha
            resultDialog.dismiss();
            Intent intent = new Intent(this, MyGachaActivity.class);
            intent.putExtra("gacha", gacha);
            startActivity(intent);
        });

        refreshHeader();

        // The "isFirstInGacha" flag in the "config" preferences makes the rules pop up
        // automatically only on the first visit. After that the flag is written false.
        SharedPreferences config = getSharedPreferences("config", Context.MODE_PRIVATE);
        if (config.getBoolean("isFirstInGacha", true)){
            ruleDialog = LoginHelper.showRuleDialog(this,
                    "http://www.gacha-rules.example/bundles/webappindex/gachaRule.html");
            config.edit().putBoolean("isFirstInGacha", false).apply();
        }

    }

    /**
     * Fills in the name and the remaining time, then takes the award and the draw count from
     * MyGacha. The view lookups come before the null check, but nothing is set when the gacha is
     * null.
     */
    private void refreshHeader() {
        TextView nameText = (TextView) findViewById(R.id.tv_gacha_name);
        TextView timeText = (TextView) findViewById(R.id.tv_gacha_left_time);
        if (gacha == null) {
            return;
        }
        nameText.setText(gacha.getName());
        timeText.setText(gacha.getAndroidLeftTime());
        MyGacha myGacha = gacha.getMyGacha();
        // Without a MyGacha, the header image and the coin row keep whatever they showed before.
        if (myGacha == null) {
            return;
        }
        myAward = myGacha.getAward();
        gachaLeft = myGacha.getGachaLeft();
        // The header shows the won award's image when there is one, and otherwise the gacha cover.
        if (myAward != null) {
            Glide.with(GachaActivity.this)
                    .load(myAward.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(myGachaImage);
        } else {
            Glide.with(GachaActivity.this)
                    .load(gacha.getCover())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(myGachaImage);
        }
        updateCoinCount();
    }

    /**
     * Reports a completed share for channel 1, 2 or 3 (the same numbers as the template types).
     * The reply is a MyGacha whose award is shown exactly like a draw result.
     */
    void shareGacha(int shareType){
        if (!NetworkUtils.isNetworkAvailable(this)){
            ToastUtils.showToast(this, R.string.no_net_connection);
            return;
        }
        String url = ApiUrls.getApiUrl(this, "/share/gacha/" +
                gacha.getID(), false);
        ProgressDialog dialog = DialogUtils.createProgressDialog(this, null);
        // The progress dialog is shown only while the activity is not finishing, and both
        // callbacks dismiss it only if it is showing.
        if (!isFinishing()){
            dialog.show();
        }
        new OkHttpRequest.Builder()
                .url(url)
                .addParams("type", String.valueOf(shareType))
                .post(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("error")) {
                                ToastUtils.showToast(GachaActivity.this,
                                        jsonObject.getString("error"));
                            } else {
                                // The whole reply is parsed as a MyGacha.
                                MyGacha myGacha = getGson().fromJson(response, MyGacha.class);
                                myAward = myGacha.getAward();
                                gachaLeft = myGacha.getGachaLeft();
                                // Without an award, the method shows a toast and returns before
                                // the coins, the animation and the dialog.
                                if (myAward == null) {
                                    ToastUtils.showToast(GachaActivity.this,
                                            "获取奖品失败，请到我的抽盒查看");
                                    return;
                                }
                                updateCoinCount();
                                playResultAnimation();
                                resultDialog.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Fades the badge from opaque to clear while moving it 100 px up from ballStartY over 2
     * seconds. With ballStartY 600, the badge moves from y 600 to y 500.
     */
    void showPlusAnimation(int plus){
        plusOneText.setText("+ " + plus);
        coinsPlusLayout.setAlpha(1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(coinsPlusLayout, "alpha",
                1f, 0f);
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(coinsPlusLayout, "y",
                ballStartY, ballStartY - 100);
        AnimatorSet plusAnimatorSet = new AnimatorSet();
        plusAnimatorSet.setDuration(2000);
        plusAnimatorSet.playTogether(alphaAnimator, translateAnimator);
        plusAnimatorSet.start();
    }

    /**
     * Checks in this order: login, network, share for type 0 with no draws left, GachaDrawer
     * exchange for type 1 with no draws left, a toast while a draw is in flight, and otherwise a
     * draw. The button's clickable flag works as the in-flight lock.
     */
    final void onGachaButtonClick() {
        if (!checkLoggedIn()) {
            return;
        }
        if(NetworkUtils.isNetworkAvailable(this)){
            // shareAvailable and exchangeAvailable come only from updateCoinCount, so they reflect
            // the last rendered count.
            if (gacha.getType() == 0 && shareAvailable) {
                shareHelper.openShare();
            } else if (gacha.getType() == 1 && exchangeAvailable) {
                if (gachaDrawer == null){
                    gachaDrawer = new GachaDrawer(this, gacha.getID(), this);
                }
                gachaDrawer.draw(points);
                gachaDrawer.show();
            } else if (!gachaButton.isClickable()) {
                ToastUtils.showToast(this, R.string.gacha_ing);
            } else {
                // Clearing the flag blocks a second draw until either requestGacha callback
                // restores it. The 1.6-second swing to 90° and back runs alongside the request.
                gachaButton.setClickable(false);
                ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(gachaButton,
                        "rotation", 0f, 90f, 0f);
                translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                translateAnimator.setDuration(1600);
                translateAnimator.start();
                requestGacha();
            }
        }else{
            ToastUtils.showToast(this, R.string.no_net_connection);
        }
    }

    /**
     * POSTs settype=gacha to this gacha's endpoint. On success it updates the award and the count
     * and then shows the result the same way shareGacha does.
     */
    private void requestGacha() {
        String url = ApiUrls.getApiUrl(this, "/gacha/" +
                gacha.getID(), false);
        new OkHttpRequest.Builder()
                .url(url)
                .addParams("settype", "gacha")
                .post(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks re-enable the button first, so a failure, an error reply
                        // or bad JSON still releases the lock.
                        gachaButton.setClickable(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        gachaButton.setClickable(true);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("error")) {
                                ToastUtils.showToast(GachaActivity.this,
                                        jsonObject.getString("error"));
                                return;
                            }
                            MyGacha myGacha = getGson().fromJson(response, MyGacha.class);
                            myAward = myGacha.getAward();
                            gachaLeft = myGacha.getGachaLeft();
                            if (myAward == null) {
                                ToastUtils.showToast(GachaActivity.this,
                                        "获取奖品失败，请到我的抽盒查看");
                                return;
                            }
                            updateCoinCount();
                            playResultAnimation();
                            resultDialog.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }



    /**
     * Each flag is written only for its own gacha type, so the flag of the other type stays false.
     */
    boolean shareAvailable;
    boolean exchangeAvailable;
    /**
     * Chooses the button image from gachaLeft and the gacha type, writes the count label and
     * rebuilds one coin per remaining draw. With gachaLeft 3, three coins appear, the draw image
     * shows and the flag of the current type is false. A count of 0 or less shows no coins and
     * switches the button to share (type 0) or exchange (other types).
     */
    final void updateCoinCount() {
        if (gachaLeft <= 0){
            if (gacha.getType() == 0){
                gachaButton.setImageResource(R.drawable.button_gacha_share);
                shareAvailable = true;
            }else{
                gachaButton.setImageResource(R.drawable.button_gacha_exchange);
                exchangeAvailable = true;
            }
        }else{
            gachaButton.setImageResource(R.drawable.button_gacha);
            if (gacha.getType() == 0){
                shareAvailable = false;
            }else{
                exchangeAvailable = false;
            }
        }
        leftCountText.setText("剩余" + gachaLeft + "次");
        // Old coins are removed first, so repeated calls do not stack coins.
        coinLayout.removeAllViews();
        for (int i = 0; i < gachaLeft; i++) {
            ImageView coinImage = new ImageView(this);
            ViewGroup.MarginLayoutParams params = new
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            coinImage.setImageResource(R.drawable.gacha_coin);
            coinLayout.addView(coinImage, params);
        }
    }

    /**
     * Loads the award image into the dialog, then chains three one-second stages. First the ball
     * drops 80dp with a bounce and snaps back. Then the ball layout moves to the computed y while
     * rotating to -90°. Finally the halves rotate apart. When the chain ends, the layout returns
     * to its starting y and to 0°.
     */
    final void playResultAnimation() {
        if (myAward != null) {
            Glide.with(this)
                    .load(myAward.getImg() == null ? "" : myAward.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(resultImage);
        }
        // The ball's starting offset is captured here so that the drop's end listener can snap it
        // back.
        float startY = gachaBall.getTranslationY();
        // The layout's starting y is captured before anything moves, so the return animation has a
        // target.
        final float layoutStartY = ballLayout.getY();
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(gachaBall, "translationY", startY,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, displayMetrics));
        rotateAnimator.setInterpolator(new BounceInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                gachaBall.setTranslationY(startY);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The target is worked out in dp and then converted. On a 1920 px screen with density 3,
        // the height is 640dp and (640 - 48 - 200) / 2 gives 196dp.
        float topY = (displayMetrics.heightPixels / displayMetrics.density
                - 48 - 200f) / 2;
        ObjectAnimator showYAnimator = ObjectAnimator.ofFloat(ballLayout, "y",
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topY, displayMetrics));
        showYAnimator.setDuration(1000);
        ObjectAnimator showRotateAnimator = ObjectAnimator.ofFloat(ballLayout, "rotation",
                -90f);
        showRotateAnimator.setDuration(1000);

        AnimatorSet rotateAndTranslate = new AnimatorSet();
        // The move and the -90° rotation start together, but only after the bounce drop has ended.
        rotateAndTranslate.play(showYAnimator).with(showRotateAnimator).after(rotateAnimator);

        // The explicit 0 start values make each run open the halves from closed, although the
        // halves keep their open angles after the previous run.
        ObjectAnimator rotateUpAnimator = ObjectAnimator.ofFloat(ballUp, "rotation",
                0f, -45f);
        rotateUpAnimator.setDuration(1000);
        ObjectAnimator rotateDownAnimator = ObjectAnimator.ofFloat(ballDown, "rotation",
                0f, 45f);
        rotateDownAnimator.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        // The halves open only after the move and rotation stage, which itself waits for the drop,
        // so the three stages run one after another.
        animatorSet.play(rotateUpAnimator).with(rotateDownAnimator).after(rotateAndTranslate);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Brings the layout back to the y captured before the chain and straightens its
                // rotation over one second.
                ObjectAnimator showYAnimator = ObjectAnimator.ofFloat(ballLayout, "y", layoutStartY);
                showYAnimator.setDuration(1000);
                ObjectAnimator showRotateAnimator = ObjectAnimator.ofFloat(ballLayout, "rotation",
                        0f);
                showRotateAnimator.setDuration(1000);
                AnimatorSet set = new AnimatorSet();
                set.play(showYAnimator).with(showRotateAnimator);
                set.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    /**
     * Requires both a non-empty token and the logged-in flag. Otherwise it opens RegisterActivity
     * with type 2 and returns false, so the caller stops.
     */
    private boolean checkLoggedIn() {
        if (TextUtils.isEmpty(UserSession.getInstance().getUserToken(this)) ||
                !UserSession.getInstance().isLoggedIn(this)) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The badge's y at the first window focus, when layout has run. It is 0 before that.
     */
    private float ballStartY;

    /**
     * Picks the template at qzoneIndex modulo the list size, so a saved index larger than a
     * shrunken list still works: index 7 with 3 templates gives template 1. On success, the index
     * advances and shareGacha(3) reports the share.
     */
    final void shareToQzone() {
        if (typeThreeShares.size() == 0) {
            Toast.makeText(this, R.string.no_usable_share_template, Toast.LENGTH_SHORT).show();
        } else {
            // Templates may contain the placeholders {user.ID}, {user.nickName}, {gacha.ID},
            // {gacha.title}, {gacha.topAward} and {gacha.myAward}, and the lines below replace
            // them.
            GachaShare share = typeThreeShares.get(qzoneIndex % typeThreeShares.size());
            String c = share.getContent();
            String link = share.getLink();
            String img = share.getImg();
            String content = c.replace("{user.ID}", "" +
                    UserSession.getInstance().getUserId(this))
                    .replace("{user.nickName}",
                            UserSession.getInstance().getNickName(this))
                    .replace("{gacha.ID}", "" + gacha.getID())
                    .replace("{gacha.title}", gacha.getName())
                    .replace("{gacha.topAward}", topAwardName == null ? "" : topAwardName);
            // Before the user holds any award, {gacha.myAward} stays in the text unchanged.
            if (myAward != null) {
                content = content.replace("{gacha.myAward}", myAward.getName());
            }
            shareHelper.shareToQzone(content, link, img, new ShareHelper.OnShareToQzoneListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Toast.makeText(GachaActivity.this,
                            errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(Object o) {
                    Toast.makeText(GachaActivity.this,
                            "扭蛋成功，快去我的轻客里查看吧", Toast.LENGTH_SHORT).show();
                    // Advances only after a completed share and wraps at the list size. onStop
                    // saves the new value.
                    qzoneIndex = (qzoneIndex + 1) % typeThreeShares.size();
                    shareGacha(3);
                }
            });
        }
    }

    /**
     * Follows the same template rotation and placeholder rules as shareToQzone, using the type 1
     * list and weiboIndex. No link is passed, and a completed share reports channel 1.
     */
    final void shareToWeibo() {
        if (typeOneShares.size() == 0) {
            Toast.makeText(this, R.string.no_usable_share_template, Toast.LENGTH_SHORT).show();
        } else {
            GachaShare share = typeOneShares.get(weiboIndex % typeOneShares.size());
            String c = share.getContent();
            String img = share.getImg();
            String content = c.replace("{user.ID}", "" +
                    UserSession.getInstance().getUserId(this))
                    .replace("{user.nickName}",
                            UserSession.getInstance().getNickName(this))
                    .replace("{gacha.ID}", "" + gacha.getID())
                    .replace("{gacha.title}", gacha.getName())
                    .replace("{gacha.topAward}", topAwardName == null ? "" : topAwardName);
            if (myAward != null) {
                content = content.replace("{gacha.myAward}", myAward.getName());
            }
            shareHelper.shareToWeibo(content, img, new ShareHelper.OnShareToWeiboListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Toast.makeText(GachaActivity.this,
                            errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(Object o) {
                    Toast.makeText(GachaActivity.this,
                            "扭蛋成功，快去我的轻客里查看吧", Toast.LENGTH_SHORT).show();
                    weiboIndex = (weiboIndex + 1) % typeOneShares.size();
                    shareGacha(1);
                }
            });
        }
    }

    /**
     * Follows the same rules using the type 2 list and wechatIndex, and a completed share reports
     * channel 2.
     */
    final void shareToWechat() {
        if (typeTwoShares.size() == 0) {
            Toast.makeText(this, R.string.no_usable_share_template, Toast.LENGTH_SHORT).show();
        } else {
            GachaShare share = typeTwoShares.get(wechatIndex % typeTwoShares.size());
            String c = share.getContent();
            String link = share.getLink();
            String img = share.getImg();
            String content = c.replace("{user.ID}", "" +
                    UserSession.getInstance().getUserId(this))
                    .replace("{user.nickName}",
                            UserSession.getInstance().getNickName(this))
                    .replace("{gacha.ID}", "" + gacha.getID())
                    .replace("{gacha.title}", gacha.getName())
                    .replace("{gacha.topAward}", topAwardName == null ? "" : topAwardName);
            if (myAward != null) {
                content = content.replace("{gacha.myAward}", myAward.getName());
            }
            shareHelper.shareToWechat(content, link, img, new ShareHelper.OnShareToWeiboListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    Toast.makeText(GachaActivity.this,
                            errorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(Object o) {
                    Toast.makeText(GachaActivity.this,
                            "扭蛋成功，快去我的轻客里查看吧", Toast.LENGTH_SHORT).show();
                    wechatIndex = (wechatIndex + 1) % typeTwoShares.size();
                    shareGacha(2);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gacha;
    }



    /**
     * Parses the whole response into gacha, then reruns prepareGacha and refreshHeader, which
     * return early while gacha is null.
     */
    @Override
    protected synchronized void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        gacha = getGson().fromJson(jsonObject.toString(), Gacha.class);
        prepareGacha();
        refreshHeader();
    }

    /**
     * Order matters: gacha, displayMetrics, shareStore and the three share lists must exist before
     * prepareGacha and initViews read them.
     */
    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.gacha);
        // The back arrow returns the same result as onBackPressed. It echoes the caller's
        // "position" extra (-1 if absent) with the current gachaLeft, so the caller can update
        // that entry.
        setLeftButton(R.drawable.back, view -> {
            Intent intent = new Intent();
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            intent.putExtra("gachaLeft", gachaLeft);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        // The extra is null when the caller sent only an "id".
        gacha = getIntent().getParcelableExtra("gacha");
        displayMetrics = getResources().getDisplayMetrics();
        shareStore = getSharedPreferences("GachaShare", Context.MODE_PRIVATE);

        typeOneShares = new ArrayList<>();
        typeTwoShares = new ArrayList<>();
        typeThreeShares = new ArrayList<>();
        prepareGacha();
        initViews();
        loaded3 = true;
        // The balance is requested on every creation, after the views exist.
        loadPoints();
    }

    /**
     * Returns a URL only when no gacha came with the intent and an "id" extra is present. For id
     * 12, the path is "/gacha/12". In every other case it returns null.
     */
    @Override
    public String getUrl() {
        if (gacha == null) {
            int id = getIntent().getIntExtra("id", -1);
            if (id != -1) {
                return ApiUrls.getApiUrl(GachaActivity.this,
                        "/gacha/" + id, false);
            }
        }
        return null;
    }

    /**
     * Sets the same result as the toolbar back arrow before finishing.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("position", getIntent().getIntExtra("position", -1));
        intent.putExtra("gachaLeft", gachaLeft);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on every resume, including the return from MyGachaActivity or from the register screen.
     * It scans the user's gacha list and adopts the entry whose award belongs to this gacha.
     */
    private void fetchUserGachaInfo() {
        if(NetworkUtils.isNetworkAvailable(this)) {
            String url = ApiUrls.getUserGachaInfoUrl(GachaActivity.this,
                    "" + UserSession.getInstance().getUserId(this));
            new OkHttpRequest.Builder()
                    .url(url)
                    .get(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("error")) {
                                    ToastUtils.showToast(GachaActivity.this
                                            , jsonObject.getString("error"));
                                } else {
                                    JSONArray result = jsonObject.getJSONArray("gachaList");
                                    for (int i = 0; i < result.length(); i++) {
                                        JSONObject item = result.getJSONObject(i);
                                        MyGacha myGacha = getGson().fromJson(item.toString(),
                                                MyGacha.class);
                                        GachaAward goal = myGacha.getAward();
                                        // Entries without an award are skipped, so a gacha the
                                        // user has no award for yet keeps its current count.
                                        if (goal != null && gacha != null && gacha.getID() == goal.getGachaId()) {
                                            myAward = goal;
                                            gachaLeft = myGacha.getGachaLeft();
                                            updateCoinCount();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchUserGachaInfo();
    }

    /**
     * Saves the three rotation indices under this gacha's id. commit writes them synchronously
     * before the method returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (gacha != null) {
            SharedPreferences.Editor shareEditor = shareStore.edit();
            shareEditor.putInt("weiboIndex" + gacha.getID(), weiboIndex);
            shareEditor.putInt("wechatIndex" + gacha.getID(), wechatIndex);
            shareEditor.putInt("qzoneIndex" + gacha.getID(), qzoneIndex);
            shareEditor.commit();
        }

    }

    /**
     * The badge's position is read only on the first focus, when layout has placed the views.
     */
    private boolean firstWindowFocus = true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstWindowFocus) {
            ballStartY = coinsPlusLayout.getY();
            firstWindowFocus = false;
        }
    }
}
