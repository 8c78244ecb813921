package com.evtemex.www.ui.activity;

/**
 * Reply to the nickname update: on success returns the new name under "nickname" with RESULT_OK.
 */
class ChangeNicknameCallback extends ChangeDesCallback {

    ChangeNicknameCallback(ChangeNicknameActivity activity, String nickname) {
        super(activity, "nickname", nickname);
    }
}
