/* Stand-in for PhotoPicker 0.2.x's PhotoPickerFragment as the app forked it: a grid of the device's images (and a camera cell) to tick up to a maximum count. */
package me.iwf.photopicker.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.event.OnItemCheckListener;
import me.iwf.photopicker.event.OnPhotoClickListener;

public class PhotoPickerFragment extends Fragment {

    /** The camera is started from this fragment, so the host activity passes its result back here. */
    public static final int REQUEST_TAKE_PHOTO = 1;

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera = true;
    private boolean showGif = false;
    private int maxCount = 9;
    private OnItemCheckListener onItemCheckListener;
    private OnPhotoClickListener onPhotoClickListener;
    private GridAdapter adapter;
    private File cameraFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(getActivity());
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        return grid;
    }

    /** Runs after the host activity's onCreate, so the settings made there apply to the query. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadPhotos();
        adapter.notifyDataSetChanged();
    }

    /** The device's images, newest first; GIFs only when showGif is set. */
    private void loadPhotos() {
        photos.clear();
        String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + " != ?";
        String[] selectionArgs = showGif ? null : new String[]{"image/gif"};
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }

    public void setPhotoCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSelected(ArrayList<String> paths) {
        setSelectedPhotos(paths, true);
    }

    /** Replaces the selection; refresh redraws the grid. */
    public void setSelectedPhotos(List<String> paths, boolean refresh) {
        selected.clear();
        selected.addAll(paths);
        if (refresh && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        onItemCheckListener = listener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        onPhotoClickListener = listener;
    }

    public ArrayList<String> getSelectedPhotoPaths() {
        return new ArrayList<>(selected);
    }

    /** Every photo in the grid, in grid order. */
    public List<String> getCurrentPhotoPaths() {
        return new ArrayList<>(photos);
    }

    /** A photo taken with the camera cell goes first in the grid and is ticked if there is room. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK && cameraFile != null) {
            String path = cameraFile.getAbsolutePath();
            photos.add(0, path);
            if (selected.size() < maxCount) {
                selected.add(path);
            }
            cameraFile = null;
            adapter.notifyDataSetChanged();
        }
    }

    private void takePhoto() {
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    private void toggle(int position, String path) {
        boolean check = !selected.contains(path);
        if (check && selected.size() >= maxCount) {
            Toast.makeText(getActivity(), "最多只能选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        int count = selected.size() + (check ? 1 : -1);
        if (onItemCheckListener != null && !onItemCheckListener.onItemCheck(position, path, check, count)) {
            return;
        }
        if (check) {
            selected.add(path);
        } else {
            selected.remove(path);
        }
        adapter.notifyItemChanged(position);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View check;

        Holder(View itemView, ImageView image, View check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<Holder> {

        private int offset() {
            return showCamera ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return photos.size() + offset();
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            FrameLayout cell = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            cell.setPadding(dp(1), dp(1), dp(1), dp(1));
            if (viewType == TYPE_CAMERA) {
                TextView camera = new TextView(context);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(0xFF555555);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                    }
                });
                return new Holder(cell, null, null);
            }
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            View check = new View(context);
            FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.RIGHT);
            checkParams.setMargins(dp(4), dp(4), dp(4), dp(4));
            cell.addView(check, checkParams);
            final Holder holder = new Holder(cell, image, check);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onPhotoClickListener != null) {
                        onPhotoClickListener.onClick(v, position, showCamera);
                    } else {
                        toggle(position, photos.get(position - offset()));
                    }
                }
            });
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    toggle(position, photos.get(position - offset()));
                }
            });
            return holder;
        }

        /** A ticked photo shows a filled blue circle, an unticked one a dark see-through circle; both white-ringed. */
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (holder.image == null) {
                return;
            }
            String path = photos.get(position - offset());
            Glide.with(PhotoPickerFragment.this).load(new File(path)).placeholder(new ColorDrawable(Color.LTGRAY))
                    .centerCrop().into(holder.image);
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(selected.contains(path) ? 0xFF2196F3 : 0x66000000);
            mark.setStroke(dp(2), Color.WHITE);
            holder.check.setBackgroundDrawable(mark);
        }
    }
}
