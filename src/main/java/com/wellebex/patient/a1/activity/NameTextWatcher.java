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

    /**
     * cahnage is the count of new characters; typing one letter after "ab" gives arg1 2, arg2 0,
     * cahnage 1.
     */
    @Override
    public native void onTextChanged(CharSequence arg0, int arg1, int arg2, int cahnage);

    @Override
    public native void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3);

    @Override
    public native void afterTextChanged(Editable arg0);

}
