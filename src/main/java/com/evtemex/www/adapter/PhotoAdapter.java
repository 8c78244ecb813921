package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.ui.DraggableViewHolder;
import com.evtemex.www.ui.ItemMoveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a post in the order they will be posted: file paths picked on the phone (the
 * local photos) and, when a post is edited, the URLs it already has. A long press on a photo
 * starts dragging it; a drop moves it to its new place.
 */
public class PhotoAdapter extends BaseRecyclerAdapter<String, PhotoAdapter.PhotoHolder> implements ItemMoveListener {

    private final ArrayList<String> localPhotos = new ArrayList<>();
    private final OnStartDragListener dragListener;

    public PhotoAdapter(Context context, ArrayList<String> photos, OnStartDragListener dragListener) {
        super(context);
        items.addAll(photos);
        this.dragListener = dragListener;
    }

    public ArrayList<String> getPhotos() {
        return new ArrayList<>(items);
    }

    /**
     * Replaces every photo; all of them count as local.
     */
    public void setPhotos(List<String> photos) {
        localPhotos.clear();
        localPhotos.addAll(photos);
        setItems(photos);
    }

    public ArrayList<String> getLocalPhotos() {
        return new ArrayList<>(localPhotos);
    }

    /**
     * Replaces the local photos and keeps the others where they are; the new ones go last.
     */
    public void setLocalPhotos(List<String> photos) {
        items.removeAll(localPhotos);
        localPhotos.clear();
        localPhotos.addAll(photos);
        items.addAll(photos);
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int from, int to) {
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sort_photo_item;
    }

    @Override
    public PhotoHolder createViewHolder(View view) {
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Glide.with(context).load(items.get(position)).centerCrop().into(holder.image);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dragListener.onStartDrag(holder);
                return true;
            }
        });
    }

    static class PhotoHolder extends BaseViewHolder implements DraggableViewHolder {
        ImageView image;

        public PhotoHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }

        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.7f);
        }

        @Override
        public void onItemClear() {
            itemView.setAlpha(1f);
        }
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }
}
