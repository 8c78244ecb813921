package com.evtemex.www.activities;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.util.EMLog;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.hx.ChatHelper;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.ContactUtil;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.views.NewleTabHost;
import com.evtemex.www.views.TabBar;

/**
 * Hosts the four main tabs. It also turns a login conflict or account removal into a logout plus a
 * prompt, and refreshes unread counts on chat events.
 */
public class MainActivity extends TabActivity implements EMEventListener {

	NewleTabHost tabHost;
	TabBar tabBar;
	ResponseStatusParser parser;
	ChatHelper chatHelper;

	AlertDialog.Builder conflictDialogBuilder;
	AlertDialog.Builder removedDialogBuilder;
	private AlertDialog conflictDialog;

	private boolean conflictDialogShown;
	private boolean removedDialogShown;
	private final UserSession session = UserSession.getInstance();

	public boolean conflict = false;
	private boolean accountRemoved = false;

	/**
	 * Posts the launch log at most once per PushTimeInterval hours. With both prefs unset
	 * (interval 0, last time 0), every resume while logged in posts. An interval of 6 gives
	 * 6*60*60*1000 = 21,600,000 ms. The handler receives the prefs.
	 */
	private void uploadLaunchLog() {
		SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
		int pushTimeInterval = sp.getInt("PushTimeInterval", 0);
		long lastPushTime = sp.getLong("LastPushTime", 0l);

		if (NewleApplication.getInstance().isLoggedIn()
				&& System.currentTimeMillis() - lastPushTime >= pushTimeInterval * 60 * 60 * 1000) {
			if (NetworkUtils.isNetworkAvailable(this)) {
				HttpHelper.post(ApiUrls.buildUrl(this, "/app/launchlog", false), null, new PushIntervalHandler(this, sp));
			}
		}
	}

	/**
	 * Uploads only when "upload" is true and a nonzero lastUploadTime exists. A zero time returns
	 * without uploading or stamping. The period is strictly more than 3 days, 259,200,000 ms. The
	 * new time is stamped as soon as the call returns.
	 */
	private void uploadContacts() {
		SharedPreferences sp = getSharedPreferences("UploadContactConfig", MODE_PRIVATE);
		boolean need = sp.getBoolean("upload", false);
		if (!need) {
			return;
		}
		long lastTime = sp.getLong("lastUploadTime", 0);
		long currentTime = System.currentTimeMillis();
		if (lastTime == 0) {
			return;
		}
		if (currentTime - lastTime > 3 * 24 * 60 * 60 * 1000l) {
			ContactUtil.uploadContacts(this, null);
			sp.edit().putLong("lastUploadTime", currentTime).commit();
		}
	}

