/*
 * Lists gacha entries fetched from the gacha list endpoint in pages of up to 100, and opens a
 * detail screen for a chosen entry. onResume clears the list and calls loadGachas(false), which
 * resets the paging cursor; loadGachas(true) continues after the ID of the last loaded entry. Each
 * request, including fetchGachaDetail, shows a progress dialog and hands it to its response
 * handler. The back key only exits when it follows an earlier press within two seconds.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.bean.Gacha;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NiudanActivity extends Activity {
    ListView listView;
    NiudanGachaAdapter adapter;
    ImageLoader imageLoader;
    Gson gson;
    DisplayImageOptions displayOptions;
    private Toast toast;

    TextView emptyText;
    LinearLayout emptyLayout;

    /**
     * Time in milliseconds of the last press that showed the exit hint; 0 until the first press.
     */
    private long lastBackPressTime;

    ArrayList<Gacha> gachas = new ArrayList<>();

    int totalCount;

    /**
     * Value sent as startID: 0 for a fresh list, otherwise the ID of the last entry already held
     * in gachas.
     */
    private int startId = 0;
    int pageSize = 100;
    boolean hasMore = false;
    boolean loading = false;

    private void initViews() {
        listView = (ListView) findViewById(R.id.listview);
        adapter = new NiudanGachaAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new NiudanScrollListener(this));

        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        emptyText = (TextView) findViewById(R.id.empty_text);
    }

    void openGacha(Gacha gacha) {
        Intent intent = new Intent(this, GachaActivity.class);
        intent.putExtra("gacha", gacha);
        startActivity(intent);
    }

    void loadGachas(boolean storeExist) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.error_no_network),
                Toast.LENGTH_SHORT).show();
            // No request is sent on this path, so the flag is cleared here.
            loading = false;
        } else {
            String requestUrl =
                    ApiUrls.buildUrl(this, "/gacha/list", false);

            // Loading more continues after the last loaded gacha; a refresh starts over
            if (storeExist) {
                // Precondition: gachas must not be empty when storeExist is true, since get(size -
                // 1) on an empty list throws.
                startId = gachas.get(gachas.size() - 1)
                        .getID();
            } else {
                startId = 0;
                // A fresh load forgets any earlier paging state.
                hasMore = false;
            }
            RequestParams params = new RequestParams();
            params.put("startID", startId);
            params.put("limit", pageSize);

            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            HttpHelper.get(requestUrl, params, new GachaPageHandler(this,
                    dialog, storeExist));

        }
    }

    final void fetchGachaDetail(Gacha gacha) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT)
                    .show();
        } else {
            String requestUrl = ApiUrls.getGachaPreRegisterUrl(this,
                    "" + gacha.getID());

            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            HttpHelper.post(requestUrl, null, new PreRegistResponseHandler(this, dialog, gacha));
        }
    }

    @Override
    public void onBackPressed() {
        // Worked example: a hint shown at 10000 ms followed by a press at 11500 ms closes the
        // screen, because 10000 + 2000 > 11500. A press at 12500 ms instead shows the hint again
        // and restarts the window. The hint is cancelled only while it is still attached to a
        // window.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            if (toast.getView().getWindowToken() != null) {
                toast.cancel();
            }
            super.onBackPressed();
        } else {
            toast.show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niudan);

        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        gson = new Gson();
        toast = Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT);

        initViews();

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NiudanActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NiudanActivity");
        MobclickAgent.onResume(this);

        // Clearing before loadGachas(false) means every return to this screen rebuilds the list
        // from startID 0.
        if (gachas != null) {
            gachas.clear();
        }
        loadGachas(false);

    }

}
