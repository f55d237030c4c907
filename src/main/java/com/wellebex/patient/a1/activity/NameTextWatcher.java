/*
 * Keeps the group-name field within the activity's length limit, updates the counter hint, and
 * enables the save item only while the trimmed name is non-empty.
 */
package com.wellebex.patient.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * 分组名称的输入限制
 *
 */
class NameTextWatcher implements TextWatcher {

    static {
        fixHelper.fixfunc(new int[]{2143, 2144, 2145});
    }

    final PatientTagMemberActivity activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    NameTextWatcher(PatientTagMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int cahnage) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // At most inputMaxLen characters; the hint counts them; a name is needed to save.
        if (arg0.length() > activity.inputMaxLen()) {
            // Deleting the tail edits the Editable in place, which fires afterTextChanged again;
            // that second pass finds the length in range and only refreshes the hint and menu.
            // With a limit of 10, a pasted 14-character name keeps its first 10 and shows 10/10.
            arg0.delete(activity.inputMaxLen(), arg0.length());
        }
        activity.nameLimitHint().setText(arg0.length() + "/" + activity.inputMaxLen());
        // A name of only spaces counts as empty, which matches the check in saveTagMember.
        activity.setMenuItemEnable(arg0.toString().trim().length() > 0);
    }

}
