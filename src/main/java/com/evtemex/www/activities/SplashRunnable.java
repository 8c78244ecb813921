/*
 * Splash sequence: for a logged-in user it loads all chat conversations, then sleeps for whatever
 * is left of a two-second minimum, and then opens the guide on first launch or the main screen
 * otherwise before finishing the splash.
 */
package com.evtemex.www.activities;

import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.evtemex.www.NewleApplication;

class SplashRunnable implements Runnable{
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity){
        this.activity = activity;
    }


    @Override
    public void run() {
        long costTime;
        if(NewleApplication.getInstance().isLoggedIn()){
            long start = System.currentTimeMillis();
            //load conversations
            EMChatManager.getInstance().loadAllConversations();
            costTime = System.currentTimeMillis() - start;
        }else{
            costTime = 0;
        }
        //wait
        long waitTime = 2000 - costTime;
        // Example: loading takes 700 ms, so the thread sleeps 1300 ms. Loading that takes 2000 ms
        // or more skips the sleep, and a logged-out start waits the full 2000 ms.
        if(waitTime > 0){
            try {
                Thread.sleep(waitTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Intent intent;
        if(activity.isFirstLaunch){
            intent = new Intent(activity.getApplicationContext(),GuideActivity.class);
        }else{
            intent = new Intent(activity.getApplicationContext(),MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
