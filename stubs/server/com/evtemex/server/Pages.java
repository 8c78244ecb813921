// Backend stand-in: the plain web pages the app opens in WebViews (articles, information, invite, rules, legacy pages).
package com.evtemex.server;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class Pages {

	private Pages() {
	}

	private static final Pattern REDIRECT = Pattern.compile("/api/3/article/(\\d+)/redirect");

	static String render(BackendServer s, String path, Req r) throws Exception {
		Store st = s.store;
		Matcher m = REDIRECT.matcher(path);
		int id = m.matches() ? Integer.parseInt(m.group(1)) : r.i("id", r.i("ID", 0));
		StringBuilder body = new StringBuilder();
		String title;
		JSONObject info = null;
		if (m.matches() || path.matches("/static/(article|record|recordArticle)\\.html")) {
			info = st.topic(st.get("topic", id), r.user);
			title = info.optString("title").isEmpty() ? info.getJSONObject("customer").optString("nickName") : info.getString("title");
			body.append(p(info.optString("content"))).append(images(info.getJSONArray("photos")));
			for (JSONObject c : st.find("comment", c -> c.optString("target").equals("topic") && c.optInt("targetID") == id)) {
				String nick = st.userById(c.getInt("customerID")).optString("nickName");
				JSONObject answered = st.table("comment").get(c.optInt("otherCommentID")); // none for a plain or deleted one
				String to = answered == null ? "" : " 回复 " + st.userById(answered.getInt("customerID")).optString("nickName");
				String reply = new JSONObject().put("id", c.getInt("ID")).put("nickName", nick).toString();
				// a tap on a comment answers it through the page's bridge, as the app's pages do
				body.append("<p onclick=\"Android.textFieldShow(").append(esc(JSONObject.quote(reply))).append(")\">")
						.append(esc(nick + to + "：" + c.getString("content"))).append("</p>");
			}
		} else if (path.equals("/static/information.html")) {
			info = InfoRoutes.information(st, st.get("information", id), r.user);
			title = info.optString("name");
			body.append(p(info.optString("content"))).append(images(info.optJSONArray("photos")));
		} else if (path.equals("/static/invite.html")) {
			JSONObject u = st.user(id, null);
			title = u.optString("nickName") + " 邀请你加入";
			body.append(p("邀请码：" + u.optString("inviteCode")));
		} else if (path.equals("/static/knowledgeDetail.php")) {
			JSONObject k = st.get("knowledge", id);
			title = k.optString("title");
			body.append(k.optString("content"));
		} else if (path.equals("/static/weekly.html")) {
			title = "每周精选";
			for (JSONObject t : st.find("topic", t -> t.optInt("type") != 2 && System.currentTimeMillis() - Store.millis(t.getString("createTime")) < 7 * 86400_000L)) {
				body.append("<p onclick=\"Android.articleDetail('").append(t.getInt("ID")).append("')\">") // the bridge takes a string
						.append(esc(t.optString("content"))).append("</p>");
			}
		} else if (path.equals("/me") || path.equals("/myaward")) {
			JSONObject me = r.me();
			title = me.optString("nickName");
			body.append(p("积分：" + me.optInt("points")));
			for (JSONObject a : st.find("customerAward", a -> a.getInt("customerId") == me.getInt("ID"))) {
				body.append(p(a.getJSONObject("award").optString("name") + " " + a.getString("code")));
			}
		} else {
			title = st.config.optJSONObject("pages").optString(path.replaceAll(".*/", ""), "");
			if (title.isEmpty()) throw new ApiError(404, "没有这个页面");
			body.append(p(st.config.getJSONObject("pages").optString(path.replaceAll(".*/", "") + ".text")));
		}
		String script = info == null ? "" : "<script>if (window.Android) Android.setArticleInfo(" + JSONObject.quote(info.toString()).replace("</", "<\\/") + ");</script>";
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>"
				+ body + script + "</body></html>";
	}

	private static String images(JSONArray photos) throws Exception {
		StringBuilder out = new StringBuilder();
		for (int i = 0; photos != null && i < photos.length(); i++) {
			Object photo = photos.get(i);
			out.append("<img width=\"100%\" src=\"").append(photo instanceof JSONObject ? ((JSONObject) photo).optString("src") : photo).append("\">");
		}
		return out.toString();
	}

	private static String p(String text) {
		return "<p>" + esc(text) + "</p>";
	}

	private static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
