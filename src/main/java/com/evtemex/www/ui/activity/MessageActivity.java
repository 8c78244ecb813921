/*
 * Shows the user's chat conversations with official accounts first, and opens a chat or a follow
 * prompt when one is tapped. initView loads the official-user lists from preferences. Every
 * refresh, from onResume or from a chat event received between onStart and onStop, goes through
 * refreshConversations to handleMessage, which filters, tags and sorts the conversations and hands
 * them to the adapter. The filter and the sort both read the three official lists through
 * isOfficialConversation, so initView must run before the first refresh.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.mob.tools.utils.UIHandler;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.adapter.ConversationListAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.OfficialUser;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.util.ConversationUtils;
import com.evtemex.www.model.FriendItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息界面
 */
public class MessageActivity extends BaseRecyclerActivity
    implements Handler.Callback, EMEventListener, ConversationListAdapter.ItemClickListener {

  /**
   * Filled once in initView from the stored "officialUsers" list, split by type 10, 11 and 12.
   * They must be non-null before any conversation check runs, because the lookups below iterate
   * them.
   */
  private List<OfficialUser> primaryUsers, tertiaryUsers, secondaryUsers;

  /**
   * True when the conversation's user name matches an imid in any of the three official lists; the
   * checks stop at the first match.
   */
  private boolean isOfficialConversation(EMConversation conversation) {
    String userName = conversation.getUserName();
    return isPrimaryUser(userName) || isSecondaryUser(userName) || isTertiaryUser(userName);
  }

  /** Puts official conversations before all others. */
  private class ConversationComparator implements Comparator<EMConversation> {
    /**
     * Compares by official status only, so two official or two non-official conversations compare
     * equal. Collections.sort is stable, so each group keeps the order ConversationUtils returned.
     * Example: [a, B, c, D] with B and D official sorts to [B, D, a, c].
     */
    @Override public int compare(EMConversation lhs, EMConversation rhs) {
      boolean lhsOfficial = isOfficialConversation(lhs);
      boolean rhsOfficial = isOfficialConversation(rhs);
      if (lhsOfficial && !rhsOfficial) {
        return -1;
      }
      if (!lhsOfficial && rhsOfficial) {
        return 1;
      }
      return 0;
    }
  }

  /**
   * Linear scan comparing username with each imid. The username must be non-null because equals is
   * called on it, and an empty list gives false.
   */
  private boolean isPrimaryUser(String username) {
    for (OfficialUser user : primaryUsers) {
      if (username.equals(user.getImid())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same scan as isPrimaryUser, over the type-11 list.
   */
  private boolean isSecondaryUser(String username) {
    for (OfficialUser user : secondaryUsers) {
      if (username.equals(user.getImid())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same scan as isPrimaryUser, over the type-12 list.
   */
  private boolean isTertiaryUser(String username) {
    for (OfficialUser user : tertiaryUsers) {
      if (username.equals(user.getImid())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Does not rebuild inline; it sends message 0 to UIHandler with this activity as the
   * Handler.Callback, so the list is rebuilt in handleMessage.
   */
  final void refreshConversations() {
    UIHandler.sendEmptyMessage(0, this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_message;
  }

  /**
   * When offline it only shows a toast. Otherwise it POSTs the friend's id as focusedUserID to
   * /user/focus and leaves the outcome to FocusResponseCallback.
   */
  @Override public void focusUser(final FriendItem user) {
    if (!NetworkUtils.isNetworkAvailable(MessageActivity.this)) {
      ToastUtils.make(MessageActivity.this, R.string.no_net_connection).show();
      return;
    }

    String url = ApiUrls.buildUrl(MessageActivity.this, "/user/focus");
    Map<String, String> params = new HashMap<>();
    params.put("focusedUserID", String.valueOf(user.getId()));
    new OkHttpRequest.Builder().url(url).params(params)
        .post(new FocusResponseCallback(MessageActivity.this, user));
  }

  @Override public void initView() {
    super.initView();
    setLeftButton(R.drawable.back_small, new CloseScreenListener(this));
    setRightImageButton(R.drawable.icon_friends, new FriendsClickListener(this));

    setTitleRes(R.string.message);
    setAdapter(new ConversationListAdapter(this, this));
    addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(this).size((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()))
            .color(Color.parseColor("#e6e6e6"))
            .build());

    primaryUsers = new ArrayList<>();
    tertiaryUsers = new ArrayList<>();
    secondaryUsers = new ArrayList<>();

    // An empty or missing preference leaves all three lists empty, so no conversation counts as
    // official. Otherwise Gson parses the JSON into OfficialUser objects.
    String content = PreferenceHelper.getInstance(this).get("officialUsers", "");
    if (!TextUtils.isEmpty(content)) {
      Type type = new OfficialUserListType(this).getType();
      List<OfficialUser> officialUsers = getGson().fromJson(content, type);
      for (OfficialUser user : officialUsers) {
        int userType = user.getType();
        // Users whose type is not 10, 11 or 12 are dropped.
        if (userType == 10) {
          primaryUsers.add(user);
        } else if (userType == 11) {
          secondaryUsers.add(user);
        } else if (userType == 12) {
          tertiaryUsers.add(user);
        }
      }
    }
  }

  @Override protected void onItemClick(View view, int position) {

    EMConversation conversation =
        ((ConversationListAdapter) getAdapter()).getItem(position);
    EMMessage lastMessage = conversation.getLastMessage();
    // A last message whose status attribute is 1 (default 0 when absent) blocks the chat and
    // prompts the user to follow instead. Any other status opens ChatActivity with the
    // conversation's user name as userId.
    if (lastMessage.getIntAttribute("status", 0) == 1) {
      ToastUtils.make(MessageActivity.this, "关注ta就可以聊天了哦~").show();
    } else {
      String username = conversation.getUserName();
      Intent intent = new Intent(NewleApplication.getInstance(), ChatActivity.class);
      intent.putExtra("userId", username);
      startActivity(intent);
    }
  }

  /**
   * The whole conversation list is shown at once, without paging.
   */
  @Override public boolean isPagingEnabled() {
    return false;
  }

  @Override public boolean handleMessage(Message msg) {
    // Rebuilds the list from scratch on each call, so repeated refreshes never duplicate rows.
    List<EMConversation> loadedConversations = ConversationUtils.getConversationList();

    List<EMConversation> conversations = new ArrayList<>();
    for (EMConversation conversation : loadedConversations) {
      EMMessage lastMessage = conversation.getLastMessage();
      // A conversation is hidden only when its last message has status 1 and was sent by the
      // current IM user. Status-1 messages from the other side stay visible, and tapping them
      // shows the follow prompt in onItemClick.
      if (lastMessage.getIntAttribute("status", 0) == 1) {
        String myId = UserSession.getInstance().getImUserName(this);
        if (lastMessage.getFrom().equals(myId)) {
          continue;
        }
      }

      if (isOfficialConversation(conversation)) {
        // Marks official conversations with the ext field "official"; other conversations keep
        // whatever ext field they already have.
        conversation.setExtField("official");
      }
      conversations.add(conversation);
    }
    Collections.sort(conversations, new ConversationComparator());
    getAdapter().replaceItems(conversations);
    return false;
  }

  /**
   * Gets the events registered in onStart; a changed conversation list refreshes it too.
   */
  @Override public void onEvent(EMNotifierEvent event) {
    switch (event.getEvent()) {

      case EventNewMessage:
        EMMessage message = (EMMessage) event.getData();
        // A new message also goes to the shared notifier before the list is refreshed.
        ChatEventRegistry.getInstance().getNotifier().onNewMsg(message);
        refreshConversations();
        break;

      case EventNewCMDMessage:
        EMMessage cmdMessage = (EMMessage) event.getData();
        // Only command messages with a true delete attribute act: the conversation with the sender
        // is removed and the list refreshed. Other command messages are ignored.
        if (cmdMessage.getBooleanAttribute("delete", false)) {
          EMChatManager.getInstance().deleteConversation(cmdMessage.getFrom());
          refreshConversations();
        }
        break;

      case EventOfflineMessage:
        refreshConversations();
        break;

      case EventConversationListChanged:
        refreshConversations();
        break;

      default:
        break;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    refreshConversations();
  }

  /**
   * Listening starts here and stops in onStop, so events that arrive while the activity is stopped
   * are not received; the refresh in onResume reloads the list afterwards.
   */
  @Override public void onStart() {
    super.onStart();
    EMChatManager.getInstance()
        .registerEventListener(this,
            new EMNotifierEvent.Event[] {
                EMNotifierEvent.Event.EventNewMessage,
                EMNotifierEvent.Event.EventNewCMDMessage,
                EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventConversationListChanged,
            });
  }

  @Override public void onStop() {
    super.onStop();
    EMChatManager.getInstance().unregisterEventListener(this);
  }
}
