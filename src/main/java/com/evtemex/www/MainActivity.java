/*
 * Main screen built on a FragmentTabHost with four tabs, whose tag, fragment class, icon and label
 * come from four parallel arrays by index. Custom tab click listeners reselect a tab and ask its
 * BaseFragment for its default view, the change listener recolours the labels, and the back key is
 * first offered to the current fragment's goBack. share opens a OnekeyShare panel from a JSON
 * string; on completion the target fields go as message 3 to myHandler, which posts them to
 * "/api/shareBack" and on a zero status sends message 1 to reload the current fragment.
 * onActivityResult jumps to a tab named by index and reloads it.
 */
package com.evtemex.www;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.common.JsonResult;
import com.evtemex.www.common.NewLeHttpClient;
import com.evtemex.www.common.UrlUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity
{
    private FragmentTabHost mTabHost;
    private LayoutInflater layoutInflater;

    /**
     * The four arrays are parallel: index i gives one tab's fragment class, icon, tag and label,
     * so all four must keep the same order and length. The click listeners in initView are wired
     * by fixed indexes 0 to 3.
     */
    private Class fragmentArray[] = {HomeMainFragement.class,NewsMainFragment.class, UserFragment.class, HelpMainFragment.class};

    private int mImageViewArray[] = {R.drawable.tab_home_btn, R.drawable.tab_news_btn, R.drawable.tab_me_btn, R.drawable.tab_help_btn};

    private String fragmentTagArray[] = {"home","news","me","help"};

    private String mTextviewArray[] = {"首页", "消息", "我", "帮助"};
    public Handler myHandler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.root_activity_main);
        // initView runs before initHandler, so myHandler is still null while the tabs are built;
        // nothing in initView uses it.
        initView();
        initHandler();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // 实例化布局对象
        layoutInflater = LayoutInflater.from(this);
        // 实例化TabHost对象，得到TabHost
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab, since it supplies the fragment manager and the
        // realtabcontent container that holds tab fragments.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // 得到fragment的个数
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            // 为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(fragmentTagArray[i]).setIndicator(getTabItemView(i));
            // 将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {
            @Override
            public void onTabChanged(String s)
            {
               updateTab(mTabHost);
            }
        });
        // This replaces the click listener TabWidget puts on the indicator, so the code selects
        // the tab itself on both the widget and the host. Because it runs on every click, tapping
        // the already open home tab still calls showDefaultView. The fragment is looked up before
        // switching, so for a tab not yet shown it is null and only the switch happens.
        mTabHost.getTabWidget().getChildAt(0).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTagArray[0]);
                mTabHost.getTabWidget().setCurrentTab(0);
                mTabHost.setCurrentTab(0);
                if(fragment != null){
                    fragment.showDefaultView();
                }
            }

        });

        // Same handling as tab 0, for index 1 ("news").
        mTabHost.getTabWidget().getChildAt(1).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTagArray[1]);
                mTabHost.getTabWidget().setCurrentTab(1);
                mTabHost.setCurrentTab(1);
                if(fragment != null){
                    fragment.showDefaultView();
                }
            }

        });

        // Same handling as tab 0, for index 2 ("me").
        mTabHost.getTabWidget().getChildAt(2).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTagArray[2]);
                mTabHost.getTabWidget().setCurrentTab(2);
                mTabHost.setCurrentTab(2);
                if(fragment != null){
                    fragment.showDefaultView();
                }
            }

        });

        // Same handling as tab 0, for index 3 ("help").
        mTabHost.getTabWidget().getChildAt(3).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTagArray[3]);
                mTabHost.getTabWidget().setCurrentTab(3);
                mTabHost.setCurrentTab(3);
                if(fragment != null){
                    fragment.showDefaultView();
                }
            }

        });
        // The change listener fires only on later changes, so this call colours the labels for the
        // initial tab, index 0.
        updateTab(mTabHost);
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Called once per tab with an index from 0 to 3. Each indicator is a fresh root_tab_item
        // view holding the icon and label found at that index.
        View view = layoutInflater.inflate(R.layout.root_tab_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(mTextviewArray[index]);
        return view;
    }

    public BaseFragment getCurrentFragment(){
        // Looks up the fragment stored under the current tab's tag. The cast needs that fragment
        // to be a BaseFragment, and the result is null if nothing has been added under the tag
        // yet.
        return (BaseFragment) getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        BaseFragment fragment = getCurrentFragment();
        // The && short-circuits: for keys other than back, goBack is never called and super
        // handles the key. For back, a goBack result of true consumes the event, while false
        // leaves it to super.
        return keyCode == KeyEvent.KEYCODE_BACK && fragment.goBack() || super.onKeyDown(keyCode, event);

    }

    private void updateTab(FragmentTabHost tabHost){
        // Every label is reset to #000000 and only the current one is set to #396b9e. With curr =
        // 2, labels 0, 1 and 3 end black and label 2 gets the highlight.
        int curr = tabHost.getCurrentTab();
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            TextView curr_textView = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.textview);
            curr_textView.setTextColor(Color.parseColor("#000000"));
            if ( i == curr) {
                curr_textView.setTextColor(Color.parseColor("#396b9e"));
            }
        }
    }


    public void showFragment(String tag){
        // A missing fragment is created only for the "myaward" tag. The transaction replaces what
        // fills realtabcontent and goes on the back stack, so back pops it and restores the
        // previous content. replace is given no tag here.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if(fragment == null && "myaward".equals(tag)){
            fragment = new MyAwardFragment();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.realtabcontent, fragment);
        ft.addToBackStack(null);
        ft.commit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only resultCode is checked, so any child returning RESULT_OK triggers this, whatever the
        // requestCode. "fragmentIndex" defaults to 0 (home) and must be 0 to 3; for example, 2
        // selects the "me" tab and calls its reloadView if that fragment exists.
        switch (resultCode)
        {
            case RESULT_OK:
                Integer fragmentIndex = data.getIntExtra("fragmentIndex", 0);
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTagArray[fragmentIndex]);
                mTabHost.getTabWidget().setCurrentTab(fragmentIndex);
                mTabHost.setCurrentTab(fragmentIndex);
                if(fragment != null){
                    fragment.reloadView();
                }
                break;
            default:
                break;
        }
    }

    /**
     * info must be a JSON object with "url", "message" and "weiboImg". A parse failure or any of
     * these missing is reported to analytics and no panel is shown; "targetID" and "targetType"
     * are read only once sharing completes.
     */
    public void share(String info){
        try
        {
            // Declared final so the anonymous listener can capture it.
            final JSONObject jsonObject = new JSONObject(info);
            PlatformActionListener platformActionListener = new PlatformActionListener()
            {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap)
                {
                    RequestParams postData = new RequestParams();
                    try
                    {
                        postData.add("targetID", jsonObject.getString("targetID"));
                        postData.add("targetType", jsonObject.getString("targetType"));
                    }catch (Exception e){
                        MobclickAgent.reportError(MainActivity.this,e.toString());
                    }
                    Message msg = new Message();
                    // what = 3 selects the share branch of myHandler, which makes the network
                    // call.
                    msg.what = 3;
                    msg.obj = postData;
                    myHandler.sendMessage(msg);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable)
                {

                }

                @Override
                public void onCancel(Platform platform, int i)
                {

                }
            };
            ShareSDK.initSDK(this);
            OnekeyShare oks = new OnekeyShare();
            // Wechat and QQ are hidden from the panel's platform list.
            oks.addHiddenPlatform(Wechat.NAME);
            oks.addHiddenPlatform(QQ.NAME);
            oks.setShareContentCustomizeCallback(new ShareContentCustomize(jsonObject));
            oks.setUrl(jsonObject.getString("url"));
            oks.setTitle("扭乐");
            oks.setText(jsonObject.getString("message"));
            oks.setImageUrl(UrlUtil.parseImg(jsonObject.getString("weiboImg")));
            oks.setCallback(platformActionListener);
            oks.show(this);
        }catch (Exception e){
            MobclickAgent.reportError(MainActivity.this, e.toString());
        }
    }

    private void initHandler(){
        // Message codes: 1 reloads the current fragment, 2 passes msg.obj as text to its
        // webViewLoad, and 3 posts the RequestParams in msg.obj to "/api/shareBack". Created from
        // onCreate, the handler runs these on the UI thread.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what)
                {
                    case 1:
                        getCurrentFragment().reloadView();
                        break;
                    case 2:
                        getCurrentFragment().webViewLoad(msg.obj.toString());
                        break;
                    case 3://分享
                        RequestParams postData = (RequestParams) msg.obj;
                        NewLeHttpClient.PostData(MainActivity.this, "/api/shareBack", postData, new TextHttpResponseHandler()
                        {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                            {
                                MobclickAgent.reportError(MainActivity.this, throwable.toString());
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString)
                            {
                                JsonResult result = NewLeHttpClient.parseResponseResult(responseString);
                                // Only status 0 sends message 1, which reloads the current
                                // fragment through this same handler; other statuses do nothing.
                                if (result.getStatus() == 0)
                                {
                                    Message msg = new Message();
                                    msg.what = 1;
                                    myHandler.sendMessage(msg);
                                }

                            }
                        },true);

                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

}
