/*
 * Shows friends grouped by name in an expandable list, with a letter index beside it. initView
 * sets up the adapter, popup and empty map, then starts FriendLoadTask with this activity.
 * showFriends turns friendsByName into sorted FriendGroup entries, hands them to the adapter and
 * expands every group. Touching a letter shows it in a horizontally centered popup and jumps to
 * the matching group; releasing the touch dismisses the popup.
 */
package com.evtemex.www.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.adapter.FriendListAdapter;
import com.evtemex.www.bean.FriendGroup;
import com.evtemex.www.model.FriendItem;
import com.evtemex.www.widget.AssortView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @方法说明: 好友列表界面
 */
public class FriendListActivity extends BaseActivity implements AssortView.OnTouchAssortListener {
    @Bind(R.id.expand_list)
    ExpandableListView expandableListView;
    @Bind(R.id.assort_view)
    AssortView assortView;
    private PopupWindow popupWindow;
    private FriendListAdapter adapter;
    /**
     * Screen density, used to convert the popup's 80 dp side into pixels.
     */
    private float density;
    private View popupView;
    private TextView popupText;
    private ArrayList<FriendGroup> groups;
    /**
     * Friends keyed by group name. Each value must be an ArrayList, because showFriends casts it
     * to one.
     */
    Map<String, List<FriendItem>> friendsByName;

    private void loadFriends() {
        new FriendLoadTask(this).execute();
    }

    final void showFriends() {
        for (String key : friendsByName.keySet()) {
            FriendGroup group = new FriendGroup();
            group.name = key;
            group.list = (ArrayList<FriendItem>) friendsByName.get(key);
            this.groups.add(group);
        }
        // Groups are sorted by FriendGroup's natural order before reaching the adapter, and that
        // order is the one the letter lookup scans.
        Collections.sort(this.groups);
        adapter.setGroups(groups);
        int groupCount = adapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListView.expandGroup(i);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void onLetterSelected(String letter) {
        popupText.setText(letter);
        // The popup is created and shown only for the first letter of a touch. Later letters only
        // update its text until onLetterReleased clears it.
        if (popupWindow == null) {
            // At a density of 2.0, 80.0F * 2.0 rounds to 160, giving a 160 by 160 pixel popup.
            int width = Math.round(density * 80.0F);
            int height = Math.round(density * 80.0F);
            popupWindow = new PopupWindow(popupView, width, height);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, height);
        }
        // Matching ignores case but compares the whole group name, so only a group named exactly
        // that letter matches. With no match, the list jumps to group 0.
        int selectedIndex = 0;
        for (int i = 0; i < this.groups.size(); i++) {
            if (letter.equalsIgnoreCase(this.groups.get(i).name)) {
                selectedIndex = i;
                break;
            }
        }
        expandableListView.setSelectedGroup(selectedIndex);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.friend_list);
        setLeftButton(R.drawable.back, new FriendListBackListener(this));
        this.groups = new ArrayList<>();
        adapter = new FriendListAdapter(this);
        expandableListView.setAdapter(adapter);
        assortView.setOnTouchAssortListener(this);
        popupView = View.inflate(this, R.layout.popup_window, null);
        popupText = ((TextView) popupView.findViewById(R.id.content));
        density = getResources().getDisplayMetrics().density;
        friendsByName=new HashMap<>();
        loadFriends();
    }

    @Override
    public void onLetterReleased() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
