/*
 * Shows one event passed in the launching intent under the "bean" extra. The event's name becomes
 * the title, its HTML detail becomes scrollable text, and the bottom join bar appears only when
 * the event supports articles.
 */
package com.evtemex.www.ui.activity;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.bean.EventDetail;

/**
 * @方法说明: 事件详情
 */
public class EventInfoActivity extends BaseActivity {

    final int requestCode=123;

    @Bind(R.id.ll_bottom)
    View bottom;

    @Bind(R.id.ll_bottom_btn)
    Button btn_join;

    @Bind(R.id.tv_detail_content)
    TextView tv_detail_content;//文章

    @Override
    public void initView() {
        super.initView();
        // The "bean" extra is a precondition: without it eventDetail is null and the next line
        // throws.
        EventDetail eventDetail = getIntent().getParcelableExtra("bean");
        setTitleText(eventDetail.getName());

        setLeftButton(R.drawable.back, new EventInfoBackListener(this));
        // The movement method lets the TextView scroll long content by itself, with no ScrollView
        // around it.
        tv_detail_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_detail_content.setText(Html.fromHtml(eventDetail.getDetail()));

        if(eventDetail.isSupportArticle()){
            bottom.setVisibility(View.VISIBLE);
        }else{
            bottom.setVisibility(View.GONE);
        }

        btn_join.setOnClickListener(new EventJoinClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_detail1;
    }
}
