/*
 * Buttons of the unsaved-label dialog opened by backConfirmEvent: the positive button runs the
 * same save path as the toolbar item, and the negative button closes the page without saving.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class UserGoodAtLabelActivity$7 extends MaterialDialog.ButtonCallback {
final UserGoodAtLabelActivity this$0;
static { fixHelper.fixfunc(new int[]{10105, 10106}); }
UserGoodAtLabelActivity$7(UserGoodAtLabelActivity activity) { super(); this.this$0 = activity; }
@Override public void onPositive(MaterialDialog dialog) {
    UserGoodAtLabelActivity.access$300(this$0);
}
@Override public void onNegative(MaterialDialog dialog) {
    this$0.finish();
}
}
