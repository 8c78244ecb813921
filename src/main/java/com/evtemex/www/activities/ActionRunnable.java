/*
 * Runnable that carries one action code from a ChatConnectionListener: running it shows the
 * activity's conflict dialog for -1014, its removed dialog for -1023, and nothing for any other
 * code.
 */
package com.evtemex.www.activities;

class ActionRunnable implements Runnable{
    final ChatConnectionListener outer;
    final int action;

    ActionRunnable(ChatConnectionListener outer,int action){
        this.outer = outer;
        this.action = action;
    }

    @Override
    public void run() {
        if(action == -1014){
            outer.activity.showChatConflictDialog();
        }else if(action == -1023){
            outer.activity.showChatRemovedDialog();
        }
    }
}
