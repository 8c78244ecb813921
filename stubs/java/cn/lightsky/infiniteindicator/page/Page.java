/* Stand-in for InfiniteIndicator 1.1.0's Page: one slide, its title, what the ImageLoader shows, and its click listener. */
package cn.lightsky.infiniteindicator.page;

public class Page {
    public final String title;
    public final Object res;
    public final OnPageClickListener onPageClickListener;

    public Page(String title, Object res, OnPageClickListener onPageClickListener) {
        this.title = title;
        this.res = res;
        this.onPageClickListener = onPageClickListener;
    }
}
