package com.evtemex.www.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.evtemex.server.BackendServer;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.Screens;
import com.evtemex.www.bean.Gacha;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.bean.UserMoreInfo;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.UserSession;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every older screen opens, as its callers open it, for a logged-in user against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabHostShadow.class)
public class OlderScreensTest {
    private BackendServer server;
    private JSONObject me;
    private JSONObject fan;
    private int topicId;
    private int commentId;

    @Before
    public void setUp() throws Exception {
        server = Screens.startBackend();
        me = LittleNoteActivityTest.user(server, "13900013001", "Mei");
        fan = LittleNoteActivityTest.user(server, "13900013002", "Fanny");
        topicId = TopicDetailActivityTest.call(me, "POST", "/article?content=Hello%20older&tags=t", TopicDetailActivityTest.PHOTO).getJSONObject("data").getInt("ID");
        commentId = TopicDetailActivityTest.call(fan, "POST", "/article/" + topicId + "/comment?content=Nice%20one", null).getJSONObject("data").getInt("ID");
        TopicDetailActivityTest.call(fan, "POST", "/article/" + topicId + "/praise", null);
        TopicDetailActivityTest.call(fan, "POST", "/user/focus?focusedUserID=" + me.getInt("userID"), null);
        UserSession.getInstance().saveLoginState(RuntimeEnvironment.getApplication(), 1, me);
        Screens.freshProcess();
    }

    @After
    public void settle() throws Exception {
        // Replies to the screens' last requests land in this test, not in the next one's set-up.
        Field client = HttpHelper.class.getDeclaredField("client");
        client.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool();
        Screens.waitFor(() -> requests.getActiveCount() == 0);
        Screens.waitFor(() -> true);
        EMChatManager.getInstance().logout(null);
    }

