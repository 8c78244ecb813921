/*
 * Lets the user change a birthday (month and day) and a constellation. initView reads the year,
 * birth text and constellation from the launch intent, shows them, and seeds the date picker from
 * them. Picker changes, back and submit go to BirthdayChangedListener, BirthdayBackClickListener
 * and BirthdaySubmitClickListener. saveBirthday and saveConstellation send PUT requests built from
 * the current year, birth and constellation fields, which are the state these helpers share, and
 * their results go to the matching callback classes.
 */
package com.evtemex.www.ui.activity;

import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SelectBirthdayActivity extends BaseActivity {


    @Bind(R.id.tv_birth) TextView mBirthTextView;
    @Bind(R.id.tv_constellation) TextView mConstellationTextView;
    @Bind(R.id.datepicker) DatePicker mDatePicker;

    int year;
    String birth;
    int constellation;


    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // 1-based like the month parsed from birth; decremented below for DatePicker
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // birth is expected as the month, "月", the day and "日". For example, "3月15日" splits into
        // "3" and "15日", which gives month 3 and day 15. Without exactly one "月" the current date
        // is kept, and a non-numeric part makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(birth)) {
            String[] array = birth.split("月");
            if (array.length == 2) {
                month = Integer.parseInt(array[0]);
                day = Integer.parseInt(array[1].split("日")[0]);
            }
        }
        // DatePicker months start at 0, so March (3) is passed as 2; the year comes from the
        // intent, not from the calendar.
        mDatePicker.init(year, month - 1, day, new BirthdayChangedListener(this));
    }
        
    final void saveBirthday() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // A missing userID extra yields -1, which is still passed to the URL builder.
            int userID = getIntent().getIntExtra("userID", -1);
            String url = ApiUrls.getUpdateBirthdayUrl(this, userID);

            Map<String, String> params = new HashMap<>();
            params.put("birthday", birth);
            params.put("birthYear", year + "");

            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .put(new BirthdaySaveCallback(this));
        }
        else {
            // When offline, no request is made and the error goes to handleError instead.
            handleError(-3, -1, null);
        }
    }
    final void saveConstellation() {
        int userID = getIntent().getIntExtra("userID", -1);
        String url = ApiUrls.getUpdateConstellationUrl(this, userID);

        Map<String, String> params = new HashMap<>();
        params.put("constellation", constellation + "");

        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .put(new ConstellationSaveCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_birthday;
    }

    @Override
    public void initView() {
        setTitleText("修改星座");
        setLeftButton(R.drawable.back, new BirthdayBackClickListener(this));
        setRightTextButton("提交", new BirthdaySubmitClickListener(this));

        // Defaults are year 1990, birth null and constellation 0, where 0 means none has been
        // chosen.
        year = getIntent().getIntExtra("year", 1990);
        birth = getIntent().getStringExtra("birth");
        constellation = getIntent().getIntExtra("constellation", 0);
        
        mBirthTextView.setText(birth == null ? "" : birth);
        // constellation is a 1-based index into R.array.constellation: 1 shows the first entry,
        // and 0 leaves the label empty.
        mConstellationTextView.setText(constellation == 0 ? "" : getResources().getStringArray(R.array.constellation)[constellation - 1]);
        
        initDatePicker();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keep paired with onResume, which passes the same page name string. TCAgent is only
        // called when tcAgentEnabled.
        MobclickAgent.onPageEnd("SelectBirthdayActivity");
        MobclickAgent.onPause(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SelectBirthdayActivity");
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
    }
}
