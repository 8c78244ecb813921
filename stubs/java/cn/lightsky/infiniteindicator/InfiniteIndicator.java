/* Stand-in for InfiniteIndicator 1.1.0's InfiniteIndicator: an endless, auto-turning slider of Pages drawn by an ImageLoader, with page dots. */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.lightsky.infiniteindicator.page.Page;

import java.util.ArrayList;
import java.util.List;

public class InfiniteIndicator extends LoopingSliderFrame {

    public enum IndicatorPosition {
        Right_Bottom(Gravity.RIGHT | Gravity.BOTTOM);

        final int gravity;

        IndicatorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    private final List<Page> pages = new ArrayList<>();
    private ImageLoader imageLoader;

    public InfiniteIndicator(Context context) {
        this(context, null);
    }

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        imageLoader.initLoader(getContext());
    }

    public void addPages(List<Page> newPages) {
        pages.addAll(newPages);
        slidesChanged();
    }

    public void start() {
        startTurning();
    }

    public void stop() {
        stopTurning();
    }

    public void setPosition(IndicatorPosition position) {
        placeDots(position.gravity);
    }

    public void setScrollDurationFactor(double factor) {
        slowScrollBy(factor);
    }

    /** The page's title becomes the image's content description; its res goes to the ImageLoader. */
    @Override
    View createSlideView(final int index) {
        final Page page = pages.get(index);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setContentDescription(page.title);
        if (imageLoader != null) {
            imageLoader.load(getContext(), image, page.res);
        }
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page.onPageClickListener != null) {
                    page.onPageClickListener.onPageClick(index, page);
                }
            }
        });
        return image;
    }

    @Override
    int slideCount() {
        return pages.size();
    }
}
