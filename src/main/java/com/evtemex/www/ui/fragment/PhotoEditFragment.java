package com.evtemex.www.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.www.bean.PostPhoto;
import com.evtemex.www.bean.PostTag;
import com.evtemex.www.widget.AnnotationEditor;
import com.evtemex.www.widget.TagLabelView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the photo editor. A tap on the photo puts a new annotation there, a tap on an
 * annotation opens it again, a long press removes it; the opened annotation is handed to the
 * activity, which must implement OnAnnotationEditorReadyListener and types its text. save()
 * writes the annotations into the photo's tags, in percent of the photo's size.
 */
public class PhotoEditFragment extends Fragment implements TagLabelView.TagListener {

    public interface OnAnnotationEditorReadyListener {
        void onAnnotationEditorReady(AnnotationEditor annotationEditor);
    }

    private PostPhoto photo;
    private FrameLayout tagContainer;
    private AnnotationEditor currentEditor;
    private OnAnnotationEditorReadyListener listener;
    private float downX, downY;

    public static PhotoEditFragment newInstance(PostPhoto photo) {
        PhotoEditFragment fragment = new PhotoEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("photo", photo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnAnnotationEditorReadyListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        photo = getArguments().getParcelable("photo");
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        // The annotations share a frame with the photo, so their percent positions are of the
        // photo as shown: full width, height by the photo's ratio.
        tagContainer = new FrameLayout(context);
        root.addView(tagContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        tagContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(this).load(new File(photo.getPath())).into(imageView);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                        onPhotoTap((int) event.getX(), (int) event.getY());
                    }
                }
                return true;
            }
        });

        if (photo.getTags() != null) {
            for (PostTag tag : photo.getTags()) {
                AnnotationEditor editor = newEditor();
                editor.setText(tag.getContent());
                editor.setReverse(tag.getStyle() == 2);
                editor.setDotLocationPercent(tag.getLeft(), tag.getTop());
                tagContainer.addView(editor);
            }
        }
        return root;
    }

    private AnnotationEditor newEditor() {
        AnnotationEditor editor = new AnnotationEditor(getActivity());
        editor.setListener(this);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        editor.setLimits(screenWidth, (int) (screenWidth * 0.8));
        return editor;
    }

    /**
     * While an annotation is open a tap only closes it; otherwise it adds one at the tapped point.
     */
    private void onPhotoTap(int x, int y) {
        if (isEditing()) {
            stopEditing();
            return;
        }
        AnnotationEditor editor = newEditor();
        editor.setContainerSize(tagContainer.getWidth(), tagContainer.getHeight());
        editor.moveTo(x, y);
        tagContainer.addView(editor);
        startEditing(editor);
    }

    private void startEditing(AnnotationEditor editor) {
        currentEditor = editor;
        if (listener != null) {
            listener.onAnnotationEditorReady(editor);
        }
    }

    public boolean isEditing() {
        return currentEditor != null;
    }

    /**
     * Closes the open annotation; one that was left without text is removed.
     */
    public void stopEditing() {
        if (currentEditor != null && TextUtils.isEmpty(currentEditor.getText())) {
            tagContainer.removeView(currentEditor);
        }
        currentEditor = null;
    }

    /**
     * Replaces the photo's tags with the annotations that have text. Style 2 marks a reversed one.
     */
    public void save() {
        List<PostTag> tags = new ArrayList<>();
        for (int i = 0; i < tagContainer.getChildCount(); i++) {
            View child = tagContainer.getChildAt(i);
            if (!(child instanceof AnnotationEditor)) {
                continue;
            }
            AnnotationEditor editor = (AnnotationEditor) child;
            if (TextUtils.isEmpty(editor.getText())) {
                continue;
            }
            PostTag tag = new PostTag();
            tag.setContent(editor.getText());
            tag.setLeft(editor.getDotLocationXPercent());
            tag.setTop(editor.getDotLocationYPercent());
            tag.setStyle(editor.isHighlighted() ? 2 : 1);
            tags.add(tag);
        }
        photo.setTags(tags);
    }

    @Override
    public void onTagEditRequested(TagLabelView tag) {
        startEditing((AnnotationEditor) tag);
    }

    @Override
    public void onTagDeleteRequested(TagLabelView tag) {
        tagContainer.removeView(tag);
        if (tag == currentEditor) {
            currentEditor = null;
        }
    }
}
