package com.evtemex.www.adapter;

import android.view.View;

import com.evtemex.www.bean.Gacha;

/**
 * The button of a running gacha: while it offers a gift pack not yet taken ("礼包"), pre-registers
 * for the gacha; otherwise ("扭蛋") opens the gacha.
 */
class NiudanClickListener implements View.OnClickListener {
    final GachaRecyclerAdapter adapter;
    final boolean isShowLibao;
    final Gacha gacha;
    final int position;

    NiudanClickListener(GachaRecyclerAdapter adapter, boolean isShowLibao, Gacha gacha, int position) {
        this.adapter = adapter;
        this.isShowLibao = isShowLibao;
        this.gacha = gacha;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (isShowLibao && !gacha.isHasPreRegisted()) {
            adapter.preRegister(position);
        } else {
            adapter.openGachaDetail(position);
        }
    }
}
