/* Stand-in for InfiniteIndicator 1.0.x's InfiniteIndicatorLayout: an endless, auto-turning slider of BaseSliderViews with page dots. */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class InfiniteIndicatorLayout extends LoopingSliderFrame {

    public enum IndicatorPosition {
        Right_Bottom(Gravity.RIGHT | Gravity.BOTTOM);

        final int gravity;

        IndicatorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    private final List<BaseSliderView> sliders = new ArrayList<>();

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        slidesChanged();
    }

    public void startAutoScroll() {
        startTurning();
    }

    public void stopAutoScroll() {
        stopTurning();
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        placeDots(position.gravity);
    }

    @Override
    int slideCount() {
        return sliders.size();
    }

    @Override
    View createSlideView(int index) {
        return sliders.get(index).getView();
    }
}
