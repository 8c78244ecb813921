/*
 * Handles the reply to a pre-registration award request for one gacha. On status 200 it marks the
 * gacha as pre-registered. It reads customerAward from the data object with the activity's Gson
 * and shows a dialog with the award image and code. One dialog button only closes it; the other
 * closes it and opens the gacha. Status 449 sends the user to phone login with isValidate set.
 * HTTP failures show the status code in a toast.
 */
package com.evtemex.www.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.R;
import com.evtemex.www.bean.CustomerAward;
import com.evtemex.www.bean.Gacha;
import com.evtemex.www.util.ResponseStatusParser;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PreRegistResponseHandler extends TextHttpResponseHandler {

    final NiudanActivity activity;

    final ProgressDialog dialog;

    final Gacha gacha;

    PreRegistResponseHandler(NiudanActivity activity, ProgressDialog dialog, Gacha gacha) {
        this.activity = activity;
        this.dialog = dialog;
        this.gacha = gacha;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        dialog.dismiss();

        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        dialog.dismiss();

        int responseStatus =
                ResponseStatusParser.create(activity).parseStatus(response);

        if (responseStatus == 200) {
            try {
                // Set before parsing, so the gacha counts as registered even if the JSON then
                // fails; its row shows 扭蛋 the next time it is bound.
                gacha.setHasPreRegisted(true);

                JSONObject responseJson = new JSONObject(response);
                JSONObject data = responseJson.getJSONObject("data");
                CustomerAward customerAward =
                        activity.gson.fromJson(data.getString("customerAward"), CustomerAward.class);

                final Dialog awardReceivedDialog = new Dialog(activity, R.style.Theme_Transparent_Dialog);
                awardReceivedDialog.setContentView(R.layout.layout_award_received_dialog);
                // Taps outside the dialog don't close it, so on touch it leaves through its two
                // buttons.
                awardReceivedDialog.setCanceledOnTouchOutside(false);

                View dismissButton = awardReceivedDialog.findViewById(R.id.dismiss_button);
                // Both listeners get this handler, and ConfirmAwardClickListener reaches the
                // activity and the gacha through it.
                dismissButton.setOnClickListener(new DismissDialogClickListener(this, awardReceivedDialog));

                View confirmCodeLabel = awardReceivedDialog.findViewById(R.id.item_gacha_button);
                confirmCodeLabel.setOnClickListener(new ConfirmAwardClickListener(this, awardReceivedDialog));

                TextView confirmCodeView = (TextView) awardReceivedDialog.findViewById(R.id.confirm_code);
                ImageView awardCoverView = (ImageView) awardReceivedDialog.findViewById(R.id.award_cover_view);

                String coverUrl = customerAward.getAward().getImg();
                activity.imageLoader.displayImage(coverUrl, awardCoverView, activity.displayOptions);

                confirmCodeView.setText(customerAward.getCode());

                awardReceivedDialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (responseStatus == 449) {
            Intent intent = new Intent(activity, PhoneLoginActivity.class);
            intent.putExtra("isValidate", true);
            activity.startActivity(intent);
        }
    }

}
