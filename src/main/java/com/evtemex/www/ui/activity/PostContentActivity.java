/*
 * Composes and publishes a post with previously picked photos: a record when post_type is 1, an
 * article otherwise. initView reads photo paths, tags, the original-size flag, post type and
 * record id, shows thumbnails and starts loading share templates. submitPost uploads the photos
 * with a JSON postData field. Sharing then runs as a chain: Weibo passes on to Moments, and
 * Moments to the main screen, whenever its toggle is off or no matching template exists.
 * handleMessage and onActivityResult feed callback and mention-picker results back into this chain
 * and the mention list.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.AtUser;
import com.evtemex.www.bean.PostData;
import com.evtemex.www.bean.PostPhoto;
import com.evtemex.www.bean.PostPhotoScreen;
import com.evtemex.www.bean.PostTag;
import com.evtemex.www.bean.RecordPostData;
import com.evtemex.www.bean.ShareTemplate;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.ImageCompressor;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ShareHelper;
import com.evtemex.www.util.ToastUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostContentActivity extends BaseActivity implements Handler.Callback{
    /**
     * Starts empty in initView and is filled only by the template request; until then both share
     * steps find no template and fall through.
     */
    ArrayList<ShareTemplate> shareTemplates;
    @Bind(R.id.button_weibo)
    ImageButton weiboButton;
    @Bind(R.id.button_moments)
    ImageButton momentsButton;
    @Bind(R.id.record_title)
    LinearLayout mTitleLayout;
    @Bind(R.id.et_record_title)
    EditText mRecordTitle;
    @Bind(R.id.et_content)
    EditText mContent;
    @Bind(R.id.at_users)
    TextView mAtUsers;
    @Bind(R.id.image_container)
    LinearLayout mImageContainer;
    /**
     * True uploads the picked files as they are; false uploads compressed copies from
     * ImageCompressor.
     */
    private boolean origin;
    private ArrayList<String> photoPaths;
    /**
     * Tags per photo, keyed by zero-based position in photoPaths; taken from static fields of the
     * tag-setting screens, so it holds whatever those screens last stored.
     */
    private HashMap<Integer, List<PostTag>> tagsMap;
    private ShareHelper shareHelper;
    private ArrayList<AtUser> atUserList;
    /**
     * 1 posts a record to /record and any other value posts an article; the share links use
     * article.html only for 0.
     */
    int postType;
    /**
     * Intent extra rid: non-zero adds the post to that existing record and locks the title, while
     * zero starts a new record that needs a title.
     */
    private int recordId;


    /**
     * Computes a centred crop with a 5:4 width-to-height shape, reading only the bounds so no
     * pixels are decoded. A 2000x1000 image has ratio 2, so w = 1250 and x = 375; a 1000x1000
     * image has ratio 1, so h = 800 and y = 100; an exact 1.25 keeps the whole image.
     */
    private PostPhotoScreen buildPhotoScreen(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int orgWidth = options.outWidth;
        int orgHeight = options.outHeight;
        float ratio = orgWidth / (float) orgHeight;
        int x = 0;
        int y = 0;
        int w = orgWidth;
        int h = orgHeight;
        if (ratio > 1.25) {
            // 宽图
            w = (int) (orgHeight * 1.25f);
            x = (orgWidth - w) / 2;
        } else if (ratio < 1.25) {
            // 高图
            h = (int) (orgWidth * 0.8f);
            y = (orgHeight - h) / 2;
        }
        PostPhotoScreen s = new PostPhotoScreen();
        s.setLeft(x);
        s.setTop(y);
        s.setWidth(w);
        s.setHeight(h);
        return s;
    }



    @SuppressWarnings("unchecked")
    void shareToWeibo(Topic topic) {
        int id = topic.getID();
        String url;
        if (postType == 0) {
            url = ApiUrls.getServerUrl() + "/static/article.html?id=" + id;
        } else {
            url = ApiUrls.getServerUrl() + "/static/record.html?id=" + id;
        }
        if (weiboButton.isSelected()) {
            ShareTemplate template = null;
            if (shareTemplates.size() != 0) {
                for (ShareTemplate t : shareTemplates) {
                    if (t.getType() == 1) {
                        template = t;
                        break;
                    }
                }
            }
            if (template == null) {
                shareToMoments(topic);
            } else {
                String content = template.getContent();
                String newContent = content.replace("{def.link}", url);
                String imgUrl = topic.getPhotos().get(0)
                        .getThumbImagePath(1);
                shareHelper.shareWeibo(newContent, imgUrl,
                        new WeiboShareListener(this, topic));
            }
        } else {
            shareToMoments(topic);
        }
    }

    /**
     * Same pattern for Moments with a type 2 template, sharing the template text as a link with
     * thumbnail variant 2 of the first photo; with the toggle off or no template it goes to the
     * main screen.
     */
    private void shareToMoments(Topic topic) {
        int id = topic.getID();
        String url;
        if (postType == 0) {
            url = ApiUrls.getServerUrl() + "/static/article.html?id=" + id;
        } else {
            url = ApiUrls.getServerUrl() + "/static/record.html?id=" + id;
        }
        if (momentsButton.isSelected()) {
            ShareTemplate template = null;
            if (shareTemplates.size() != 0) {
                for (ShareTemplate t : shareTemplates) {
                    if (t.getType() == 2) {
                        template = t;
                        break;
                    }
                }
            }
            if (template == null) {
                goToMain();
            } else {
                String imgUrl = topic.getPhotos().get(0)
                        .getThumbImagePath(2);
                shareHelper.shareLink(template.getContent(), url, imgUrl,
                        new MomentsShareListener(this));
            }
        } else {
            goToMain();
        }
    }

    // 加载分享模板
    @SuppressWarnings("unchecked")
    private void loadShareTemplates() {
        // Without a network no request is made, so shareTemplates stays empty and sharing falls
        // through to the main screen.
        if (NetworkUtils.isNetworkAvailable(this)) {
            String url = ApiUrls.getShareTemplateUrl(this, 0);
            new OkHttpRequest.Builder().url(url)
                    .addParams("scene", String.valueOf(2)).get(new ShareTemplatesCallback(this));
        }
    }

    private void showPhotos() {
        for (String path : photoPaths) {
            // Inflating with the container as parent but attach false gives the item the
            // container's layout params; addView then attaches it.
            ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.post_content_image, mImageContainer, false);
            Glide.with(this)
                    .load(new File(path)).override(200, 200).into(imageView);
            mImageContainer.addView(imageView);
        }
    }

    private void showAtUsers() {
        StringBuilder builder = new StringBuilder();
        for (AtUser user : atUserList) {
            builder.append(user.nickname).append(";");
        }
        // Called only with a non-empty list; the joined text ends with one trailing separator,
        // which is removed here, so users a and b show as a;b.
        builder.deleteCharAt(builder.lastIndexOf(";"));
        mAtUsers.setText(builder.toString());
    }


    final void submitPost() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
            return;
        }
        // Only a new record needs a title; an article or a post into an existing record skips this
        // check.
        if (postType == 1 && recordId == 0 && TextUtils.isEmpty(mRecordTitle.getText().toString().trim())) {
            ToastUtils.show(this, R.string.title_cant_be_empty);
            return;
        }

        String url;
        List<Pair<String, File>> files = new ArrayList<>();
        String postData;
        List<PostPhoto> photoList = new ArrayList<>();
        for (String path : photoPaths) {
            int index = photoPaths.indexOf(path);
            // Upload parts are named from 1 by list position: photo1, photo2 and so on.
            String key = "photo" + (index + 1);
            File file;
            if (origin) {
                file = new File(path);
            } else {
                file = ImageCompressor.compress(path);
            }
            files.add(new Pair<>(key, file));
            // Only photos with tags get a PostPhoto entry; untagged photos are uploaded but carry
            // no metadata.
            List<PostTag> tags = tagsMap.get(index);
            if (tags != null) {
                PostPhoto photo = new PostPhoto();
                photo.setIndex(index + 1);
                String filePath = file.getPath();
                // The crop is measured on the file actually uploaded, so for compressed photos it
                // uses the compressed dimensions.
                photo.setScreen(buildPhotoScreen(filePath));
                photo.setTagType((getIntent().getIntExtra("post_type", 0)));
                photo.setTags(tags);
                photoList.add(photo);
            }
        }
        if (postType == 1) {
            url = ApiUrls.buildUrl(this, "/record", false);
            RecordPostData recordPostData = new RecordPostData();
            if (recordId == 0) {
                recordPostData.setTitle(mRecordTitle.getText().toString().trim());
            } else {
                recordPostData.setCollectionID(recordId);
            }
            recordPostData.setContent(mContent.getText().toString());
            recordPostData.setPhotos(photoList);
            if (atUserList != null && atUserList.size() != 0) {
                int[] customers = new int[atUserList.size()];
                for (int i = 0; i < customers.length; i++) {
                    AtUser atUser = atUserList.get(i);
                    customers[i] = atUser.id;
                }
                recordPostData.setAttachedCustomerIDs(customers);
            }
            postData = getGson().toJson(recordPostData);
        } else {
            url = ApiUrls.buildUrl(this, "/article", false);
            PostData data = new PostData();
            data.setContent(mContent.getText().toString());
            data.setPhotos(photoList);
            if (atUserList != null && atUserList.size() != 0) {
                int[] customers = new int[atUserList.size()];
                for (int i = 0; i < customers.length; i++) {
                    AtUser atUser = atUserList.get(i);
                    customers[i] = atUser.id;
                }
                data.setAttachedCustomerIDs(customers);
            }
            postData = getGson().toJson(data);
        }

        ProgressDialog dialog = DialogUtils.showProgressDialog(this,"正在发布...");
        // Photos go as file parts and all other data as the single postData JSON field in one
        // upload; the callback receives the progress dialog.
        new OkHttpRequest.Builder().url(url).files(files.toArray(new Pair[files.size()])).addParams("postData", postData).upload(new PostContentCallback(this, dialog));
    }

    final void goToMain() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("from", "post_content");
        startActivity(mainIntent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_post_content;
    }

    @OnClick(R.id.button_at)
    public void at(){
        // The current selection is sent only when non-empty, and the picker's result comes back
        // through onActivityResult under request code 0.
        Intent atIntent = new Intent(this, AtActivity.class);
        if (atUserList != null && atUserList.size() != 0) {
            atIntent.putParcelableArrayListExtra("atusers", atUserList);
        }
        startActivityForResult(atIntent, 0);
    }

    @Override
    public void initView() {
        super.initView();
        shareHelper = new ShareHelper(this);
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightTextButton(getString(R.string.post), new PostClickListener(this));

        // Photos are shown before postType is read; only the tag map source depends on the type,
        // and it is replaced below for records.
        photoPaths = getIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        tagsMap = SetTagsActivity.imageTags;
        origin = getIntent().getBooleanExtra("origin", false);
        showPhotos();
        postType = getIntent().getIntExtra("post_type", 0);
        recordId = getIntent().getIntExtra("rid",0);
        if(postType==1){
            tagsMap = SetRecordTagsActivity.tagsByImage;
            mTitleLayout.setVisibility(View.VISIBLE);
            if (recordId != 0){
                mRecordTitle.setText(getIntent().getStringExtra("rtitle"));
                mRecordTitle.setEnabled(false);
            }else {
                mRecordTitle.setText("");
                mRecordTitle.setEnabled(true);
            }
            mContent.setBackgroundColor(Color.TRANSPARENT);
        }
        shareTemplates = new ArrayList<>();
        loadShareTemplates();
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        // Each share toggle starts on when its platform already holds a valid authorization.
        weiboButton.setSelected(weibo.isValid());
        momentsButton.setSelected(moments.isValid());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // what 0 carries the created Topic and resumes the chain at the Moments step; what 1 goes
        // straight to the main screen.
        if(msg.what==0){
            Topic topic = (Topic) msg.obj;
            shareToMoments(topic);
        }else if(msg.what == 1){
            goToMain();
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; any OK result with an atusers list replaces the current
        // mentions, and an empty list clears the shown text.
        if(resultCode == RESULT_OK){
            ArrayList<AtUser> users = data.getParcelableArrayListExtra("atusers");
            if(users!=null){
                if(atUserList==null){
                    atUserList = new ArrayList<>();
                }
                atUserList.clear();
                atUserList.addAll(users);
                if(atUserList.size()!=0){
                    showAtUsers();
                }else {
                    mAtUsers.setText("");
                }
            }
        }
    }

    @OnClick(R.id.button_moments)
    public void selectMoments() {
        // Turning the toggle on also starts platform authorization with a listener; turning it off
        // only clears the flag.
        if (momentsButton.isSelected()) {
            momentsButton.setSelected(false);
        } else {
            momentsButton.setSelected(true);
            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            shareHelper.authorize(platform, new MomentsAuthorizeListener(this));
        }
    }

    @OnClick(R.id.button_weibo)
    public void selectWeibo() {
        if (weiboButton.isSelected()) {
            weiboButton.setSelected(false);
        } else {
            weiboButton.setSelected(true);
            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            shareHelper.authorize(platform, new WeiboAuthorizeListener(this));
        }
    }
}
