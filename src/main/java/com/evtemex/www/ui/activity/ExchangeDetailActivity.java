/*
 * Shows one points-exchange prize and lets the user redeem it. initView reads the prize id from
 * the "ID" extra, and getUrl turns it into "/pointsAward/<id>". onSuccess fills in the name,
 * points, stock and description, then turns the prize photos into auto-scrolling slides. The
 * exchange button first asks for confirmation; exchangePrize then posts the id to the prize URL.
 */
package com.evtemex.www.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.PrizeItem;
import com.evtemex.www.util.NetworkUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @方法说明: 积分兑换详情界面
 */
public class ExchangeDetailActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener {
    /**
     * Holds 0 when the intent carries no "ID" extra.
     */
    private int prizeId;
    private ArrayList<String> photoUrls=new ArrayList<>();
    @Bind(R.id.tv_exdetail_name) TextView tv_name;
    @Bind(R.id.tv_exdetail_score) TextView tv_score;
    @Bind(R.id.tv_rule)
    TextView tv_rule;
    @Bind(R.id.tv_stock_num) TextView tv_stocknum;
    @Bind(R.id.recycle_slider) InfiniteIndicatorLayout slider;
    @OnClick(R.id.tv_exdetail_getscore)
    public void displayScorerule(){
        startActivity(new Intent(this,EarnScoreActivity.class));
    }

    @OnClick(R.id.btn_exchange)
    public void exchange(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("兑换");
        builder.setMessage("确认兑换吗");
        builder.setPositiveButton("确认", new ExchangeConfirmListener(this));
        builder.setNegativeButton("取消", new ExchangeCancelListener(this));
        AlertDialog dialog=builder.create();
        dialog.show();
    }

    /**
     * Adds one CenterCrop slide per URL, in list order, showing the empty-photo drawable for empty
     * or failed images. Each slide stores its URL in its bundle under "extra". An empty list adds
     * no slides but still sets the indicator and starts scrolling.
     */
    private void addSlides(List<String> mUrlMaps) {
        for (String name : mUrlMaps) {
            final DefaultSliderView slide = new DefaultSliderView(this);
            slide
                    .image(name)
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .showImageResForEmpty(R.drawable.empty_photo)
                    .showImageResForError(R.drawable.empty_photo)
                    .setOnSliderClickListener(this);
            slide.getBundle().putString("extra", name);
            slider.addSlider(slide);
        }
        slider.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
        slider.startAutoScroll();
    }

    /**
     * Sends the exchange. With no network, the shared error path gets code -3 and no request
     * is sent.
     */
    final void exchangePrize() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        }else {
            Map<String,String> params=new HashMap<>();
            // The id goes both into the POST body as a string (prizeId 7 becomes "7") and into the
            // URL built by prizeDetailUrl.
            params.put("id",""+prizeId);
            String url= ApiUrls.prizeDetailUrl(this, prizeId);
            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .post(new PrizeRequestCallback(this));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected synchronized void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        // Converts the JSONObject to its string form so Gson can map it onto PrizeItem.
        PrizeItem item = getGson().fromJson(jsonObject.toString(), PrizeItem.class);
        tv_name.setText(item.getName());
        // Prefixing a string literal turns these values into String arguments, so an int is not
        // taken by setText as a string resource id.
        tv_score.setText(""+item.getNeedPoints());
        tv_stocknum.setText(""+item.getStock());
        tv_rule.setText(item.getDescription());
        // Copies each photo's src in array order; a prize with no photos adds no URLs.
        for (int i=0;i<item.getPhotos().length;i++){
            photoUrls.add(item.getPhotos()[i].getSrc());
        }
        addSlides(photoUrls);

    }

    @Override
    public void initView() {
        // prizeId is only set here, so getUrl and exchangePrize give a usable URL only after
        // initView.
        setTitleText("积分兑换");
        setLeftButton(R.drawable.back, new ExchangeDetailBackListener(this));
        // Once auto scroll starts, slides advance every 5000 ms, which is every 5 seconds.
        slider.setInterval(5000);
        slider.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
        Intent i = getIntent();
        prizeId = i.getIntExtra("ID", 0);

    }

    @Override
    public String getUrl() {
        return ApiUrls.buildUrl(this, "/pointsAward/" + prizeId, false);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }



    @Override
    protected void onResume() {
        super.onResume();
        slider.startAutoScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        slider.stopAutoScroll();
    }

}
