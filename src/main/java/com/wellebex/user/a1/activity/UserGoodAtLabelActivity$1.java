package com.wellebex.user.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Watches text input and holds the activity through this$0, so the activity stays reachable while
 * this watcher is referenced.
 */
class UserGoodAtLabelActivity$1 implements TextWatcher {
final UserGoodAtLabelActivity this$0;
static { fixHelper.fixfunc(new int[]{9824, 9825, 9826}); }
UserGoodAtLabelActivity$1(UserGoodAtLabelActivity activity) { this.this$0 = activity; }
@Override public native void beforeTextChanged(CharSequence s, int start, int count, int after);
@Override public native void onTextChanged(CharSequence s, int start, int before, int count);
@Override public native void afterTextChanged(Editable s);
}
