/*
 * Scroll listener for the home topic grid that requests the next page when a span's last visible
 * item reaches the end of the list. It does nothing while a refresh or a page load is in progress.
 * It also remembers the last position it saw, so that staying on the same position does not
 * trigger repeated loads.
 */
package com.evtemex.www.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
   final HomeActivity activity;
   /**
    * Last visible position seen on a previous scroll event; starts at 0.
    */
   private int lastIndex = 0;

   LoadMoreScrollListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
   }

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (!this.activity.refreshing && !this.activity.loadingMore) {
         StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)this.activity.topicList.getLayoutManager();
         // An array of size 2 receives one last-visible position per span, so the grid is expected
         // to have two spans.
         int[] positions = layoutManager.findLastVisibleItemPositions(new int[2]);

         // load the next page once a span reaches one of the last two items, only once per position
         for (int i = 0; i < positions.length; ++i) {
            // With 20 topics, a position of 18 or 19 triggers a load unless lastIndex already
            // holds that same position.
            if ((positions[i] == this.activity.topics.size() - 1 || positions[i] == this.activity.topics.size() - 2) && this.lastIndex != positions[i]) {
               this.activity.loadNextPage();
               this.lastIndex = positions[i];
               break;
            }

            // Spans that do not trigger a load still overwrite lastIndex, so it ends up holding
            // the last span checked.
            this.lastIndex = positions[i];
         }
      }

   }
}
