/*
 * Saves the pager's current image on its own thread. It reads currentIndex when the thread runs,
 * not when the button was clicked.
 */
package com.evtemex.www.activities;

class ImagePagerLoadThread extends Thread {
    final ImagePagerButtonListener listener;

    ImagePagerLoadThread(ImagePagerButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        //下载图片
        listener.activity.saveImage(listener.activity.currentIndex);
    }
}
