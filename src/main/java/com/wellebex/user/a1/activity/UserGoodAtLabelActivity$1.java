/*
 * Watches the custom-label field of UserGoodAtLabelActivity; after each edit it enables the
 * toolbar save item when the text is non-blank and disables it otherwise, and the other two
 * callbacks do nothing.
 */
package com.wellebex.user.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class UserGoodAtLabelActivity$1 implements TextWatcher {
final UserGoodAtLabelActivity this$0;
static { fixHelper.fixfunc(new int[]{9824, 9825, 9826}); }
UserGoodAtLabelActivity$1(UserGoodAtLabelActivity activity) { this.this$0 = activity; }
@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
}
@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
}
/**
 * Whitespace-only input counts as empty because the text is trimmed before the length check.
 */
@Override public void afterTextChanged(Editable s) {
    // 输入了自定义标签才可保存
    UserGoodAtLabelActivity.access$000(this$0, s.toString().trim().length() > 0);
}
}
