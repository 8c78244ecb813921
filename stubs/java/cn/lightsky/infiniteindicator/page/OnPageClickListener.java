/* Stand-in for InfiniteIndicator 1.1.0's OnPageClickListener: told which page was tapped. */
package cn.lightsky.infiniteindicator.page;

public interface OnPageClickListener {
    void onPageClick(int position, Page page);
}
