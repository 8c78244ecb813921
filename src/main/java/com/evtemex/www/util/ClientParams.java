/*
 * Produces the query string that identifies the client and, on request, an MD5 signature of device
 * values. buildParams and buildEcp refresh the public static fields on every call and then read
 * them, so those fields hold the values of the most recent request. Device facts come from Build
 * and Android system services, while the user id and token come from UserSession.
 */
package com.evtemex.www.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 生成请求参数的工具类
 */
public class ClientParams {
	//平台
	public static String platform = "android";
	//平台包名
	public static String packageName = "com.evtemex.www";
	//版本
	public static String versionName = "2.0.3";
	//产品渠道
	public static String channel = "wandoujia";
	//Mac地址
	public static String mac;
	//机型
	public static String deviceType;
	//系统版本号
	public static String systemVersion;
	//运营商
	public static String operator;
	//分辨率
	public static String resolution;
	//客户端时间戳
	public static String clientTime;
	//用户ID
	public static int userId;
	//用户令牌
	public static String userToken;
	
	//普通字段
	public static String buildParams(Context context) {
		mac = readMacAddress(context);//Mac地址
		// Spaces become underscores, so manufacturer "Maker" and model "Model A" give
		// "Maker_Model_A".
		deviceType = (Build.MANUFACTURER + "_" + Build.MODEL).replace(" ", "_");//机型
		systemVersion = Build.VERSION.RELEASE;//系统版本号
		operator = readOperator(context);//运营商
		resolution = readResolution(context);//分辨率
		clientTime = System.currentTimeMillis() + "";//客户端时间戳
		userId = readUserId(context);//用户ID
		userToken = readUserToken(context);//用户令牌
		StringBuilder builder = new StringBuilder();
		builder.append("pt=" + platform).append("&");
		builder.append("pi=" + packageName).append("&");
		builder.append("vn=" + versionName).append("&");
		builder.append("cl=" + channel).append("&");
		builder.append("mac=" + mac).append("&");
		builder.append("dt=" + deviceType).append("&");
		builder.append("sv=" + systemVersion).append("&");
		builder.append("op=" + operator).append("&");
		builder.append("pix=" + resolution).append("&");
		// Session values are sent only as a pair: a stored id of -1 or an empty token leaves both
		// out.
		if (userId != -1 && !TextUtils.isEmpty(userToken)) {
			builder.append("userID=" + userId).append("&");
			builder.append("userToken=" + userToken).append("&");
		}
		// ct is added last and has no trailing "&", so the string never ends in a separator.
		builder.append("ct=" + clientTime);
		return builder.toString();
	}
	
	//ECP字段
	public static String buildEcp(Context context) {
		mac = readMacAddress(context);//Mac地址
		resolution = readResolution(context);//分辨率
		clientTime = System.currentTimeMillis() + "";//客户端时间戳
		// Concatenates versionName, the first five MAC characters in lower case, the resolution
		// with its underscore removed, the remaining MAC characters in upper case and a fresh
		// timestamp, then hashes the result. A 1080_1920 screen contributes "10801920".
		// substring(0, 5) needs at least five MAC characters, and the fallback in readMacAddress
		// supplies them when no address is read.
		return Md5Util.md5(new StringBuilder(versionName)
				.append(mac.substring(0, 5).toLowerCase())
				.append(resolution.replace("_", ""))
				.append(mac.substring(5).toUpperCase())
				.append(clientTime).toString());
	}
	
	/**
	 * 用户ID
	 */
	private static int readUserId(Context context) {
		return UserSession.getInstance().getUserId(context);
	}
	
	/**
	 * 用户令牌
	 */
	private static String readUserToken(Context context) {
		return UserSession.getInstance().getUserToken(context);
	}

	/**
	 * 分辨率
	 */
	private static String readResolution(Context context) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		display.getMetrics(displayMetrics);
		// Width and height in pixels joined by "_", for example "720_1280"; buildEcp relies on
		// that single separator.
		return displayMetrics.widthPixels + "_" + displayMetrics.heightPixels;
	}

	/**
	 * 运营商
	 */
	private static String readOperator(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = telephonyManager.getSimOperator();
		// Only the listed SIM operator codes map to a label; an empty code or any other code
		// yields "none".
		if (!TextUtils.isEmpty(simOperator)) {
			if (simOperator.equals("46000") || simOperator.equals("46002") || simOperator.equals("46007")) {
				return "chinamobile";
			} else if (simOperator.equals("46001")) {
				return "chinaunicom";
			} else if (simOperator.equals("46003")) {
				return "chinatelecom";
			}
		}
		return "none";
	}

	/**
	 * Mac地址
	 */
	public static String readMacAddress(Context context) {
		String macAddress = null;
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = null;
			if (wifiManager != null) {
				wifiInfo = wifiManager.getConnectionInfo();
			}
			if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getMacAddress())) {
				// Colons are removed, so an address read as six colon-separated pairs becomes
				// twelve characters.
				macAddress = wifiInfo.getMacAddress().replace(":", "");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		if (macAddress == null) macAddress = "000000000000";//避免拿不到
		return macAddress;
	}
}
