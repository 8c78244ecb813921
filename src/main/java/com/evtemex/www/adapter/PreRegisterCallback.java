package com.evtemex.www.adapter;

import android.app.ProgressDialog;
import android.content.Intent;

import com.evtemex.www.bean.Gacha;
import com.evtemex.www.ui.activity.PhoneLoginActivity;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Reply to pre-registering for a gacha: on 200 the gacha counts as pre-registered and its row is
 * bound again, so its button turns to "扭蛋"; 449 asks for the phone number to be verified first.
 */
class PreRegisterCallback extends StringCallback {
    final GachaRecyclerAdapter adapter;
    final ProgressDialog dialog;
    final Gacha gacha;
    final int position;

    PreRegisterCallback(GachaRecyclerAdapter adapter, ProgressDialog dialog, Gacha gacha, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.gacha = gacha;
        this.position = position;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.show(adapter.context, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        int status = ResponseStatusParser.create(adapter.context).parseStatus(response);
        if (status == 200) {
            gacha.setHasPreRegisted(true);
            adapter.notifyItemChanged(position);
        } else if (status == 449) {
            Intent intent = new Intent(adapter.context, PhoneLoginActivity.class);
            intent.putExtra("isValidate", true);
            adapter.context.startActivity(intent);
        }
    }
}
