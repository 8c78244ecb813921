/*
 * Timer task that, on every tick, sends empty message 0 through UIHandler with the phone login
 * view as its callback.
 */
package com.evtemex.www.views;

import com.mob.tools.utils.UIHandler;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final PhoneLoginTableView view;

    CountdownTask(PhoneLoginTableView view) {
        this.view = view;
    }

    @Override
    public void run() {
        UIHandler.sendEmptyMessage(0, this.view);
    }
}
