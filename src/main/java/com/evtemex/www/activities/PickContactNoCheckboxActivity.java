/*
 * Lets the user pick one contact from a plain list and returns its username to the caller. On
 * create it copies the application's contacts map into a list, sorts it by username, binds it to
 * the list view and attaches the sidebar to that list. Tapping a row returns RESULT_OK with the
 * username, while tapping the title bar finishes without setting a result. Resume and pause report
 * page start and end to the analytics agent.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.hx.ContactAdapter;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.hx.widgets.Sidebar;
import com.evtemex.www.views.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PickContactNoCheckboxActivity extends Activity {
   protected ContactAdapter adapter;
   private ListView listView;
   private Sidebar sidebar;
   /**
    * Backing list shared with the adapter; loadContacts refills it in place rather than replacing
    * it.
    */
   private List<HXUser> users;

   private void loadContacts() {
      // Clearing first keeps the list free of duplicates if contacts are loaded again.
      users.clear();
      Map<String, HXUser> contacts = NewleApplication.getInstance().getContacts();

      for (Map.Entry<String, HXUser> entry : contacts.entrySet()) {
         HXUser user = entry.getValue();
         users.add(user);
      }

      // Sorts by case-sensitive username, e.g. "bob" before "tom".
      Collections.sort(users, new UsernameComparator(this));
   }

   /**
    * The "username" extra carries the username at the tapped position.
    */
   protected void pickContact(int position) {
      setResult(RESULT_OK, (new Intent()).putExtra("username", adapter.getUser(position).getUsername()));
      this.finish();
   }

   /**
    * Public and taking a View so it can serve as a click handler; it finishes without setting a
    * result.
    */
   public void back(View view) {
      finish();
   }

   protected void onCreate(Bundle arg0) {
      super.onCreate(arg0);
      setContentView(R.layout.activity_hx_pick_contact_no_checkbox);
      ((TitleBar) findViewById(R.integer.old_id_title_bar)).setOnClickListener(new PickContactCloseListener(this));
      listView = (ListView) findViewById(R.integer.old_id_list);
      sidebar = (Sidebar) findViewById(R.integer.old_id_sidebar);
      sidebar.setListView(listView);
      // The list must exist before loadContacts runs, because that method clears and fills it.
      users = new ArrayList();
      loadContacts();
      adapter = new ContactAdapter(this, R.layout.hx_row_contact, users);
      listView.setAdapter(adapter);
      listView.setOnItemClickListener(new PickContactItemClickListener(this));
   }

   @Override
   protected void onResume() {
      super.onResume();
      MobclickAgent.onPageStart("HXPickContactNoCheckboxActivity");
      MobclickAgent.onResume(this);
   }

   @Override
   protected void onPause() {
      super.onPause();
      MobclickAgent.onPageEnd("HXPickContactNoCheckboxActivity");
      MobclickAgent.onPause(this);
   }
}