	private void setupTabs() {
		tabHost = (NewleTabHost) this.getTabHost();
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator("one").setContent(new Intent(this, HomeActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("niudan").setIndicator("two").setContent(new Intent(this, NiudanActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("message").setIndicator("three").setContent(new Intent(this, MessageActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("person").setIndicator("four").setContent(new Intent(this, PersonActivity.class)));

		tabBar = (TabBar) this.findViewById(R.id.tab_indicator);
		tabBar.setOnSeletedChangeListener(new MainTabListener(this));
		tabHost.setTabBar(tabBar);
		tabHost.showTab("home", R.id.tb_btn_first);

		// Runs after setContentView, since it needs the tabcontent frame to exist.
		adjustTabContentHeight();
		parser = ResponseStatusParser.create(this);

		// 获取分享模板
		loadShareTemplate();
	}

	final void showLoginPrompt() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setTitle("扭乐娘提示");
		builder.setMessage("进行这些操作需要先登录哟~");
		builder.setPositiveButton("确定", new LoginDialogClickListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}

	final boolean isLoggedIn() {
		return NewleApplication.getInstance().isLoggedIn();
	}

	private void loadShareTemplate() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			HttpHelper.get(ApiUrls.buildUrl(this, "/share/template", false), null, new ShareConfigHandler(this));
		}
	}

	/**
	 * 根据屏幕分辨率调整主要内容区域的大小
	 */
	private void adjustTabContentHeight() {
		FrameLayout tabContent = (FrameLayout) findViewById(android.R.id.tabcontent);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ViewGroup.LayoutParams params = tabContent.getLayoutParams();
		// Screen height minus the status bar minus a 40dp bar, rounded. For example, 1920 px with
		// a 75 px status bar at density 3 gives 1920 - 75 - 120 = 1725.
		params.height = metrics.heightPixels - getStatusBarHeight() - (int) (metrics.density * 40 + 0.5F);
		tabContent.setLayoutParams(params);
	}

	/**
	 * The shown flag is set before anything else, so a repeated intent does not prompt twice.
	 * Logout happens even when the activity is finishing and no dialog appears. conflict becomes
	 * true only after show succeeds, and it is saved for recreation.
	 */
	final void showConflictDialog() {
		conflictDialogShown = true;
		NewleApplication.getInstance().logout(null);
		String title = getResources().getString(R.string.conflict);
		if (!this.isFinishing()) {
			try {
				if (conflictDialogBuilder == null) {
					conflictDialogBuilder = new AlertDialog.Builder(this);
				}
				conflictDialogBuilder.setTitle(title);
				conflictDialogBuilder.setMessage(R.string.connect_conflict);
				conflictDialogBuilder.setPositiveButton(R.string.ok, new LogoutDialogListener(this));
				conflictDialogBuilder.setCancelable(false);
				conflictDialog = conflictDialogBuilder.create();
				conflictDialog.show();
				conflict = true;
			} catch (Exception e) {
				EMLog.e("MainActivity", "---------color conflictBuilder error" + e.getMessage());
			}
		}
	}

	/**
	 * Same order as the conflict dialog. accountRemoved is saved in onSaveInstanceState.
	 */
	final void showAccountRemovedDialog() {
		removedDialogShown = true;
		NewleApplication.getInstance().logout(null);
		String title = getResources().getString(R.string.Remove_the_notification);
		if (!this.isFinishing()) {
			try {
				if (removedDialogBuilder == null) {
					removedDialogBuilder = new AlertDialog.Builder(this);
				}
				removedDialogBuilder.setTitle(title);
				removedDialogBuilder.setMessage(R.string.em_user_remove);
				removedDialogBuilder.setPositiveButton(R.string.ok, new RemovedLogoutDialogListener(this));
				removedDialogBuilder.setCancelable(false);
				removedDialogBuilder.create().show();
				accountRemoved = true;
			} catch (Exception e) {
				EMLog.e("MainActivity", "---------color userRemovedBuilder error" + e.getMessage());
			}

		}
	}

	private void postRefresh() {
		// runOnUiThread lets this be called from an event callback on any thread.
		runOnUiThread(new UnreadCountRunnable(this));
	}

	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Returns 0 when the platform defines no status_bar_height dimen.
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved conflict or removal sends the user to login without building tabs. Removal is
		// checked first.
		if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
			Toast.makeText(this, "账户被移除", Toast.LENGTH_SHORT).show();
			NewleApplication.getInstance().logout(null);
			finish();
			startActivity(new Intent(this, ThirdLoginActivity.class));
		} else if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
			Toast.makeText(this, "账户已在别处登录", Toast.LENGTH_SHORT).show();
			NewleApplication.getInstance().logout(null);
			finish();
			startActivity(new Intent(this, ThirdLoginActivity.class));
		} else {
			if (NewleApplication.getInstance().isLoggedIn()) {
				EMChatManager.getInstance().loadAllConversations();
			} else {
				// The login screen is started, but the tabs below are still built behind it.
				startActivity(new Intent(this, ThirdLoginActivity.class));
			}

			setContentView(R.layout.old_activity_main);
			setupTabs();

			// If both extras are set, the conflict prompt wins.
			if (this.getIntent().getBooleanExtra("conflict", false) && !conflictDialogShown) {
				showConflictDialog();
			} else if (this.getIntent().getBooleanExtra("account_removed", false) && !removedDialogShown) {
				showAccountRemovedDialog();
			}
			chatHelper = new ChatHelper(this);

			// 注册一个联系人列表变化listener
			EMContactManager.getInstance().setContactListener(new ContactListener(this));
			// 注册一个连接listener
			EMChatManager.getInstance().addConnectionListener(new ConnectionListener(this));
			EMChat.getInstance().setAppInited();
			// 上传通讯录
			uploadContacts();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (conflictDialogBuilder != null) {
			if (conflictDialog != null) {
				conflictDialog.dismiss();
				conflictDialog = null;
			}
			conflictDialogBuilder = null;
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: // 普通消息
		case EventOfflineMessage: {
			postRefresh();
			break;
		}
		case EventConversationListChanged:
			postRefresh();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (this.getIntent().getBooleanExtra("conflict", false) && !conflictDialogShown) {
			showConflictDialog();
		} else if (this.getIntent().getBooleanExtra("account_removed", false) && !removedDialogShown) {
			showAccountRemovedDialog();
		}

		// Falls back to home when the person tab is showing and login state is 0, or when the
		// intent asks for home.
		if ((tabHost.getCurrentTabTag().equals("person") && UserSession.getInstance().getLoginState(this) == 0)
				|| intent.getBooleanExtra("isHome", false)) {
			tabHost.showTab("home", R.id.tb_btn_first);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		cn.jpush.android.api.JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (tabHost.getCurrentTabTag().equals("person") && UserSession.getInstance().getLoginState(this) == 0) {
			tabHost.showTab("home", R.id.tb_btn_first);
		}

		uploadLaunchLog();

		cn.jpush.android.api.JPushInterface.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys must match the ones read in onCreate. The saved key is "isConflict", while
		// the intent extra is "conflict".
		outState.putBoolean("isConflict", conflict);
		outState.putBoolean("account_removed", accountRemoved);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		((ChatEventRegistry) ChatEventRegistry.getInstance()).pushActivity(this);
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
				EMNotifierEvent.Event.EventConversationListChanged });
		// Refreshes on start because events raised while stopped were not received.
		postRefresh();
	}

	@Override
	protected void onStop() {
		super.onStop();
		EMChatManager.getInstance().unregisterEventListener(this);
		((ChatEventRegistry) ChatEventRegistry.getInstance()).popActivity(this);
	}

}
