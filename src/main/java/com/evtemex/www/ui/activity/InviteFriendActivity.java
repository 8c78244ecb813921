/*
 * Shows the user's invite code and how many friends it has brought in. The base class requests
 * getUrl, built from the session user id, and onSuccess fills in the code and a message with the
 * count in red. initView sets a fixed reward line with its number highlighted. The two buttons
 * open either the invite web page with the current code or the screen for entering another user's
 * code.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.InviteFriend;
import com.evtemex.www.util.UserSession;

import org.json.JSONObject;

public class InviteFriendActivity extends BaseActivity {
	@Bind(R.id.tv_invitecode)
	TextView tv_invitecode;
	@Bind(R.id.tv_invided_num)
	TextView tv_invided_num;
	@Bind(R.id.tv_invide_script)
	TextView tv_invide_script;
	@Override
	public int getLayoutId() {
		return R.layout.activity_invite_friend;
	}
	@Override
	protected synchronized void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// Any exception during parsing or display is caught and logged, leaving the views as they
		// were.
		try{
			InviteFriend inviteFriend = getGson().fromJson(json.toString(), InviteFriend.class);
			String code = inviteFriend.getInviteCode();
			tv_invitecode.setText(code);
			int invideNum = inviteFriend.getInviteUserCount();
			String script = "已经成功邀请了" + invideNum + "位好友啦";
			String num = invideNum + "";
			SpannableString spanString = new SpannableString(script);   
			ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);   
			// The count begins after the 7-character prefix. For 12 invitations the span covers
			// characters 7 to 9, the digits 12.
			spanString.setSpan(span, 7,7+num.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
			tv_invided_num.setText(spanString);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	@Override
	public void initView() 
	{
		setTitleText("邀请好友");
		setLeftButton(R.drawable.back, new InviteBackListener(this));
		String script = "成功邀请好友可获得200积分";
		SpannableString spanString = new SpannableString(script);   
		ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);   
		// Characters 9 to 12 of the fixed text are the digits 200, which are colored red.
		spanString.setSpan(span, 9,12 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
		tv_invide_script.setText(spanString);
	}
	@Override
	public String getUrl() 
	{
		return ApiUrls.buildApiUrl(this, "/user/" + UserSession.getInstance().getUserId(this) + "/inviteCode");
	}
	@OnClick(R.id.tv_beinvided)
	public void fillCode(){
		Intent intent = new Intent(InviteFriendActivity.this,FillCodeActivity.class);
		startActivity(intent);
	}
	@OnClick(R.id.tv_invide)
	public void invite()
	{
		Intent intent = new Intent(InviteFriendActivity.this,InviteFriendWebActivity.class);
		// The code is read back from the view, so before onSuccess it is whatever text the view
		// already holds.
		intent.putExtra("code", tv_invitecode.getText().toString());
		startActivity(intent);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Calls the base refresh whenever the running activity receives a new Intent.
		refresh();
	}

}
