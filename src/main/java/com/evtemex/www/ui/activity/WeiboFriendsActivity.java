/*
 * Lists the user's Sina Weibo friends through ShareSDK so they can be invited. initView creates
 * the lists and a ShareHelper, then initFriendList wires the list listeners and registers an
 * action listener on the platform. It also shows a progress dialog and requests friends by page.
 * handleMessage is the Handler.Callback that reacts to three message codes: show or refresh the
 * FriendAdapter, report an error, or mark the end of the data. The adapter renders the friends,
 * and sendInvite posts a message through ShareHelper.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.bean.WeiboFollowing;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.ShareHelper;

import java.util.ArrayList;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class WeiboFriendsActivity extends BaseActivity implements Handler.Callback {

    private ProgressDialog progressDialog;

    private ListView listView;

    Platform platform;

    private FriendAdapter adapter;

    private ShareHelper requester;

    /**
     * Backs FriendAdapter, since each row reads friends.get(position). Changes to it therefore
     * need a notifyDataSetChanged, which code 0 in handleMessage performs.
     */
    ArrayList<WeiboFollowing> friends;

    /**
     * Page index sent to listFriend. It starts at 0 and is decremented when code 2 reports no more
     * data.
     */
    int page = 0;

    int totalCount;

    ArrayList<WeiboFollowing> friendsBuffer;

    boolean loading = false;

    boolean noMoreData = false;

    void sendInvite(String message, String userId) {
        requester.shareWeibo(message, userId, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weibo_friends_list;
    }

    @Override
    public void initView() {
        setTitleText("邀请好友");
        setLeftButton(R.drawable.back, new WeiboBackListener(WeiboFriendsActivity.this));
        setRightTextButton("邀请", new WeiboInviteClickListener(WeiboFriendsActivity.this));
        // Both lists are created before initFriendList, so anything it sets in motion finds them
        // non-null.
        friends = new ArrayList<>();
        friendsBuffer = new ArrayList<>();
        requester = new ShareHelper(this, null);
        initFriendList();
    }

    /**
     * Must run before handleMessage, which uses progressDialog and listView without checking them
     * for null.
     */
    public void initFriendList() {
        progressDialog = DialogUtils.createProgressDialog(this, "正在获取好友列表...");
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new FriendItemClickListener(WeiboFriendsActivity.this));
        listView.setOnScrollListener(new FriendScrollListener(WeiboFriendsActivity.this));
        platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(new WeiboFriendsActionListener(WeiboFriendsActivity.this));
        progressDialog.show();
        // Requests up to 200 friends for the current page. The progress dialog is shown first so
        // that it covers the wait.
        platform.listFriend(200, page, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Code 0: the first arrival creates the adapter and attaches it, and later arrivals
            // only notify the same adapter over friends.
            case 0:
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (adapter == null) {
                    adapter = new FriendAdapter();
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                // Code 1: msg.obj must be a String, which is shown as a toast.
                Toast.makeText(this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
            case 2:
                // Code 2: sets noMoreData and steps page back by one; for example, page 3 becomes
                // 2.
                noMoreData = true;
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                page--;
                break;
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

    class ViewHolder {
        CheckBox checkBox;
        ImageView avatar;
        TextView nameView;
        TextView desView;
    }

    public class FriendAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return friends.size();
        }

        @Override
        public Object getItem(int position) {
            return friends.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // convertView is null only when no row can be recycled. In that case the child views
            // are looked up once and kept in a ViewHolder stored as the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(WeiboFriendsActivity.this)
                        .inflate(R.layout.layout_weibo_friends_list_item, parent, false);
                vh = new ViewHolder();
                vh.checkBox = (CheckBox) convertView
                        .findViewById(R.id.checkbox);
                vh.avatar = (ImageView) convertView
                        .findViewById(R.id.imageView);
                vh.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                vh.desView = (TextView) convertView.findViewById(R.id.tv_des);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            WeiboFollowing f = friends.get(position);
            Glide.with(WeiboFriendsActivity.this).load(f.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.photo_default).bitmapTransform(new CropCircleTransformation(WeiboFriendsActivity.this)).into(vh.avatar);
            vh.nameView.setText(f.getName());
            vh.desView.setText(f.getDes());
            // The check state comes from the friend object each time, so a recycled row never
            // keeps the previous friend's check mark.
            vh.checkBox.setChecked(f.isChecked());
            return convertView;
        }
    }
}
