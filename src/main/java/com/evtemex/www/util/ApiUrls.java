package com.evtemex.www.util;

import android.content.Context;

public class ApiUrls {

	// 接口地址（测试时指向本机）
	public static String baseUrl = "http://www.app.example/api/";

	public static String getBlacklistUrl(Context context) {
		return buildUrl(context, "/user/black", false);
	}

	public static String getPushIdUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "pushID");
	}

	public static String getUserFieldUrl(Context context, int userId, String field) {
		return buildUrl(context, "/user/" + userId + "/" + field, false);
	}

	public static String getGachaShareUrl(Context context, String gachaId) {
		return buildUrl(context, "/share/gacha/" + gachaId + "/template", false);
	}

	public static String buildUrl(Context context, String urlTemplate, boolean isEcpNeeded) {
		return baseUrl
			   + 2
			   + urlTemplate
			   + "?"
			   + ClientParams.buildParams(context)
			   + (isEcpNeeded ? ("&ecp=" + ClientParams.buildEcp(context)) : "");
	}

	public static String getAlarmUrl(Context context) {
		return buildUrl(context, "/alarm", false);
	}


	public static String getCommentUrl(Context context, int commentId) {
		return buildUrl(context, "/comment/" + commentId, false);
	}

	public static String getBlacklistEntryUrl(Context context, String userId) {
		return buildUrl(context, "/user/black/" + userId, false);
	}

	public static String getNotificationUrl(Context context, int notificationId) {
		return buildUrl(context, "/notification/" + notificationId, false);
	}

	public static String getGachaPreRegisterUrl(Context context, String gachaId) {
		return buildUrl(context, "/gacha/preRegister/" + gachaId, false);
	}

	public static String getNotificationListUrl(Context context, int type) {
		return buildUrl(context, "/notification/list", false) + "&type=" + type;
	}

	public static String getUserByImIdUrl(Context context, String imId) {
		return buildUrl(context, "/user/byIMID/" + imId, false);
	}

	public static String getBloodTypeUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "bloodType");
	}

	public static String getBirthdayUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "birthday");
	}

	public static String getConstellationUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "constellation");
	}

	public static String getSexUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "sex");
	}

	public static String getTagsUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "tags");
	}

	public static String getDescriptionUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "des");
	}

	public static String getNickNameUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "nickName");
	}

	public static String getAvatarUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "avatar");
	}

	public static String getFocusUrl(Context context, int userId) {
		return buildUrl(context, "/user/focus/" + userId, false);
	}

	public static String getUserMoreUrl(Context context, int userId) {
		return buildUrl(context, "/user/" + userId + "/more", false);
	}

	public static String getUserArticleListUrl(Context context, int userId) {
		return buildUrl(context, "/user/" + userId + "/article/list", false);
	}

	public static String getUserBaseInfoUrl(Context context, int userId) {
		return buildUrl(context, "/user/" + userId + "/baseInfo", false);
	}

	public static String getArticleCommentUrl(Context context, int articleId) {
		return buildUrl(context, "/article/" + articleId + "/comment", false);
	}

	public static String getArticlePraiseUrl(Context context, int articleId) {
		return buildUrl(context, "/article/" + articleId + "/praise", false);
	}

	public static String getArticlePraiseListUrl(Context context, int articleId) {
		return buildUrl(context, "/article/" + articleId + "/praise/list", false);
	}

	public static String getArticleUrl(Context context, int articleId) {
		return buildUrl(context, "/article/" + articleId, false);
	}

	public static String getCommentPraiseUrl(Context context, int commentId) {
		return buildUrl(context, "/comment/" + commentId + "/praise", false);
	}

	public static String getArticleCommentListUrl(Context context, int articleId) {
		return buildUrl(context, "/article/" + articleId + "/comment/list", false);
	}
}
