/*
 * Shows recommended friends in a RecyclerView, each row with a nickname, a rounded avatar and a
 * cover view that is visible while the friend is selected. Selection is a list of row positions
 * shared with ItemClickHandler, which toggles entries on tap and redraws the list. bindHolder
 * reads the same list to set each cover. Every friend present at construction starts selected, and
 * getSelected hands out the live list.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtemex.www.R;
import com.evtemex.www.bean.RecommendFriend;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class RecommendFriendAdapter extends RecyclerView.Adapter {

    public RecommendFriendAdapter(Context context,
                                  List<RecommendFriend> friends) {
        this.context = context;
        this.friends = friends;
        this.inflater = LayoutInflater.from(this.context);
        // The corner radius is 35 dp turned into pixels, for example 70 px at a density of 2.0,
        // and images are cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.f, context.getResources().getDisplayMetrics())))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        imageLoader = ImageLoader.getInstance();
        selected = new ArrayList<Integer>();
        // every friend starts out selected
        for (int i = 0; i < this.friends.size(); i++) {
            selected.add(new Integer(i));
        }
    }

    protected List<RecommendFriend> friends;
    ItemClickCallback clickListener;
    ItemLongClickCallback longClickListener;
    List<Integer> selected;
    private Context context;
    private LayoutInflater inflater;
    private final DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;


    /**
     * New listeners are made on every bind so each one captures the row's current position, and a
     * recycled view's old listeners are replaced.
     */
    private void bindClickListeners(PhotoViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new ItemClickHandler(this, position, holder));
        holder.itemView.setOnLongClickListener(new HolderLongClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return this.friends.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PhotoViewHolder) holder, position);
    }

    public void bindHolder(PhotoViewHolder holder, int position) {
        RecommendFriend recommendFriend = friends.get(position);
        holder.title.setText(recommendFriend.getNickName());
        imageLoader.displayImage(recommendFriend.getAvatar(), holder.badge, displayOptions);
        // contains boxes position and compares by value, which matches the Integer entries built
        // in the constructor.
        if (selected.contains(position)) {
            holder.cover.setVisibility(View.VISIBLE);
        } else {
            holder.cover.setVisibility(View.GONE);
        }
        bindClickListeners(holder, position);
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_recmmend_base,
                parent, false);
        return new PhotoViewHolder(this, view);
    }

    /**
     * Returns the list itself, so callers see later taps, and any change a caller makes reaches
     * the adapter.
     */
    public List<Integer> getSelected() {
        return selected;
    }

}
