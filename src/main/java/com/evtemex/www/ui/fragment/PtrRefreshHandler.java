package com.evtemex.www.ui.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull to refresh of the list: allowed only while the list is at its top, and reloads from the
 * first page.
 */
class PtrRefreshHandler implements PtrHandler {
    final BaseRecyclerFragment fragment;

    PtrRefreshHandler(BaseRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return fragment.isAtTop();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.refresh();
    }
}
