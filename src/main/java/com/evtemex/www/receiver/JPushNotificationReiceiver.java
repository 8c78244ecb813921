/*
 * Turns push-service broadcasts into app actions, dispatching on the intent action. A new
 * registration ID is stored in PreferenceHelper under "pushID", and then SetPushIDService is
 * started; that service reads the same key and uploads it. When the user opens a notification, the
 * JSON in the notification extras picks a target activity by its "actionType" and carries the
 * needed id or link as extras. Missing or unreadable extras fall back to MainActivity. The
 * remaining branches start nothing and store nothing.
 */
package com.evtemex.www.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.evtemex.www.service.SetPushIDService;
import com.evtemex.www.ui.activity.AuctionActivity;
import com.evtemex.www.ui.activity.AuctionDetailActivity;
import com.evtemex.www.ui.activity.EventDetailActivity;
import com.evtemex.www.ui.activity.EventListActivity;
import com.evtemex.www.ui.activity.ExchangeDetailActivity;
import com.evtemex.www.ui.activity.GachaActivity;
import com.evtemex.www.ui.activity.MainActivity;
import com.evtemex.www.ui.activity.NiudanListActivity;
import com.evtemex.www.ui.activity.ScoreActivity;
import com.evtemex.www.ui.activity.TopicDetailActivity;
import com.evtemex.www.ui.activity.VideoActivity;
import com.evtemex.www.ui.activity.VideoDetailActivity;
import com.evtemex.www.ui.activity.WebviewActivity;
import com.evtemex.www.util.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles push broadcasts by intent action. Each branch compares the action against a constant
 * from JPushInterface.
 */
public class JPushNotificationReiceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // The ID must be stored before the service starts, because SetPushIDService reads "pushID"
        // from PreferenceHelper when it starts and stops itself if it finds null.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            PreferenceHelper mPreferenceHelper = PreferenceHelper.getInstance(context);
            mPreferenceHelper.put("pushID", regId);
            context.startService(new Intent(context, SetPushIDService.class));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            handleCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // EXTRA_EXTRA carries the notification's custom key/value pairs as a JSON string.
            String extrasJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent data = new Intent();
            Class go;
            // No custom fields (null, empty or "{}") opens MainActivity with tabIndex 2, the same
            // target the parse-failure path below uses.
            if (TextUtils.isEmpty(extrasJson) || extrasJson.equals("{}")) {
                go = MainActivity.class;
                data.putExtra("tabIndex", 2);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(extrasJson);
                    // getInt throws JSONException when actionType is absent or not a number, which
                    // sends control to the catch below. Example: {"actionType":4,"targetID":17}
                    // opens EventDetailActivity with extra "id" = 17.
                    int type = jsonObject.getInt("actionType");
                    // Type 0 and any type not matched below open MainActivity without a tabIndex
                    // extra, unlike the empty and failed cases.
                    if (type == 0) {
                        go = MainActivity.class;
                    } else if (type == 1) {
                        go = TopicDetailActivity.class;
                        data.putExtra("id", jsonObject.getInt("targetID"));
                    } else if (type == 2) {
                        go = WebviewActivity.class;
                        data.putExtra("link", jsonObject.getString("link"));
                        data.putExtra("title", "网页");
                    } else if (type == 3) {
                        go = EventListActivity.class;
                    } else if (type == 4) {
                        go = EventDetailActivity.class;
                        data.putExtra("id", jsonObject.getInt("targetID"));
                    } else if (type == 5) {
                        go = NiudanListActivity.class;
                    } else if (type == 6) {
                        go = GachaActivity.class;
                        data.putExtra("id", jsonObject.getInt("targetID"));
                    } else if (type == 7) {
                        go = ScoreActivity.class;
                    } else if (type == 8) {
                        go = ExchangeDetailActivity.class;
                        // Exchange detail takes its id under "ID" and auction detail under
                        // "auctionID", while the other detail screens use "id".
                        data.putExtra("ID", jsonObject.getInt("targetID"));
                    } else if (type == 9) {
                        go = AuctionActivity.class;
                    } else if (type == 10) {
                        go = AuctionDetailActivity.class;
                        data.putExtra("auctionID", jsonObject.getInt("targetID"));
                    } else if (type == 11) {
                        go = VideoActivity.class;
                    } else if (type == 12) {
                        go = VideoDetailActivity.class;
                        data.putExtra("id", jsonObject.getInt("targetID"));
                    } else {
                        go = MainActivity.class;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    go = MainActivity.class;
                    data.putExtra("tabIndex", 2);
                }
            }
            data.setClass(context, go);
            // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP
            // finishes any activities above an existing instance of the target in its task.
            data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Every target receives isFromNoti = true, whichever branch chose it.
            data.putExtra("isFromNoti", true);
            context.startActivity(data);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        }else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())){
            intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE,false);
        }
    }

    // Custom messages are received but not handled.
    private void handleCustomMessage(Context context, Bundle bundle) {
    }
}
