package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.UserSession;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A topic the older way: praise and its likers, comment and reply, report, shield the author, delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Screens.startBackend();
        Screens.freshProcess();
    }

    @After
    public void settle() {
        Screens.waitFor(() -> true);
        EMChatManager.getInstance().logout(null);
    }

    /** A multipart body with one photo. */
    static final byte[] PHOTO = ("--b0und\r\nContent-Disposition: form-data; name=\"photo1\"; filename=\"a.jpg\"\r\n\r\nx\r\n--b0und--\r\n")
            .getBytes(StandardCharsets.UTF_8);

    /** A request to the older API as the user (null: signed out), the parameters in the query; an optional multipart body. */
    static JSONObject call(JSONObject user, String method, String path, byte[] multipart) throws Exception {
        String auth = user == null ? "" : (path.contains("?") ? "&" : "?") + "userID=" + user.getInt("userID") + "&userToken=" + user.getString("userToken");
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.baseUrl + "2" + path + auth).openConnection();
        c.setRequestMethod(method);
        if (multipart != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0und");
            try (OutputStream out = c.getOutputStream()) {
                out.write(multipart);
            }
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The SMS-code login reply for the phone's user. */
    static JSONObject user(BackendServer server, String phone) throws Exception {
        call(null, "GET", "/user/smsValidCode?mobilePhone=" + phone, null);
        return call(null, "POST", "/user/login?mobilePhone=" + phone + "&smsValidCode=" + server.smsCode(phone), null).getJSONObject("data");
    }

    /** Signs the phone's user in as the older login does: the session saved, then the chat login (its home screen not opened). */
    static JSONObject login(BackendServer server, String phone) throws Exception {
        JSONObject data = user(server, phone);
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 1, data);
        LoginHelper.login(RuntimeEnvironment.getApplication(), data.getString("imID"), data.getString("imPassword"));
        assertTrue(Screens.waitFor(() -> Screens.nextStarted() != null));
        return data;
    }

    /** The user's new topic with one photo; its id. */
    static int postTopic(JSONObject user, String content) throws Exception {
        return call(user, "POST", "/article?content=" + content + "&tags=t1", PHOTO).getJSONObject("data").getInt("ID");
    }

    /** The topic opened as a home list row opens it. */
    private TopicDetailActivity open(int topic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("id", topic).putExtra("position", 2);
        TopicDetailActivity detail = (TopicDetailActivity) Screens.launch(intent);
        assertTrue(Screens.waitFor(() -> detail.likeFragment != null));
        return detail;
    }

    /** Types the text into the comment screen, sends it and hands its result back to the screen that started it. */
    private void writeComment(Activity from, String text) {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        TopicCommentActivity comment = (TopicCommentActivity) Screens.follow(from);
        ((EditText) comment.findViewById(R.id.comment_content_input)).setText(text);
        comment.findViewById(R.id.tb_right_button).performClick();
        assertTrue(Screens.waitFor(comment::isFinishing));
        shadowOf(from).receiveResult(request, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
    }

    /** Taps the item of the title bar's dialog, then the alert's button. */
    private void more(TopicDetailActivity detail, int item, int button) {
        detail.findViewById(R.id.tb_right_icon).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        assertFalse(menu.isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void praiseShowsTheLikerAndCommentsAndRepliesAreListed() throws Exception {
        int topic = postTopic(user(server, "13900005101"), "older");
        JSONObject me = login(server, "13900005102");
        call(me, "PUT", "/user/" + me.getInt("userID") + "/nickName?nickName=Liker", null);
        TopicDetailActivity detail = open(topic);

        detail.findViewById(R.id.like).performClick();
        assertTrue(Screens.waitFor(() -> "赞：1".equals(detail.praiseView.getText().toString())));
        assertEquals("已赞", detail.likeText.getText().toString());
        detail.praiseView.performClick();
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("Liker")));

        detail.findViewById(R.id.comment_button).performClick();
        writeComment(detail, "first comment");
        TextView count = detail.findViewById(R.id.comment);
        assertEquals("评论：1", count.getText().toString());
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("first comment")));

        detail.findViewById(R.id.content_text).performClick();
        writeComment(detail, "a reply");
        assertTrue(Screens.waitFor(() -> Screens.visibleTexts(detail).contains("a reply")));
        JSONArray comments = call(me, "GET", "/article/" + topic + "/comment/list?startID=0&limit=10", null).getJSONObject("data").getJSONArray("list");
        assertEquals(2, comments.length());
        assertTrue(comments.toString().contains("first comment"));
    }

    @Test
    public void openedOfflinePraiseAndCommentOnlySayTheTopicIsMissing() throws Exception {
        login(server, "13900005107");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        TopicDetailActivity detail = (TopicDetailActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("id", 1).putExtra("position", 0));
        shadowOf(manager).setActiveNetworkInfo(online);

        detail.findViewById(R.id.like).performClick();
        assertEquals("没有获取到内容详情", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        detail.findViewById(R.id.comment_button).performClick();
        assertEquals("没有获取到内容详情", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void anEmptyOrTooLongCommentIsNotSent() throws Exception {
        login(server, "13900005103");
        TopicCommentActivity comment = (TopicCommentActivity) Screens.launch(
                new Intent(RuntimeEnvironment.getApplication(), TopicCommentActivity.class).putExtra("topicID", 1));
        comment.findViewById(R.id.tb_right_button).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 141; i++) text.append('x');
        ((EditText) comment.findViewById(R.id.comment_content_input)).setText(text);
        assertEquals("-1", ((TextView) comment.findViewById(R.id.text_input_count)).getText().toString());
        comment.findViewById(R.id.tb_right_button).performClick();
        assertEquals("评论内容不能超过140个字", ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
    }

    @Test
    public void anotherUsersTopicIsReportedAndItsAuthorShieldedOnlyWhenConfirmed() throws Exception {
        JSONObject author = user(server, "13900005104");
        int topic = postTopic(author, "theirs");
        JSONObject me = login(server, "13900005105");
        TopicDetailActivity detail = open(topic);

        more(detail, R.id.block_customer, DialogInterface.BUTTON_NEGATIVE);
        Screens.waitFor(() -> true);
        assertEquals(0, call(me, "GET", "/user/black/list?pageNo=0&pageSize=20", null).getJSONObject("data").getJSONArray("list").length());
        more(detail, R.id.block_customer, DialogInterface.BUTTON_POSITIVE);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("屏蔽用户成功")));
        assertEquals(author.getInt("userID"), call(me, "GET", "/user/black/list?pageNo=0&pageSize=20", null).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getInt("blockedCustomerID"));

        more(detail, R.id.delete_topic, DialogInterface.BUTTON_POSITIVE);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("举报成功")));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void ownTopicIsDeletedAndItsRowReturned() throws Exception {
        JSONObject me = login(server, "13900005106");
        TopicDetailActivity detail = open(postTopic(me, "mine"));

        more(detail, R.id.report, DialogInterface.BUTTON_POSITIVE);
        assertTrue(Screens.waitFor(detail::isFinishing));
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra("deleteTopic", false));
        assertEquals(2, shadowOf(detail).getResultIntent().getIntExtra("position", -1));
    }

    /** Scrolls the list until the row is its last visible one, and lets it rest there. */
    private static void scrollTo(ListView list, int row) {
        list.setSelection(row);
        assertTrue(Screens.waitFor(() -> list.getLastVisiblePosition() == row));
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void aLikersPageThatFailsLetsALaterScrollLoadAgain() throws Exception {
        JSONObject me = login(server, "13900005108");
        int topic = postTopic(me, "liked");
        for (String phone : new String[] {"13900005109", "13900005110"}) call(user(server, phone), "POST", "/article/" + topic + "/praise", null);
        TopicDetailActivity detail = open(topic);
        detail.praiseView.performClick();
        assertTrue(Screens.waitFor(() -> detail.likeFragment.getView() != null));
        ListView likers = (ListView) detail.likeFragment.getView().findViewById(R.id.listview);
        assertTrue(Screens.waitFor(() -> likers.getCount() == 2));
        String api = ApiUrls.baseUrl;
        ApiUrls.baseUrl = api + "gone/"; // the next page's request fails with HTTP 404
        scrollTo(likers, 1);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("访问出错[404]")));
        assertFalse(ReflectionHelpers.<Boolean>getField(detail.likeFragment, "loading"));

        ApiUrls.baseUrl = api;
        call(me, "DELETE", "/article/" + topic, null); // the next page answers status 404
        scrollTo(likers, 0);
        scrollTo(likers, 1);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("内容不存在或已删除")));
        assertFalse(ReflectionHelpers.<Boolean>getField(detail.likeFragment, "loading"));
    }
}
