/*
 * Handles the server reply to toggling a like on a topic. On a 200 status it reads the new
 * praiseCount and sets the like icon and label from the topic's previous isMePraised. It then
 * flips that flag, updates the count text, and refreshes the like list fragment when comments are
 * not showing.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.R;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TopicPraiseHandler extends TextHttpResponseHandler{
    final TopicDetailActivity activity;
    final ProgressDialog dialog;

    TopicPraiseHandler(TopicDetailActivity activity,ProgressDialog dialog){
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
                JSONObject datajson = new JSONObject(responseString).getJSONObject("data");
                int praiseCount = datajson.getInt("praiseCount");
                // The icon and label are chosen from the flag before it is flipped at the end of
                // this block; doing it the other way round would show the opposite state.
                if(activity.topic.isMePraised()){
                    //已赞状态变为不赞
                    activity.likeIcon.setImageResource(R.drawable.like_gray);
                    activity.likeText.setText("赞");
                }else{
                    //不赞状态变为已赞
                    activity.likeIcon.setImageResource(R.drawable.like_icon);
                    activity.likeText.setText("已赞");
                }
                activity.topic.setIsMePraised(!activity.topic.isMePraised());
                // The count comes from the server rather than being adjusted by one locally.
                // Example: data.praiseCount 8 shows "赞：8".
                activity.praiseView.setText("赞：" + praiseCount);
                if(!activity.showingComments){
                    //通知更新状态
                    activity.likeFragment.refresh();
                }
            }
        } catch (JSONException e) {
            // praiseCount is read before any view changes, so on a JSON error the icon, label and
            // flag all keep their previous state.
            e.printStackTrace();
        }
    }
}
