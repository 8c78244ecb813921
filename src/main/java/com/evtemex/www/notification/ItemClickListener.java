/*
 * Decides where a tap on a row of the notification list leads. A row that carries a link opens it
 * in WebViewActivity. Without a link, only type 4 rows open TopicDetailActivity, and every other
 * type ignores the tap.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.activities.TopicDetailActivity;
import com.evtemex.www.activities.WebViewActivity;
import com.evtemex.www.bean.Notification;
import com.evtemex.www.bean.NotificationContent;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final NotificationOtherFragment fragment;

    ItemClickListener(NotificationOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fragment's notifications list directly, so the list and the
        // adapter must stay in the same order.
        Notification n = fragment.notifications.get(position);

        String link = n.getLink();
        if (!TextUtils.isEmpty(link)) {
            Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
            intent.putExtra("link", link);
            fragment.startActivity(intent);
        } else {
            if (n.getType() == 4) {
                // The content field holds JSON text. Gson returns null for empty input, and the
                // check below turns that case into a tap that does nothing.
                NotificationContent content = fragment.gson.fromJson(n.getContent(), NotificationContent.class);
                if (content != null) {
                    Intent intent = new Intent(fragment.getActivity(), TopicDetailActivity.class);
                    intent.putExtra("id", content.getArticleID());
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
