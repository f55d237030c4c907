/*
 * Handles the reply to the delete-notice request: a failure shows the returned error code and
 * message, and a success shows a removed toast, reports RESULT_OK to the calling screen and closes
 * the editor.
 */
package com.wellebex.message.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import android.app.Activity;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class MessageNoticeEditActivity$5
  implements IHttpRequestListener
{
  final MessageNoticeEditActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{3908, 3909, 3910});
  }

  MessageNoticeEditActivity$5(MessageNoticeEditActivity activity)
  {
    this.this$0 = activity;
  }

  public void onFail(String errorCode, String errorMsg)
  {
    this.this$0.getToastor().showErrorMessage(errorCode, errorMsg, false);
  }

  public void onSuccess(Boolean result, List<Boolean> afterResult, String message)
  {
    this.this$0.showToast(R.string.docjobs_notice_removed);
    this.this$0.setResult(Activity.RESULT_OK);
    this.this$0.finish();
  }

  public void onSuccess(Object result, List afterResult, String message)
  {
    // Untyped entry point of the listener; it casts to Boolean and forwards, so a result of any
    // other type throws ClassCastException here.
    onSuccess((Boolean) result, (List<Boolean>) afterResult, message);
  }
}