    private static Intent intent(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof String) bundle.putString(key, (String) value);
            else if (value instanceof String[]) bundle.putStringArray(key, (String[]) value);
            else if (value instanceof List && ((List<?>) value).get(0) instanceof String) bundle.putStringArrayList(key, (ArrayList<String>) value);
            else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
            else bundle.putParcelableArrayList(key, (ArrayList<Parcelable>) value);
        }
        return intent.putExtras(bundle);
    }

    @Test
    public void everyOlderActivityOpensWithContent() throws Exception {
        int myId = me.getInt("userID");
        Gson gson = new Gson();
        Gacha gacha = gson.fromJson(TopicDetailActivityTest.call(me, "GET", "/gacha/list", null).getJSONObject("data").getJSONArray("list").getString(0), Gacha.class);
        Topic topic = gson.fromJson(TopicDetailActivityTest.call(me, "GET", "/article/list", null).getJSONObject("data").getJSONArray("list").getString(0), Topic.class);
        UserMoreInfo info = gson.fromJson(TopicDetailActivityTest.call(me, "GET", "/user/" + myId + "/more", null).getString("data"), UserMoreInfo.class);
        File photo = File.createTempFile("photo", ".png");
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(photo.getPath()));
        Object[][] screens = {
                {intent(AboutActivity.class), null},
                {intent(AwardListActivity.class, "awardList", gacha.getAwardList()), null},
                {intent(BlackListActivity.class), null},
                {intent(ChangeDesActivity.class, "userID", myId, "des", "About me"), "About me"},
                {intent(ChangeNicknameActivity.class, "userID", myId, "nickname", "Mei"), "Mei"},
                {intent(ContactListActivity.class), null},
                {intent(EditProfileActivity.class, "info", info), "Mei"},
                {intent(ErTagsActivity.class, "tags", new String[] {"t"}), "t"},
                {intent(FeedbackActivity.class), null},
                {intent(GachaActivity.class, "gacha", gacha), gacha.getName()},
                {intent(GuideActivity.class), null},
                {intent(HomeActivity.class), "Hello older"},
                {intent(ImagePagerActivity.class, "photos", topic.getPhotos(), "index", 0), null},
                {intent(InviteFriendsActivity.class), null},
                {intent(LittleNoteActivity.class), null},
                {intent(MainActivity.class), null},
                {intent(MessageActivity.class), null},
                {intent(MyGachaActivity.class), null},
                {intent(NiudanActivity.class), gacha.getName()},
                {intent(NotificationActivity.class), "Fanny"},
                {intent(PersonActivity.class), "Mei"},
                {intent(PhoneLoginActivity.class), null},
                {intent(PickContactNoCheckboxActivity.class), null},
                {intent(PostTopicActivity.class, "SELECTED_PHOTOS", photos), null},
                {intent(PreviewActivity.class, "select_result", photos), null},
                {intent(RecommendActivity.class), null},
                {intent(SearchActivity.class), null},
                {intent(SearchResultActivity.class, "tagname", "t", "position", 0), "Hello older"},
                {intent(SelectBirthdayActivity.class, "userID", myId, "birth", "2000-01-02", "constellation", 0), null},
                {intent(SetAvatarActivity.class, "dataJson", me.toString()), null},
                {intent(SettingActivity.class), null},
                {intent(SplashActivity.class), null},
                {intent(TagsActivity.class, "userID", myId, "tags", new String[] {"t"}), null},
                {intent(ThirdLoginActivity.class), null},
                {intent(TopicCommentActivity.class, "topicID", topicId, "commentID", commentId), null},
                {intent(TopicDetailActivity.class, "id", topicId, "position", 0), "Hello older"},
                {intent(UserInfoActivity.class, "id", myId), "Mei"},
                {intent(UserListActivity.class, "type", 1, "url", ApiUrls.buildUrl(RuntimeEnvironment.getApplication(), "/user/fans/list", false), "title", "Fans"), "Fanny"},
                {intent(WebViewActivity.class, "id", 0, "link", ApiUrls.baseUrl), null},
                {intent(WeiboFriendsActivity.class), null},
        };
        List<String> failures = new ArrayList<>();
        for (Object[] screen : screens) {
            Intent intent = (Intent) screen[0];
            String expected = (String) screen[1];
            try {
                Activity activity = Screens.launch(intent);
                ViewGroup content = activity.findViewById(android.R.id.content);
                boolean shown = Screens.waitFor(() -> expected == null ? content.getChildCount() > 0
                        : Screens.visibleTexts(activity).stream().anyMatch(t -> t.contains(expected)));
                if (!shown) failures.add(intent.getComponent().getShortClassName() + " shows " + Screens.visibleTexts(activity));
            } catch (Throwable e) {
                e.printStackTrace();
                failures.add(intent.getComponent().getShortClassName() + " " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }

    /** The texts of a view and the views it holds. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static void assertShows(Fragment fragment, String expected) {
        assertTrue(fragment + " shows " + (fragment.getView() == null ? null : texts(fragment.getView())),
                Screens.waitFor(() -> fragment.getView() != null && texts(fragment.getView()).contains(expected)));
    }

    @Test
    public void notificationFragmentsShowTheServersNoticesInTheirHosts() throws Exception {
        NotificationActivity notices = (NotificationActivity) Screens.launch(intent(NotificationActivity.class));
        ViewPager pager = notices.findViewById(R.id.pager);
        pager.setCurrentItem(2);
        Screens.waitFor(() -> notices.systemMessages != null);
        assertShows(notices.commentMessages, "Nice one");
        assertShows(notices.likeMessages, "Fanny");
        assertShows(notices.systemMessages, "Fanny");

        FragmentActivity detail = (FragmentActivity) Screens.launch(intent(TopicDetailActivity.class, "id", topicId, "position", 0));
        Screens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("comment") != null);
        assertShows(detail.getSupportFragmentManager().findFragmentByTag("comment"), "Nice one");
        detail.findViewById(R.id.praise).performClick();
        Screens.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("like") != null);
        assertShows(detail.getSupportFragmentManager().findFragmentByTag("like"), "Fanny");
    }

    @Test
    public void theTitleBarsBackIconClosesAnOlderScreen() {
        Activity setting = Screens.launch(intent(SettingActivity.class));
        setting.findViewById(R.id.tb_left_icon).performClick();
        assertTrue(setting.isFinishing());
    }
}
