/*
 * Builds the REST endpoint strings the app calls. Most methods funnel into buildUrl, which joins
 * the mutable baseUrl, a literal 2, the endpoint path, a "?" and the common client parameters from
 * ClientParams, optionally followed by an ecp signature. Many public methods are aliases that
 * delegate to a more specific builder. Paths for the logged-in user read the id from UserSession
 * on each call. getBaseUrl, buildFullUrl and getWeeklyChoiceUrl produce addresses without the
 * common parameters.
 */
package com.evtemex.www.util;

import android.content.Context;

public class ApiUrls {

	// 接口地址（测试时指向本机）
	public static String baseUrl = "http://www.app.example/api/";

	// 用户接口路径
	public static final String USER_PATH = "/user";

	/**
	 * Blacklist collection path; getBlacklistEntryUrl adds a user id to address a single entry.
	 */
	public static String getBlacklistUrl(Context context) {
		return buildUrl(context, "/user/black", false);
	}

	public static String getPushIdUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "pushID");
	}

	/**
	 * Shared builder for per-user field endpoints. For example, userId 7 and field "sex" give the
	 * path "/user/7/sex", which buildUrl then prefixes and parameterizes.
	 */
	public static String getUserFieldUrl(Context context, int userId, String field) {
		return buildUrl(context, "/user/" + userId + "/" + field, false);
	}

	public static String getGachaShareUrl(Context context, String gachaId) {
		return buildUrl(context, "/share/gacha/" + gachaId + "/template", false);
	}

	/**
	 * Core builder. The int 2 is concatenated as text, so for a base ending in "/api/" and
	 * template "/alarm" the result is that base plus "2/alarm?", then the buildParams output, then
	 * "&ecp=" and the signature only when isEcpNeeded is true. Each call re-reads device and
	 * session state through ClientParams, so the query carries the current login and a fresh
	 * timestamp. A "?" is always appended, so templates need a leading "/" and no query of their
	 * own.
	 */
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

	/**
	 * Extra query values can follow with "&" because buildUrl always ends in a query string; type
	 * 3 yields "...&ct=<millis>&type=3".
	 */
	public static String getNotificationListUrl(Context context, int type) {
		return buildUrl(context, "/notification/list", false) + "&type=" + type;
	}

	public static String getUserByImIdUrl(Context context, String imId) {
		return buildUrl(context, "/user/byIMID/" + imId, false);
	}

	/**
	 * The field builders from here to getAvatarUrl differ only in the field name given to
	 * getUserFieldUrl; for example, the description uses "des".
	 */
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

	/**
	 * Follow path for a user id; getUnfollowUrl returns exactly this URL.
	 */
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

	/**
	 * Article endpoints share the "/article/{id}" prefix, and comment, praise and praise list
	 * append one or two segments to it.
	 */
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

	/**
	 * 服务器地址（不含 /api/），用于静态页面
	 */
	public static String getBaseUrl() {
		// The regex strips a trailing "/api", with or without its final slash, and only at the end
		// of the string, so a base "X/api/" gives "X". A base without that suffix comes back
		// unchanged.
		return baseUrl.replaceFirst("/api/?$", "");
	}

	public static String getServerUrl() {
		// Alias of getBaseUrl.
		return getBaseUrl();
	}

	/**
	 * 公共参数，以 ? 开头
	 */
	public static String getCommonParams(Context context, boolean isEcpNeeded) {
		// Produces the same query that buildUrl appends, so a caller pairing it with its own path
		// gets the same parameters and, when asked, the same ecp signature.
		return "?" + ClientParams.buildParams(context) + (isEcpNeeded ? ("&ecp=" + ClientParams.buildEcp(context)) : "");
	}

	/**
	 * 已带查询串的接口路径
	 */
	public static String buildFullUrl(Context context, String pathAndQuery) {
		// Unlike buildUrl, this adds no common parameters. The base, the literal 2 and
		// pathAndQuery are joined as they are, so pathAndQuery needs a leading "/".
		return baseUrl + 2 + pathAndQuery;
	}

	/**
	 * The overloads and aliases from here to getPointsUrl all forward to the three-argument
	 * buildUrl. Those without a flag pass false and carry no ecp, while getUrl, getApiUrl and
	 * buildQueryUrl pass a given flag through.
	 */
	public static String buildUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String getUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String getUrl(Context context, String urlTemplate, boolean isEcpNeeded) {
		return buildUrl(context, urlTemplate, isEcpNeeded);
	}

	public static String getApiUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String getApiUrl(Context context, String urlTemplate, boolean isEcpNeeded) {
		return buildUrl(context, urlTemplate, isEcpNeeded);
	}

	public static String buildQueryUrl(Context context, String urlTemplate, boolean isEcpNeeded) {
		return buildUrl(context, urlTemplate, isEcpNeeded);
	}

	public static String buildApiUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String buildListUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String buildPlainUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String buildReportUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String buildSimpleUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String buildStatisticsUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	public static String getPointsUrl(Context context, String urlTemplate) {
		return buildUrl(context, urlTemplate, false);
	}

	/**
	 * rest 为 "{userID}/..."，可带自己的查询串
	 */
	public static String userUrl(Context context, String rest) {
		// Splits only at the first "?" (limit 2). For rest "12/more?page=2" the path becomes
		// "/user/12/more", and "&page=2" follows the common parameters; with no "?" nothing is
		// added.
		String[] parts = rest.split("\\?", 2);
		return buildUrl(context, USER_PATH + "/" + parts[0], false) + (parts.length > 1 ? "&" + parts[1] : "");
	}

	/**
	 * 当前登录用户的路径；令牌已在公共参数里
	 */
	private static String currentUserPath(Context context) {
		// Reads the stored user id on each call. With none stored, UserSession returns -1 and the
		// path is "/user/-1".
		return USER_PATH + "/" + UserSession.getInstance().getUserId(context);
	}

	public static String getUserInfoUrl(Context context) {
		return buildUrl(context, currentUserPath(context) + "/baseInfo", false);
	}

	/**
	 * Resolves through currentUserPath to the logged-in user's baseInfo path, the same string
	 * getUserInfoUrl(Context) returns.
	 */
	public static String getUserInfoUrl(Context context, String userToken) {
		return getUserInfoUrl(context);
	}

	/**
	 * The int overloads and aliases down to moreInfoUrl reach the same per-id paths that
	 * getUserBaseInfoUrl and getUserMoreUrl build.
	 */
	public static String getUserInfoUrl(Context context, int userId) {
		return getUserBaseInfoUrl(context, userId);
	}

	public static String userInfoUrl(Context context, int userId) {
		return getUserBaseInfoUrl(context, userId);
	}

	public static String userDetailUrl(Context context, int userId) {
		return getUserBaseInfoUrl(context, userId);
	}

	public static String profileUrl(Context context, int userId) {
		return getUserBaseInfoUrl(context, userId);
	}

	public static String moreInfoUrl(Context context, int userId) {
		return getUserMoreUrl(context, userId);
	}

	/**
	 * Article list of the logged-in user, the same path getUserArticleListUrl builds for that
	 * user's id.
	 */
	public static String getMineListUrl(Context context, String userToken) {
		return buildUrl(context, currentUserPath(context) + "/article/list", false);
	}

	public static String userPostsUrl(Context context, int userId) {
		return getUserArticleListUrl(context, userId);
	}

	public static String getUserThreadsUrl(Context context, int userId) {
		return getUserArticleListUrl(context, userId);
	}

	public static String buildUserThreadsUrl(Context context, int userId) {
		return getUserArticleListUrl(context, userId);
	}

	public static String getRecordListUrl(Context context, int userId) {
		// Reuses the article list URL and appends "&type=1" after its parameters.
		return getUserArticleListUrl(context, userId) + "&type=1";
	}

	public static String getFavorListUrl(Context context, int userId) {
		return buildUrl(context, "/user/" + userId + "/favorites", false);
	}

	/**
	 * Shares "/user/mobilePhone" with changePhoneUrl; both return identical strings.
	 */
	public static String getRegisterUrl(Context context, int userId) {
		return buildUrl(context, "/user/mobilePhone", false);
	}

	public static String changePhoneUrl(Context context, String userToken) {
		return buildUrl(context, "/user/mobilePhone", false);
	}

	public static String changePasswordUrl(Context context, String userToken) {
		return buildUrl(context, "/user/password", false);
	}

	public static String editNicknameUrl(Context context, int userId) {
		return getNickNameUrl(context, userId);
	}

	public static String getUpdateNicknameUrl(Context context, int userId) {
		return getNickNameUrl(context, userId);
	}

	public static String avatarUploadUrl(Context context, int userId) {
		return getAvatarUrl(context, userId);
	}

	public static String getUploadAvatarUrl(Context context, int userId) {
		return getAvatarUrl(context, userId);
	}

	/**
	 * Background image field, with the path "/user/{id}/avatarbg".
	 */
	public static String getUploadAvatarBgUrl(Context context, int userId) {
		return getUserFieldUrl(context, userId, "avatarbg");
	}

	public static String editDesUrl(Context context, int userId) {
		return getDescriptionUrl(context, userId);
	}

	public static String sexUrl(Context context, int userId) {
		return getSexUrl(context, userId);
	}

	public static String getUpdateBirthdayUrl(Context context, int userId) {
		return getBirthdayUrl(context, userId);
	}

	public static String getUpdateConstellationUrl(Context context, int userId) {
		return getConstellationUrl(context, userId);
	}

	/**
	 * Returns the tags field URL, "/user/{id}/tags".
	 */
	public static String buildUserUrl(Context context, int userId) {
		return getTagsUrl(context, userId);
	}

	/**
	 * This and the next three builders target the logged-in user's tags, pushID, address and
	 * location through currentUserPath.
	 */
	public static String buildTagsUrl(Context context, String userToken) {
		return buildUrl(context, currentUserPath(context) + "/tags", false);
	}

	public static String getPushUrl(Context context, String userToken) {
		return buildUrl(context, currentUserPath(context) + "/pushID", false);
	}

	public static String getAddressSaveUrl(Context context, String userToken) {
		return buildUrl(context, currentUserPath(context) + "/address", false);
	}

	public static String getLocationUrl(Context context, String userToken) {
		return buildUrl(context, currentUserPath(context) + "/location", false);
	}

	public static String feedbackUrl(Context context) {
		return buildUrl(context, "/user/feedback", false);
	}

	public static String getUnfollowUrl(Context context, int userId) {
		return getFocusUrl(context, userId);
	}

	/**
	 * Delegates to the single blacklist entry path, "/user/black/{userId}".
	 */
	public static String getLiftShieldUrl(Context context, String userId) {
		return getBlacklistEntryUrl(context, userId);
	}

	public static String getArticleLikeUrl(Context context, int articleId) {
		return getArticlePraiseUrl(context, articleId);
	}

	public static String praiseUrl(Context context, int articleId) {
		return getArticlePraiseUrl(context, articleId);
	}

	public static String getArticleLikeListUrl(Context context, int articleId) {
		return getArticlePraiseListUrl(context, articleId);
	}

	/**
	 * Article share data; getFavorStateUrl and getShareUrl return this same URL.
	 */
	public static String getArticleDataUrl(Context context, int articleId) {
		return buildUrl(context, "/article/" + articleId + "/share", false);
	}

	public static String getFavorStateUrl(Context context, int articleId) {
		return getArticleDataUrl(context, articleId);
	}

	public static String getShareUrl(Context context, int articleId) {
		return getArticleDataUrl(context, articleId);
	}

	/**
	 * Record endpoints mirror the article ones under "/record/{id}".
	 */
	public static String getRecordDataUrl(Context context, int recordId) {
		return buildUrl(context, "/record/" + recordId + "/share", false);
	}

	public static String getRecordCommentUrl(Context context, int recordId) {
		return buildUrl(context, "/record/" + recordId + "/comment", false);
	}

	public static String getRecordLikeUrl(Context context, int recordId) {
		return buildUrl(context, "/record/" + recordId + "/praise", false);
	}

	public static String getRecordLikeListUrl(Context context, int recordId) {
		return buildUrl(context, "/record/" + recordId + "/praise/list", false);
	}

	/**
	 * Goes to the comment's own path, the same one getCommentUrl builds from an int id.
	 */
	public static String getDeleteCommentUrl(Context context, String articleId, String commentId) {
		return buildUrl(context, "/comment/" + commentId, false);
	}

	/**
	 * All three report builders return the single "/alarm" endpoint.
	 */
	public static String reportUrl(Context context, int articleId) {
		return getAlarmUrl(context);
	}

	public static String getArticleReportUrl(Context context, int articleId) {
		return getAlarmUrl(context);
	}

	public static String getRecordReportUrl(Context context, int recordId) {
		return getAlarmUrl(context);
	}

	/**
	 * Two overloads share this name, chosen by argument type. The int version returns the general
	 * "/share/template" path, and the String version below returns an activity-specific template
	 * path.
	 */
	public static String getShareTemplateUrl(Context context, int scene) {
		return buildUrl(context, "/share/template", false);
	}

	/**
	 * Static page with no client parameters. getBaseUrl drops the "/api" suffix, so id 5 gives the
	 * server root followed by "/static/weekly.html?id=5".
	 */
	public static String getWeeklyChoiceUrl(int id) {
		return getBaseUrl() + "/static/weekly.html?id=" + id;
	}

	public static String getGachaInfoUrl(Context context, String gachaId) {
		return getGachaShareUrl(context, gachaId);
	}

	public static String getUserGachaInfoUrl(Context context, String userId) {
		return buildUrl(context, "/user/" + userId + "/gacha", false);
	}

	/**
	 * Activity endpoints live under "/activity/{id}", and getEventActionUrl inserts the given
	 * action name after "/action/".
	 */
	public static String getEventTopicsUrl(Context context, int eventId) {
		return buildUrl(context, "/activity/" + eventId + "/article/list", false);
	}

	public static String getEventInfoUrl(Context context, String eventId) {
		return buildUrl(context, "/activity/" + eventId + "/info", false);
	}

	public static String getVoteUrl(Context context, String eventId) {
		return buildUrl(context, "/activity/" + eventId + "/vote", false);
	}

	public static String getDiscussListUrl(Context context, String eventId) {
		return buildUrl(context, "/activity/" + eventId + "/comment/list", false);
	}

	public static String getPostDiscussUrl(Context context, String eventId) {
		return buildUrl(context, "/activity/" + eventId + "/comment", false);
	}

	public static String getRecommendUrl(Context context, String eventId) {
		return buildUrl(context, "/activity/" + eventId + "/recommend", false);
	}

	public static String getEventActionUrl(Context context, String eventId, String action) {
		return buildUrl(context, "/activity/" + eventId + "/action/" + action, false);
	}

	public static String getShareTemplateUrl(Context context, String eventId) {
		return buildUrl(context, "/share/activity/" + eventId + "/template", false);
	}

	/**
	 * Information endpoints follow the article pattern, except the favorite, which sits under
	 * "/favorites/information/{id}".
	 */
	public static String getInformationListUrl(Context context) {
		return buildUrl(context, "/information/list", false);
	}

	public static String getInformationDetailUrl(Context context, int informationId) {
		return buildUrl(context, "/information/" + informationId, false);
	}

	public static String getInformationShareUrl(Context context, int informationId) {
		return buildUrl(context, "/information/" + informationId + "/share", false);
	}

	public static String getInformationCommentUrl(Context context, int informationId) {
		return buildUrl(context, "/information/" + informationId + "/comment", false);
	}

	public static String getInformationPraiseUrl(Context context, int informationId) {
		return buildUrl(context, "/information/" + informationId + "/praise", false);
	}

	public static String getInformationPraiseListUrl(Context context, int informationId) {
		return buildUrl(context, "/information/" + informationId + "/praise/list", false);
	}

	public static String getInformationFavoriteUrl(Context context, String informationId) {
		return buildUrl(context, "/favorites/information/" + informationId, false);
	}

	public static String getKnowledgeTypeUrl(Context context) {
		return buildUrl(context, "/knowledge/type/list", false);
	}

	/**
	 * As with the notification list, the type filter is appended after the common parameters.
	 */
	public static String getKnowledgeListUrl(Context context, int type) {
		return buildUrl(context, "/knowledge/list", false) + "&type=" + type;
	}

	public static String getResourceTypeUrl(Context context) {
		return buildUrl(context, "/resource/type/list", false);
	}

	public static String getResourceDetailUrl(Context context, int resourceId) {
		return buildUrl(context, "/resource/" + resourceId, false);
	}

	public static String getSearchUrl(Context context) {
		return buildUrl(context, "/resource/search", false);
	}

	public static String getVideoListUrl(Context context) {
		return buildUrl(context, "/video/list", false);
	}

	public static String getVideoDetailUrl(Context context, int videoId) {
		return buildUrl(context, "/video/" + videoId, false);
	}

	/**
	 * Points-award endpoints: the list and, for each prize, "/pointsAward/{id}/exchange".
	 */
	public static String getScoreUrl(Context context) {
		return buildUrl(context, "/pointsAward/list", false);
	}

	public static String prizeDetailUrl(Context context, int prizeId) {
		return buildUrl(context, "/pointsAward/" + prizeId + "/exchange", false);
	}

	/**
	 * The sign-in endpoints share "/sign/", and none of them takes an id.
	 */
	public static String getSignInfoUrl(Context context) {
		return buildUrl(context, "/sign/info", false);
	}

	public static String getDrawUrl(Context context) {
		return buildUrl(context, "/sign/draw", false);
	}

	public static String getRemedyUrl(Context context) {
		return buildUrl(context, "/sign/remedy", false);
	}

	/**
	 * Auction list, plus the bid and pay paths for each auction.
	 */
	public static String getAuctionUrl(Context context) {
		return buildUrl(context, "/auction/list", false);
	}

	public static String getBidUrl(Context context, int auctionId) {
		return buildUrl(context, "/auction/" + auctionId + "/bid", false);
	}

	public static String auctionPayUrl(Context context, int auctionId) {
		return buildUrl(context, "/auction/" + auctionId + "/pay", false);
	}
}
