package com.evtemex.www.ui.fragment;

import android.app.ProgressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Upload of the cropped header background: once the server has it, the header shows the cropped
 * file. The file keeps one name for every crop, so it is read past the caches.
 */
class MineBackgroundUploadCallback extends StringCallback {
    final NewMineFragment fragment;
    final ProgressDialog dialog;

    MineBackgroundUploadCallback(NewMineFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(Request request, Exception e) {
        dialog.dismiss();
        ToastUtils.show(dialog.getContext(), "访问出错");
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        if (ResponseStatusParser.create(dialog.getContext()).parseStatus(response) == 200 && fragment.getActivity() != null) {
            Glide.with(fragment).load(fragment.backgroundFile)
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().into(fragment.headerImage);
        }
    }
}
