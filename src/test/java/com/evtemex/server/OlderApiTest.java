package com.evtemex.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the routes the older screens (activities/, notification/) call, through plain HTTP. */
public class OlderApiTest {

	private BackendServer server;

	@Before
	public void start() throws Exception {
		server = BackendServer.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** A request as the user (null: signed out) with the parameters in the query; an optional body and User-Agent. */
	private JSONObject call(JSONObject user, String method, String path, String agent, String type, byte[] body) throws Exception {
		String auth = user == null ? "" : (path.contains("?") ? "&" : "?") + "userID=" + user.getInt("userID") + "&userToken=" + user.getString("userToken");
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "2" + path + auth).openConnection();
		c.setRequestMethod(method);
		if (agent != null) c.setRequestProperty("User-Agent", agent);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", type);
			try (OutputStream out = c.getOutputStream()) {
				out.write(body);
			}
		}
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	private JSONObject call(JSONObject user, String method, String path) throws Exception {
		return call(user, method, path, null, null, null);
	}

	private JSONObject user(String phone) throws Exception {
		call(null, "GET", "/user/smsValidCode?mobilePhone=" + phone);
		return call(null, "POST", "/user/login?mobilePhone=" + phone + "&smsValidCode=" + server.smsCode(phone)).getJSONObject("data");
	}

	@Test
	public void aFollowIsListedWithTheOtherNoticesAndOnlyItsReceiverDeletesIt() throws Exception {
		JSONObject fan = user("13900004001"), idol = user("13900004002");
		call(fan, "POST", "/user/focus?focusedUserID=" + idol.getInt("userID"));
		// the older screens list follows under "other"
		int id = call(idol, "GET", "/notification/list?type=0").getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("ID");
		assertEquals(403, call(fan, "DELETE", "/notification/" + id).getInt("status"));
		assertEquals(200, call(idol, "DELETE", "/notification/" + id).getInt("status"));
		assertEquals(0, call(idol, "GET", "/notification/list?type=0").getJSONObject("data").getJSONArray("list").length());
	}

	@Test
	public void aCommentsPraiseTogglesAndTellsItsAuthor() throws Exception {
		JSONObject author = user("13900004003"), fan = user("13900004004");
		String boundary = "b0und";
		byte[] photo = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"photo1\"; filename=\"a.jpg\"\r\n\r\nx\r\n--"
				+ boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
		int topic = call(author, "POST", "/article?content=hi&tags=t", null, "multipart/form-data; boundary=" + boundary, photo)
				.getJSONObject("data").getInt("ID");
		int comment = call(author, "POST", "/article/" + topic + "/comment?content=c").getJSONObject("data").getInt("ID");
		String praise = "/comment/" + comment + "/praise";
		assertEquals(1, call(fan, "POST", praise).getJSONObject("data").getInt("praiseCount"));
		assertEquals(1, call(author, "GET", "/notification/list?type=2").getJSONObject("data").getJSONArray("list").length());
		String list = "/article/" + topic + "/comment/list?startID=0&limit=10";
		assertTrue(call(fan, "GET", list).getJSONObject("data").getJSONArray("list").getJSONObject(0).getBoolean("isMePraised"));
		assertEquals(0, call(fan, "DELETE", praise).getJSONObject("data").getInt("praiseCount"));
		assertFalse(call(fan, "GET", list).getJSONObject("data").getJSONArray("list").getJSONObject(0).getBoolean("isMePraised"));
		assertEquals(401, call(null, "POST", praise).getInt("status"));
	}

	/** The older FollowFans reads createTime as a Time {date}; the main version's UserCustomer (OkHttp) as a string. */
	@Test
	public void followListTimesTakeTheFormOfTheCallingVersion() throws Exception {
		JSONObject fan = user("13900004005"), idol = user("13900004006");
		call(fan, "POST", "/user/focus?focusedUserID=" + idol.getInt("userID"));
		JSONArray older = call(idol, "GET", "/user/fans/list?pageNo=0&pageSize=20").getJSONObject("data").getJSONArray("list");
		assertEquals(fan.getInt("userID"), older.getJSONObject(0).getJSONObject("customer").getInt("id"));
		assertFalse(older.getJSONObject(0).getJSONObject("createTime").getString("date").isEmpty());
		JSONObject main = call(idol, "GET", "/user/fans/list?pageNo=0&pageSize=20", "okhttp/3.14.9", null, null).getJSONObject("data");
		assertTrue(main.getJSONArray("list").getJSONObject(0).get("createTime") instanceof String);
	}
}
