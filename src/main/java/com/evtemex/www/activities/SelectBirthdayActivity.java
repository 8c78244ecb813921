/*
 * Lets the user pick a birthday month and day and shows the matching constellation, then saves
 * either value to the server. The "birth" and "constellation" extras seed the two text views. The
 * birthday text, in the form "5月20日", also seeds the DatePicker; with no usable text the picker
 * starts on today's date. The title bar's left and right buttons and the date-change listener are
 * separate objects that hold this activity, and they reach the package-visible birthday and
 * constellation fields. saveBirthday and saveConstellation each show a progress dialog and pass it
 * to their reply handler.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.views.TitleBar;

import java.util.Calendar;

public class SelectBirthdayActivity extends Activity {

    private DatePicker datePicker;

    TextView birthdayText;
    TextView constellationText;

    /**
     * The birthday as month/day text; it starts as the "birth" extra and is what saveBirthday
     * sends.
     */
    String birthday;
    /**
     * 0 means no constellation is set; any other value N is shown as entry N-1 of
     * constellation_array.
     */
    int constellation;

    /** 初始化视图 */
    private void initViews(){

        // 初始标题条
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnLeftButtonClick(new BirthdayCancelClickListener(this));
        titleBar.setOnRightButtonClick(new BirthdayConfirmClickListener(this));

        // 生日
        birthday = getIntent().getStringExtra("birth");
        // 星座
        constellation = getIntent().getIntExtra("constellation", 0);
        // 生日文本
        birthdayText = (TextView) findViewById(R.id.selected_birthday_text_view);
        birthdayText.setText(birthday == null ? "" : birthday);
        // 星座文本
        constellationText = (TextView) findViewById(R.id.constellation_text_view);
        // For example, constellation 3 shows element 2 of the array, and 0 shows an empty string.
        constellationText.setText(constellation == 0 ? "" :
                getResources().getStringArray(R.array.constellation_array)[constellation - 1]);
        // 日期选择框
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        initDatePicker();
    }

    /** 初始化生日选择器 */
    private void initDatePicker(){
        // The picker starts on today's date unless the birthday text parses below; the current
        // year is always kept.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        if(!TextUtils.isEmpty(birthday)){
            // For example, "5月20日" splits into "5" and "20日", which gives picker month 4
            // (zero-based) and day 20.
            String[] dates = birthday.split("月");
            // Text that does not split into exactly two parts keeps today's month and day; parts
            // that are not numbers make parseInt throw.
            if(dates.length == 2){
                // 生日中的月份从1开始，选择器的月份从0开始
                month = Integer.parseInt(dates[0]) - 1;
                day = Integer.parseInt(dates[1].split("日")[0]);
            }
        }
        // Changes made in the picker go to the listener, which holds this activity.
        datePicker.init(year, month, day, new BirthdayDateChangedListener(this));
    }

    /** 保存生日 */
    final void saveBirthday(){
        // 如果没有链接网络
        if (!NetworkUtils.isNetworkAvailable(SelectBirthdayActivity.this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // If the "userID" extra is missing, -1 is used when building the URL.
            int userID = getIntent().getIntExtra("userID", -1);
            String apiUrl = ApiUrls.getBirthdayUrl(this, userID);

            RequestParams params = new RequestParams();
            // Only the birthday text is sent here; the constellation goes in a separate request.
            params.put("birthday", birthday);

            // 请求数据
            ProgressDialog pd = DialogUtils.showProgressDialog(this, null);
            // The progress dialog is handed to the handler, which owns it while the PUT is in
            // flight.
            HttpHelper.put(apiUrl, params, new BirthdaySaveHandler(this, pd));
        }
    }

    /** 保存星座 */
    final void saveConstellation(){
        // Unlike saveBirthday, this method sends the PUT without checking the network first.
        int userID = getIntent().getIntExtra("userID", -1);
        String apiUrl = ApiUrls.getConstellationUrl(this, userID);

        RequestParams params = new RequestParams();
        params.put("constellation", constellation);

        // 请求数据
        ProgressDialog pd = DialogUtils.showProgressDialog(this, null);
        // The reply goes to a different handler class from the birthday save, again with its own
        // progress dialog.
        HttpHelper.put(apiUrl, params, new BirthdayResultHandler(this, pd));
    }

    /** =========================================== 活动生命周期 ========================================== */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_select_birthday);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SelectBirthdayActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SelectBirthdayActivity");
        MobclickAgent.onResume(this);
    }
}
