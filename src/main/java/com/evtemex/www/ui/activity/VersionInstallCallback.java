package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import com.evtemex.www.service.DownloadNewVersionService;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of MainActivity's one-time install report (/version/install): a version newer than the
 * app's is downloaded into "newle" as its code's apk, and a forced one shows iv_forceupdate.
 */
class VersionInstallCallback extends StringCallback {

    final MainActivity activity;

    VersionInstallCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data"); // a failed reply has none
            int code = data.getInt("versionCode");
            if (code <= activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) return;
            Intent intent = new Intent(activity, DownloadNewVersionService.class);
            intent.putExtra("url", data.getString("url"));
            intent.putExtra("path", Environment.getExternalStorageDirectory() + "/newle");
            intent.putExtra("fileName", code + ".apk");
            activity.startService(intent);
            if (data.optBoolean("force")) activity.iv_forceupdate.setVisibility(View.VISIBLE);
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
