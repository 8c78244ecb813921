package com.evtemex.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.UserBaseInfo;
import com.evtemex.www.bean.UserMoreInfo;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The rows of the profile editor, read from the profile objects the screen changes: 0 and 5 are
 * gaps, 1 the avatar, 2 nickname, 3 description, 4 tags, 6 sex, 7 birthday, 8 constellation and
 * 9 address. The screen calls notifyDataSetChanged after a change, and updateTags first when the
 * tags changed.
 */
public class ProfileAdapter extends BaseAdapter {
    private static final String[] TITLES = {null, null, "昵称", "简介", "标签", null, "性别", "生日", "星座", "地址"};

    private final Context context;
    private final UserMoreInfo moreInfo;
    private final UserBaseInfo baseInfo;
    private String tags;

    public ProfileAdapter(Context context, UserMoreInfo moreInfo, UserBaseInfo baseInfo) {
        this.context = context;
        this.moreInfo = moreInfo;
        this.baseInfo = baseInfo;
        updateTags();
    }

    /**
     * Joins the tags for their row, e.g. ["a", "b"] shows as "a b".
     */
    public void updateTags() {
        String[] list = moreInfo.getTags();
        tags = list == null ? "" : TextUtils.join(" ", list);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 1 ? 1 : TITLES[position] == null ? 0 : 2;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int type = getItemViewType(position);
        if (type == 0) {
            return convertView != null ? convertView : inflater.inflate(R.layout.layout_edit_profile_null_item, parent, false);
        }
        if (type == 1) {
            View view = convertView != null ? convertView : inflater.inflate(R.layout.layout_edit_profile_avatar_item, parent, false);
            Glide.with(context).load(moreInfo.getAvatar()).placeholder(R.drawable.avatar_default)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into((ImageView) view.findViewById(R.id.avatar));
            return view;
        }
        View view = convertView != null ? convertView : inflater.inflate(R.layout.layout_edit_profile_item, parent, false);
        ((TextView) view.findViewById(R.id.title)).setText(TITLES[position]);
        ((TextView) view.findViewById(R.id.content)).setText(getContent(position));
        return view;
    }

    /**
     * Unset values show "未设置".
     */
    private String getContent(int position) {
        String content = null;
        switch (position) {
            case 2:
                content = moreInfo.getNickName();
                break;
            case 3:
                content = moreInfo.getDes();
                break;
            case 4:
                content = tags;
                break;
            case 6:
                if (moreInfo.getSex() != null) {
                    content = context.getResources().getStringArray(R.array.sex)[moreInfo.getSex()];
                }
                break;
            case 7:
                content = moreInfo.getBirthday();
                break;
            case 8:
                // 1-based; 0 is unset.
                Integer constellation = moreInfo.getConstellation();
                if (constellation != null && constellation != 0) {
                    content = context.getResources().getStringArray(R.array.constellation)[constellation - 1];
                }
                break;
            case 9:
                content = baseInfo == null ? null : baseInfo.getAddress();
                break;
        }
        return TextUtils.isEmpty(content) ? "未设置" : content;
    }
}
