/*
 * Lists gacha items from the /gacha/list endpoint in a recycler with dividers and no title bar.
 * Each loaded response is parsed with Gson into Gacha items, replacing the list on refresh and
 * appending otherwise. When a child screen returns a position, the matching item's remaining count
 * is updated and only that row is redrawn.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.adapter.GachaRecyclerAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Gacha;
import com.evtemex.www.ui.widget.ListDividerDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NiudanListActivity extends BaseRecyclerActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // no result data when the child screen was left without a result
        int position = data != null ? data.getIntExtra("position", -1) : -1;
        if (position != -1) {
            GachaRecyclerAdapter adapter = (GachaRecyclerAdapter) getAdapter();
            Gacha gacha = (Gacha) adapter.getItem(position);
            // Defaults to 0 when the extra is absent, so a result carrying a position but no count
            // sets the item's remaining count to 0.
            int gachaLeft = data.getIntExtra("gachaLeft", 0);
            gacha.getMyGacha().setGachaLeft(gachaLeft);
            getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_niudan_list;
    }

    @Override
    protected void onDataLoaded(boolean isRefresh, String response) {
        // The parent handles the response first, then this page's items are parsed from the same
        // string.
        super.onDataLoaded(isRefresh, response);
        Type type = new GachaTypeToken(this).getType();
        ArrayList<Gacha> gachas = getGson().fromJson(response, type);
        if (isRefresh) {
            getAdapter().setItems(gachas);
        } else {
            getAdapter().addItems(gachas);
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public String getUrl() {
        return ApiUrls.buildUrl(this, "/gacha/list", false);
    }

    @OnClick(R.id.my_gacha)
    public void myGacha() {
        Intent intent = new Intent(this, MyGachaActivity.class);
        startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        titleBar.setVisibility(View.GONE);
        setAdapter(new GachaRecyclerAdapter(this));
        addItemDecoration(new ListDividerDecoration(this, 1));
    }
}
