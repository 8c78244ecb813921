/*
 * Opens a notification's link in WebViewActivity when the whole row of a generic (neither type 3
 * nor 4) notification is tapped. The link captured at bind time is passed unchanged as the "link"
 * extra.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.WebViewActivity;

class LinkClickListener implements View.OnClickListener {

    final NotificationAdapter adapter;
    final String link;

    public LinkClickListener(NotificationAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("link", link);
        adapter.fragment.startActivity(intent);
    }
}
