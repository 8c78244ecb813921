/*
 * Shows the signed-in user's profile screen and lets the user replace its header background image.
 * The profile is loaded from the network in init, and again whenever a screen started with request
 * code 43 returns or a UserInfoEvent is posted between onStart and onStop. Changing the background
 * runs in order: tapping the header fades the changeBg overlay in, and its change button asks for
 * storage permission if needed and opens the picker. The picked image is then cropped into
 * backgroundFile, and the crop result triggers the upload.
 */
package com.evtemex.www.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewCompat;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.event.UserInfoEvent;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.ui.activity.EditProfileActivity;
import com.evtemex.www.ui.activity.FavorListActivity;
import com.evtemex.www.ui.activity.InviteFriendActivity;
import com.evtemex.www.ui.activity.MessageActivity;
import com.evtemex.www.ui.activity.MyThreadsActivity;
import com.evtemex.www.ui.activity.ScoreActivity;
import com.evtemex.www.ui.activity.SettingActivity;
import com.evtemex.www.ui.activity.UserListActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public class NewMineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.header_image)
    ImageView headerImage;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.iv_gender)
    ImageView gender;
    @Bind(R.id.tv_sign)
    TextView signature;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.tv_follow_number)
    TextView followNumber;
    @Bind(R.id.tv_fans_number)
    TextView fansNumber;
    @Bind(R.id.number_favor)
    TextView favorNumber;
    @Bind(R.id.number_thread)
    TextView threadNumber;
    @Bind(R.id.change_background)
    RelativeLayout changeBg;
    @Bind(R.id.message_red_dot)
    View newMessageDot;

    /**
     * Crop height in pixels, which is 180dp converted with the screen density: for example 360 px
     * at density 2.0, or 540 px at density 3.0.
     */
    private int bgHeightPx;
    private DisplayMetrics displayMetrics;
    /**
     * Fixed file minebg.jpg that the cropper writes and uploadBackground sends; init deletes any
     * copy already there.
     */
    File backgroundFile;

    @Override
    protected void init() {
        loadUserInfo();
        changeBg.findViewById(R.id.change).setOnClickListener(this);
        changeBg.findViewById(R.id.cancel).setOnClickListener(this);
        changeBg.findViewById(R.id.back).setOnClickListener(this);

        File backgroundFolder;
        // Prefers a newle folder on external storage when it is mounted, and falls back to the
        // app's private files directory otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            backgroundFolder = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "newle");
        } else {
            backgroundFolder = getActivity().getFilesDir();
        }
        if (!backgroundFolder.exists()) {
            backgroundFolder.mkdirs();
        }
        backgroundFile = new File(backgroundFolder, "minebg.jpg");
        if (backgroundFile.exists()) backgroundFile.delete();

        // The fragment must be created with an arguments bundle; an absent showred flag reads as
        // false and leaves the dot at its layout default.
        if (getArguments().getBoolean("showred")) {
            newMessageDot.setVisibility(View.VISIBLE);
        }

        displayMetrics = getActivity().getResources().getDisplayMetrics();
        bgHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180,
                displayMetrics);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden dot also gives up its space in the layout.
     */
    public void setNewMessageDotVisible(boolean visible) {
        if (visible) {
            newMessageDot.setVisibility(View.VISIBLE);
        } else {
            newMessageDot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @OnClick(R.id.bg_header)
    public void changeHeaderImage() {
        showChangeBg();
    }

    /**
     * goFollowList and goFansList open the same UserListActivity and differ only in the type extra
     * (0 here, 1 there) and the title.
     */
    @OnClick(R.id.button_follow)
    public void goFollowList() {
        Intent intent = new Intent(getActivity(), UserListActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("title", "关注的人");
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.button_fans)
    public void goFansList() {
        Intent intent = new Intent(getActivity(), UserListActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("title", "粉丝");
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.button_favor)
    public void goFavorList() {
        Intent intent = new Intent(getActivity(), FavorListActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.button_thread)
    public void goThreadList() {
        Intent intent = new Intent(getActivity(), MyThreadsActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.button_invite)
    public void inviteFriends() {
        Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.button_exchange)
    public void exchangeGift() {
        Intent intent = new Intent(getActivity(), ScoreActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.button_message)
    public void goMessages() {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.avatar)
    public void editProfile() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        startActivityForResult(intent, 43);
    }

    @OnClick(R.id.button_setting)
    public void goSetting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivityForResult(intent, 43);
    }

    /**
     * When offline this only shows a toast, and when UserSession reports -1 for the user id it
     * does nothing at all. Otherwise it issues a GET for that user's profile and hands the
     * response to MineProfileCallback.
     */
    private void loadUserInfo() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.make(getActivity(), R.string.no_net_connection).show();
            return;
        }
        int user_id = UserSession.getInstance().getUserId(getActivity());
        if (user_id == -1) return;

        String profileUrl = ApiUrls.getUserInfoUrl(getActivity(), user_id);
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(profileUrl)
                .get(new MineProfileCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // The request code 43 check further down runs whatever resultCode is, so the profile
        // reloads even when the opened screen was cancelled.
        if (resultCode == Activity.RESULT_OK) {
            // 9162: image picked, 6709: image cropped
            if (requestCode == 9162) {
                Uri imageUri = result.getData();
                // An image whose Uri can't be resolved to a file path is refused with a toast
                // before any crop starts.
                if (FileUtils.getPath(getActivity(), imageUri) == null) {
                    ToastUtils.make(getActivity(), "无法上传该图片").show();
                    return;
                }

                // The crop writes into backgroundFile with an aspect matching the header: on a
                // 1080 px wide screen at density 3.0 that is 1080 by 540, a 2:1 ratio. Passing
                // this fragment routes the result back to onActivityResult here.
                Crop.of(imageUri, Uri.fromFile(backgroundFile))
                        .withAspect(displayMetrics.widthPixels, bgHeightPx)
                        .start(getActivity(), this);
            } else if (requestCode == 6709) {
                uploadBackground();
            }
        } else if (resultCode == 404) {
            Throwable err = Crop.getError(result);
            ToastUtils.show(getActivity(), err.getMessage());
        }

        // Screens opened from here use request code 43; reload the profile when they return
        if (requestCode == 43) {
            loadUserInfo();
        }
    }

    /**
     * Each of the three overlay buttons (change, cancel, back) hides the overlay. Only change also
     * starts picking an image; when storage permission is missing it requests it under code 25, so
     * that onRequestPermissionsResult can resume the pick.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.change) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 25);
            } else {
                Crop.pickImage(getActivity(), this);
            }
        }
        hideChangeBg();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty if the request was interrupted; a denial ends here silently
        // with nothing picked.
        if (requestCode == 25 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Crop.pickImage(getActivity(), this);
            }
        }
    }

    /**
     * Sends backgroundFile as the multipart part named avatarbg, with a progress dialog that is
     * handed to MineBackgroundUploadCallback along with the response.
     */
    private void uploadBackground() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.make(getActivity(), R.string.no_net_connection).show();
            return;
        }

        String url = ApiUrls.getUploadAvatarBgUrl(getActivity(), UserSession.getInstance().getUserId(getActivity()));
        final ProgressDialog loadingDialog = DialogUtils.showProgressDialog(getActivity(), getString(R.string.uploading));
        Pair<String, File> bgFile = new Pair<>("avatarbg", backgroundFile);
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).files(new Pair[] { bgFile })
                .upload(new MineBackgroundUploadCallback(this, loadingDialog));
    }

    private void showChangeBg() {
        changeBg.setVisibility(View.VISIBLE);
        // The overlay is made visible before the fade so the alpha change can be seen.
        // setListener(null) drops the listener left by hideChangeBg, so that listener doesn't run
        // at the end of this fade-in.
        ViewCompat.animate(changeBg).alpha(1.0F)
                .setDuration(200L).setListener(null).start();
    }

    private void hideChangeBg() {
        ViewCompat.animate(changeBg).alpha(0.0F)
                .setDuration(200L)
                .setListener(new ChangeBgHideListener(this))
                .start();
    }

    /**
     * EventBus delivers this on the main thread, and only while the fragment is registered between
     * onStart and onStop.
     */
    public void onEventMainThread(UserInfoEvent e) {
        loadUserInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the fragment is stopped are not delivered, because it is
        // unregistered in onStop.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

}
