/*
 * Attaches SettingActivity's cache size label and its row click handlers after the base binder's
 * fields. bind finds each required view by id and stores only the cache size TextView in the
 * target. It gives each of the nine clickable rows its own listener object built from this binder
 * and the target. unbind clears that single field; the clickable rows were never stored, so they
 * need no clearing.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // absent, so every id here must exist in the settings layout.
        view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tv_cache_size'");
        target.tv_cache_size = finder.castView(view, R.id.tv_cache_size, "field 'tv_cache_size'");
        view = finder.findRequiredView(source, R.id.bindphone, "method 'bindPhone'");
        view.setOnClickListener(new BindPhoneClickListener(this,target));
        view = finder.findRequiredView(source, R.id.invitefriend, "method 'inviteFriend'");
        view.setOnClickListener(new InviteFriendClickListener(this,target));
        view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'clearCache'");
        view.setOnClickListener(new ClearCacheClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_clear_chat_record, "method 'clear_record'");
        view.setOnClickListener(new ClearChatClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_black_list, "method 'black_list'");
        view.setOnClickListener(new BlackListClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_feedback, "method 'feedback'");
        view.setOnClickListener(new FeedbackClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_about, "method 'about'");
        view.setOnClickListener(new AboutClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_checkupdate, "method 'checkupdate'");
        view.setOnClickListener(new CheckUpdateClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tv_logout, "method 'gologout'");
        view.setOnClickListener(new LogoutClickListener(this,target));

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tv_cache_size = null;
    }
}
