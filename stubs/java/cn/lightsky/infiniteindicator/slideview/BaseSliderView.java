/* Stand-in for InfiniteIndicator 1.0.x's BaseSliderView: one slide, an image URL shown with Glide 3, reporting clicks. */
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public abstract class BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    public enum ScaleType {
        CenterCrop, Fit
    }

    protected final Context context;
    private final Bundle bundle = new Bundle();
    private String url;
    private ScaleType scaleType = ScaleType.Fit;
    private int emptyResId;
    private int errorResId;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView showImageResForEmpty(int resId) {
        emptyResId = resId;
        return this;
    }

    public BaseSliderView showImageResForError(int resId) {
        errorResId = resId;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Extra data the caller keeps with the slide, e.g. to recognise it in onSliderClick. */
    public Bundle getBundle() {
        return bundle;
    }

    /** A new view showing this slide; the slider asks again for each page it builds. */
    public abstract View getView();

    /** Loads the image into target (placeholder while loading, error image on failure) and wires the click. */
    protected void bindImage(ImageView target) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).placeholder(emptyResId).error(errorResId);
        if (scaleType == ScaleType.CenterCrop) {
            request.centerCrop();
        } else {
            request.fitCenter();
        }
        request.into(target);
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSliderClick(BaseSliderView.this);
                }
            }
        });
    }
}
