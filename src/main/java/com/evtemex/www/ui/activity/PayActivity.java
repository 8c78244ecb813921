/*
 * Checkout screen for an auction item. initView picks WeChat as the default method and reads the
 * auction id, and getUrl names the auction detail address from that id. onSuccess reads a JSON
 * reply's data object into the item image, title and price, and enables the pay button only when
 * that succeeds. onResume fetches the user's detail again each time the screen comes to the front.
 * pay posts an order to the auction pay URL with the receiver fields from userInfo and the shown
 * price, using paytype 1 or 2 according to payType.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.Auction;
import com.evtemex.www.bean.UserBaseInfo;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.config.PayKeys;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.RsaUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.UserSession;

import java.util.HashMap;
import java.util.Map;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONObject;

public class PayActivity extends BaseActivity {

    /**
     * Receives what-codes 6 and 8 from showContent around the WeChat order request.
     */
    Handler handler = new MessageHandler(this);
    @Bind(R.id.btn_pay)
    Button btn_wx;
    @Bind(R.id.check_wx_choice)
    CheckBox wxcheck;
    @Bind(R.id.check_zfb_choice)
    CheckBox zfbcheck;

    IWXAPI wxApi;

    /**
     * 1 selects the WeChat order path and 2 selects the Alipay one; pay ignores any other value.
     * initView sets it to 1.
     */
    private int payType;

    private final UserSession userManager = UserSession
            .getInstance();

    @Bind(R.id.img_prize)
    ImageView img_prize;

    @Bind(R.id.tv_prize_name)
    TextView prize_name;

    @Bind(R.id.tv_money)
    TextView tv_money;

    @Bind(R.id.tv_total_price)
    TextView tv_total;

    @Bind(R.id.tv_username)
    TextView tv_username;

    @Bind(R.id.tv_userphone)
    TextView tv_userphone;

    @Bind(R.id.tv_address)
    TextView tv_address;

    /**
     * Passed as extras to AddressActivity by edit().
     */
    String receiverName;
    String receiverPhone;
    String detailAddress;
    String provinceId;
    String provinceName;
    String cityId;
    String cityName;
    String areaId;
    String areaName;

    private int auctionId;

    /**
     * Supplies the name, phone and address for both order requests, so it must be set before pay
     * is clicked.
     */
    UserBaseInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }


    /**
     * Fetches the current user's detail by the session's user id, with an empty parameter map, and
     * hands the reply to AddressCallback. When offline it calls handleError(-3, -1, null) instead.
     */
    private void showLoading() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {

            final HashMap<String, String> params = new HashMap<>();

            String url = ApiUrls.userDetailUrl(this,
                    userManager.getUserId(this));

            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .get(new AddressCallback(this));
        }
    }


    /**
     * Signs content through RsaUtils with the key held in PayKeys, and returns the signature
     * unchanged.
     */
    public String rsaSign(String content) {
        String sign = RsaUtils.sign(content, PayKeys.RSA_PRIVATE);
        return sign;
    }

    /**
     * 创建要进行支付请求的订单
     *
     * @param subject    商品名
     * @param body       商品描述
     * @param totalPrice 价格
     * @param tradeNo    订单号
     * @return 支付宝订单信息
     */
    public String buildAlipayOrderInfo(String subject, String body,
                                       String totalPrice, String tradeNo) {
        // 合作商号
        String orderInfo = new StringBuilder().append("partner=\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"")
                // 签约支付宝账号或卖家收款支付宝帐户
                .append("&seller_id=\"" + "seller@shop.example" + "\"").toString();
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=\"" + tradeNo + "\"";
        // 商品名称
        orderInfo += "&subject=\"" + subject + "\"";
        // 商品详情
        orderInfo += "&body=\"" + body + "\"";
        // 商品金额
        orderInfo += "&total_fee=\"" + totalPrice + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=\"" + ApiUrls.getBaseUrl() + "/api/3/pay/alipaynotify" + "\"";
        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay" + "\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8" + "\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";
        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each value is wrapped in double quotes and joined with &. For example, tradeNo "1001"
        // and totalPrice "9.90" add &out_trade_no="1001" and &total_fee="9.90" after the partner
        // and seller pairs.
        return orderInfo;
    }


    /**
     * Fills the item card from the reply's data object. Any failure disables pay and shows a
     * toast, including a missing data key or an empty image array read at index 0. Pay therefore
     * stays usable only after a complete load.
     */
    @Override
    protected synchronized void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            JSONObject data = response.getJSONObject("data");

            Auction auction = getGson().fromJson(data.toString(), Auction.class);

            Glide.with(this)
                    .load(auction.getImgs()[0])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new RoundedCornersTransformation(this, 10, 0))
                    .into(img_prize);

            prize_name.setText(auction.getTitle());

            tv_money.setText(auction.getNewPrice() + "");
            // The total copies the displayed price text, so the two always match, and payprice
            // later sends this same text.
            tv_total.setText(tv_money.getText().toString());
            btn_wx.setEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
            btn_wx.setEnabled(false);
            Toast.makeText(this, "商品信息加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a WeChat order (paytype 1) for auctionId. The address is province, city, area and
     * street joined with no separator, and postcode is sent empty.
     */
    private void showContent() {
        if (!NetworkUtils.isNetworkAvailable(this)) {

            handleError(-3, -1, null);

        } else {

            String url = ApiUrls.auctionPayUrl(this, auctionId);

            Map<String, String> params = new HashMap<>();
            params.put("userName", userInfo.getName());
            params.put("telcode", userInfo.getPhone());
            params.put("address", userInfo.getProvice() + userInfo.getCity() + userInfo.getArea()
                    + userInfo.getAddress());
            params.put("postcode", "");
            params.put("payprice", tv_money.getText().toString());
            params.put("paytype", 1 + "");

            // Message 6 is sent before the request and message 8 right after the request is
            // issued.
            handler.sendEmptyMessage(6);

            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .post(new WxPayCallback(this));

            handler.sendEmptyMessage(8);
        }
    }

    /**
     * Sends the same order fields as showContent, but with paytype 2, ZfbPayCallback as the reply
     * handler and no handler messages.
     */
    private void showError() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            String url = ApiUrls.auctionPayUrl(this, auctionId);

            Map<String, String> params = new HashMap<>();
            params.put("userName", userInfo.getName());
            params.put("telcode", userInfo.getPhone());
            params.put("address", userInfo.getProvice() + userInfo.getCity() + userInfo.getArea()
                    + userInfo.getAddress());
            params.put("postcode", "");
            params.put("payprice", tv_money.getText().toString());
            params.put("paytype", 2 + "");

            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .post(new ZfbPayCallback(this));
        }
    }

    @Override
    public void initView() {
        // The app id is registered with the WeChat client before any pay request can use wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxcheck.setChecked(true);
        payType = 1;

        // Reads the uppercase "ID" extra, which is 0 when absent; getUrl and both order paths use
        // it.
        auctionId = getIntent().getIntExtra("ID", 0);

        setTitleText("在线支付");
        setLeftButton(R.drawable.back, new CloseScreenListener(this));
    }

    @Override
    public String getUrl() {
        return ApiUrls.buildUrl(this, "/auction/mydetail/" + auctionId, false);
    }

    public String initLayout() {
        // Returns the sign-type pair in the same quoted key="value" form that buildAlipayOrderInfo
        // uses.
        return "sign_type=\"RSA\"";
    }

    @OnClick(R.id.iv_edit)
    public void edit() {
        Intent intent = new Intent(this, AddressActivity.class);
        intent.putExtra("name", receiverName);
        intent.putExtra("phone", receiverPhone);
        intent.putExtra("address", detailAddress);
        intent.putExtra("province", provinceName);
        intent.putExtra("city", cityName);
        intent.putExtra("area", areaName);
        intent.putExtra("pid", provinceId);
        intent.putExtra("cid", cityId);
        intent.putExtra("aid", areaId);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after returning from AddressActivity, so address changes
        // made there are fetched again.
        showLoading();
    }

    @OnClick(R.id.btn_pay)
    public void pay() {
        // Dispatches on payType; values other than 1 and 2 send nothing.
        if (payType == 1) {
            showContent();
        } else if (payType == 2) {
            showError();
        }
    }

    /**
     * Each row checks its own box and unchecks the other. This keeps exactly one method selected,
     * with payType matching it.
     */
    @OnClick(R.id.rl_wxpay)
    public void setwxPay() {
        wxcheck.setChecked(true);
        zfbcheck.setChecked(false);
        payType = 1;
    }

    @OnClick(R.id.rl_zfbpay)
    public void setzfbPay() {
        wxcheck.setChecked(false);
        zfbcheck.setChecked(true);
        payType = 2;
    }
}
