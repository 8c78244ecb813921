/* Stand-in for InfiniteIndicator 1.1.0's ImageLoader: the app's own loader puts a page's image into a view. */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void initLoader(Context context);

    void load(Context context, ImageView targetView, Object res);
}
