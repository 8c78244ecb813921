/*
 * Lazily created singleton that stores the signed-in user's profile and login state in the private
 * SharedPreferences file "user". Each accessor first calls checkSP with a Context to open that
 * file once, then reads with fixed defaults (-1 for ints, empty string, false). setUserInfo
 * replaces the whole file; with a null object it also removes the account from each valid ShareSDK
 * platform. setLogin and setUserToken change single keys, and the stored "state" key, one of UNLOG
 * through QQ, drives isLogin.
 */
package com.evtemex.www.bean;

import android.content.Context;
import android.content.SharedPreferences;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
*用户信息类
*/

public class User{
    
	//用户信息的键
	public static final String  IMID = "imID",
	                            IMPASSWORD = "imPassword",
			                    IMUUID = "imUUID",
			                    USERTYPE = "userType",
			                    USERID = "userID",
			                    USERTOKEN = "userToken",
			                    MOBILEPHONE = "mobilePhone",
			                    PUSHID = "pushID",
			                    NICKNAME = "nickName",
			                    AVATAR = "avatar",
			                    TAGS = "tags",
			                    ISFIRSTLOGIN = "isFirstLogin",
			                    ISMOBILEVALID = "isMobileValid";
	
	//登录状态
	public static final int UNLOG = 0,
	                        PHONE = 1,
			                WEIBO = 2,
			                WEIXIN = 3,
			                QQ = 4;
	
  /**
   * Null until the first accessor runs checkSP, then reused for every later call.
   */
  private SharedPreferences sp;

  /**
   * The single shared instance, created on the first getDefault call.
   */
  private static User instance;

  private User(){
		  
  }
  
  /**
   * 初始化保存用户信息的SharedPreferences
   */
  private void checkSP(Context context){
	  // Only the first Context passed opens the file; Contexts passed later are not used for it.
	  if(sp == null){
		  sp = context.getSharedPreferences("user",Context.MODE_PRIVATE);
	  }
  }
  /**
   * 获取单例
   */
  public static User getDefault(){
    if(instance == null){
      instance = new User();
    }
    return instance;
  }
  
  /**
   * 得到用户ID
   */
  public int getUserID(Context context){
	  this.checkSP(context);
	  // Returns -1 when no user ID is stored, for example after setUserInfo was called with a null
	  // object.
	  return sp.getInt("userID", -1);
  }
  /**
   * 得到用户Nickname
   */
  public String getUserNickname(Context context){
	  this.checkSP(context);
	  return sp.getString("nickName", "");
  }
  /**
   * 得到用户avatar
   */
  public String getUserAvatar(Context context){
	  this.checkSP(context);
	  return sp.getString("avatar", "");
  }
  
  /**
   * 得到用户userToken
   */
  
  public String getUserToken(Context context){
	  this.checkSP(context);
	  return sp.getString("userToken", "");
  }
  
  
  /**
   * 得到各种数据类型信息
   */
  public String getString(Context context,String key){
	  this.checkSP(context);
	  return sp.getString(key, "");
  }
  
  public int  getInt(Context context,String key){
	  this.checkSP(context);
	  // Ints default to -1, unlike getLoginState, which defaults to 0.
	  return sp.getInt(key, -1);
  }
  
  public boolean  getBoolean(Context context,String key){
	  this.checkSP(context);
	  return sp.getBoolean(key, false);
  }
  /**
   * 得到手机号码
   */
  public String getPhone(Context context){
	  this.checkSP(context);
	  return sp.getString("mobilePhone", "");
  }
  
  /**
   * 得到手机验证状态
   */
  public boolean isMobileValid(Context context){
	  this.checkSP(context);
	  return sp.getBoolean("isMobileValid", false);
  }
  
  /**
   * 保存用户手机号码
   */
  public void setPhone(Context context,String phone){
	  this.checkSP(context);
	  // commit writes to disk synchronously on the calling thread.
	  sp.edit().putString("mobilePhone", phone).commit();
  }
  
