/*
 * Lets the user pick one of five report reasons and submit it for the target id passed in the
 * intent. The five row handlers share one pattern: clear the previously highlighted check image,
 * highlight their own and record a reason code from 1 to 5. report then checks that a reason is
 * chosen and the network is up, and posts the form while a progress dialog shows.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BaseActivity {

    @Bind(R.id.ad_check)
    ImageView adCheck;

    @Bind(R.id.politic_check)
    ImageView politicCheck;

    @Bind(R.id.unfriendly_check)
    ImageView unfriendlyCheck;

    @Bind(R.id.violation_check)
    ImageView violationCheck;

    @Bind(R.id.other_check)
    ImageView otherCheck;

    /**
     * Id of the reported item from the id extra, or 0 when the extra is absent.
     */
    private int reportTargetId;
    
    /**
     * The check image currently highlighted, or null before the first choice; it lets each handler
     * deselect the old one so only one shows as selected.
     */
    private ImageView selectedCheck;
    
    /**
     * 0 means no reason chosen yet; the handlers set 1 to 5 in row order from ad to other.
     */
    private int reportType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        super.initView();
        setLeftButton(R.drawable.back_small, new NavBackListener(this));
        setTitleText("举报原因");
        
        reportTargetId = getIntent().getIntExtra("id", 0);
    }

    @OnClick(R.id.ad)
    public void onAdClick() {
        if (selectedCheck != null) {
            selectedCheck.setSelected(false);
        }
        
        adCheck.setSelected(true);
        selectedCheck = adCheck;
        reportType = 1;
    }

    @OnClick(R.id.politic)
    public void onPoliticClick() {
        if (selectedCheck != null) {
            selectedCheck.setSelected(false);
        }
        
        politicCheck.setSelected(true);
        selectedCheck = politicCheck;
        reportType = 2;
    }

    @OnClick(R.id.unfriendly)
    public void onUnfriendlyClick() {
        if (selectedCheck != null) {
            selectedCheck.setSelected(false);
        }
        
        unfriendlyCheck.setSelected(true);
        selectedCheck = unfriendlyCheck;
        reportType = 3;
    }

    @OnClick(R.id.violation)
    public void onViolationClick() {
        if (selectedCheck != null) {
            selectedCheck.setSelected(false);
        }
        
        violationCheck.setSelected(true);
        selectedCheck = violationCheck;
        reportType = 4;
    }

    @OnClick(R.id.other)
    public void onOtherClick() {
        if (selectedCheck != null) {
            selectedCheck.setSelected(false);
        }
        
        otherCheck.setSelected(true);
        selectedCheck = otherCheck;
        reportType = 5;
    }

    @OnClick(R.id.button_report)
    public void report() {
        // Validation runs in this order, so a missing reason is reported even when offline.
        if (reportType == 0) {
            ToastUtils.make(this, R.string.plz_choose_report_reason)
            .show();
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(ReportActivity.this)) {
            ToastUtils.make(this, R.string.no_net_connection)
                    .show();
            return;
        }
        
        String url = ApiUrls.reportUrl(this, reportTargetId);
        Map<String, String> params = new HashMap<String, String>();
        // targetType is always sent as 1, and the target id goes both into the URL builder and
        // into the form.
        params.put("targetType", String.valueOf(1));
        params.put("targetID", String.valueOf(reportTargetId));
        params.put("type", String.valueOf(reportType));
        
        // The dialog is passed to ReportCallback together with this activity.
        ProgressDialog dialog = DialogUtils.showProgressDialog(ReportActivity.this, "正在操作,请稍后...");
        new OkHttpRequest.Builder().url(url)
            .params(params).post(new ReportCallback(this, dialog));
        
    }
}
