/*
 * Buttons of the unsaved-changes dialog: the positive one sends the edited text through the
 * editor's save path, and the negative one closes the editor without saving.
 */
package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class MessageNoticeEditActivity$6 extends MaterialDialog.ButtonCallback
{
  final MessageNoticeEditActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3254, 3255});
  }

  MessageNoticeEditActivity$6(MessageNoticeEditActivity activity)
  {
    this.this$0 = activity;
  }

  public void onNegative(MaterialDialog materialDialog)
  {
    this.this$0.finish();
  }

  public void onPositive(MaterialDialog materialDialog)
  {
    // If the trimmed text is empty, the save path only shows a toast and the editor stays open.
    MessageNoticeEditActivity.access$300(this.this$0);
  }
}
