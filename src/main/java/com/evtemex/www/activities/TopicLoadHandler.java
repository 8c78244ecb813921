/*
 * Handles the server reply to loading one topic. On a 200 status with a non-empty data value, it
 * maps the JSON to a Topic with Gson, stores it in activity.topic and displays it. Any other
 * status shows a dialog whose button closes the screen, and a JSON error shows a toast instead.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.bean.Topic;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TopicLoadHandler extends TextHttpResponseHandler{
    final TopicDetailActivity activity;
    final ProgressDialog dialog;

    TopicLoadHandler(TopicDetailActivity activity,ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        try {
            int status = activity.parser.parseStatus(responseString);
            if(status == 200){
                // data is read as text whether it holds an object or not, so Gson parses the raw
                // JSON. An empty value shows neither the topic nor any message.
                String datajson = new JSONObject(responseString).getString("data");
                if(!TextUtils.isEmpty(datajson)){
                    activity.topic = activity.gson.fromJson(datajson,Topic.class);
                    activity.showTopic(activity.topic);
                }
            }else{
                // This local builder named dialog hides the progress-dialog field of the same name
                // within this branch.
                android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(activity);
                dialog.setTitle("提示");
                dialog.setMessage("数据获取失败或者话题已被删除");
                // TopicNotFoundDialogListener finishes the activity, so confirming the dialog
                // leaves the detail screen.
                dialog.setPositiveButton("确定", new TopicNotFoundDialogListener(this));
                dialog.create().show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After a JSON error only this toast appears; the screen stays open without a topic.
            Toast.makeText(activity, "数据获取失败或者话题已被删除", Toast.LENGTH_SHORT).show();
        }
    }
}
