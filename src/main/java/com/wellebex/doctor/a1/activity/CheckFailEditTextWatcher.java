/*
 * Watches the rejection reason field and, after each edit, asks DoctorCheckFailEditActivity to
 * re-check whether its save button is enabled.
 */
package com.wellebex.doctor.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 驳回原因输入变化时更新保存按钮状态
 */
class CheckFailEditTextWatcher  implements TextWatcher {

    final DoctorCheckFailEditActivity activity;

    CheckFailEditTextWatcher(DoctorCheckFailEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the text is final, since the button state depends only on whether the whole
        // text is empty.
        activity.updateMenuBtnState();
    }
}