  /**
   * 保存手机验证状态
   */

  public void setMobileValid(Context context,boolean  isMobileValid){
	  this.checkSP(context);
	  sp.edit().putBoolean("isMobileValid", isMobileValid).commit();
  }
  

  
  /**
   * 得到所有用户信息
   */
  public Map<String, ?> getUserInfo(Context context){
	  this.checkSP(context);
	  // Returns every stored entry, including the state key and the IM credentials.
	  return sp.getAll();
  }
  /**
   * 保存用户信息
   * @param state 登录状态值
   * @param obj 用户信息，为null时注销所有第三方平台账号
   */
  public void setUserInfo(Context context,int state,JSONObject obj){
	  // Only 0 to 4 (UNLOG to QQ) are accepted; for example, 5 throws before anything is written.
	  if(state > 4 || state < 0){
		  throw new RuntimeException("登录状态的值不在合理范围");
	  }
	  this.checkSP(context);
	  SharedPreferences.Editor editor = sp.edit();
	  //清除原来的数据
	  editor.clear();
	  // The editor applies clear before the puts at commit, so this state and the fields below
	  // become the file's only entries.
	  editor.putInt("state", state);
	  
	  if(obj != null){
		try {
			// Every key must be present in obj, because the JSONObject getters throw JSONException
			// when a key is missing.
			editor.putString("imID", obj.getString("imID"));
		    editor.putString("imPassword", obj.getString("imPassword"));
		    editor.putString("imUUID", obj.getString("imUUID"));
		    editor.putInt("userType", obj.getInt("userType"));
		    editor.putInt("userID", obj.getInt("userID"));
		    editor.putString("userToken", obj.getString("userToken"));
		    editor.putString("mobilePhone", obj.getString("mobilePhone"));
		    editor.putString("pushID", obj.getString("pushID"));
		    editor.putString("nickName", obj.getString("nickName"));
		    editor.putString("avatar", obj.getString("avatar"));
		    editor.putString("tags", obj.getString("tags"));
		    editor.putBoolean("isFirstLogin", obj.getBoolean("isFirstLogin"));
		    editor.putBoolean("isMobileValid", obj.getBoolean("isMobileValid"));
			} catch (JSONException e) {
				e.printStackTrace();
				// On a parse failure the state falls back to UNLOG, but keys put before the
				// failing one are still committed.
				editor.putInt("state", UNLOG);
			}
	  }else{
		  // Logout path: removes the stored account of each ShareSDK platform that reports a valid
		  // session.
		  Platform[] ps = ShareSDK.getPlatformList();
			for (int i = 0; i < ps.length; i++) {
				Platform p = ps[i];
				if (p.isValid()) {
					p.removeAccount();
				}
			}
	  }
	  // A single commit writes the clear, the state and the profile fields together.
	  editor.commit();
  }
  
  /**
   * 保存用户token
   */
  public void setUserToken(Context context, String token){
	  this.checkSP(context);
	  SharedPreferences.Editor editor = sp.edit();
	  editor.putString("userToken", token);
	  editor.commit();
  }
  
  /**
   * 判断是否登录
   */
  public boolean isLogin(Context context){
	  this.checkSP(context);
	  // Any stored state other than UNLOG counts as logged in; a missing key defaults to UNLOG,
	  // which reads as logged out.
	  return sp.getInt("state", UNLOG) == UNLOG ? false : true ;
  }
  
  public int getLoginState(Context context){
	  this.checkSP(context);
	  // Returns 0, the UNLOG value, when no state has been stored.
	  return sp.getInt("state", 0);
  }
  
  public void setLogin(Context context, int state){
	  // Uses the same 0 to 4 range check as setUserInfo.
	  if(state > 4 || state < 0){
		  throw new RuntimeException("登录状态的值不在合理范围");
	  }
	  this.checkSP(context);
	  SharedPreferences.Editor editor = sp.edit();
	  // Only the state key changes; profile fields are left as they are.
	  editor.putInt("state", state);
	  editor.commit();
  }
  
}
