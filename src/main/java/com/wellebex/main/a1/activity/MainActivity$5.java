/*
 * Handles the answer to a visit status update, holding the status it asked for. Only a TRUE result
 * counts as done and is stored in the cached doctor info; FALSE or null goes through onFail with a
 * generic message, and onFail puts the switch back and shows the message.
 */
package com.wellebex.main.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.ui.switchbtn.CustomSwitchButton;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class MainActivity$5
  implements IHttpRequestListener
{
  final MainActivity this$0;
  final String val$dcbStatus;

  static
  {
    fixHelper.fixfunc(new int[] { 5409, 5410, 5411 });
  }

  MainActivity$5(MainActivity activity, String dcbStatus)
  {
    this.this$0 = activity;
    this.val$dcbStatus = dcbStatus;
  }
  
  public void onSuccess(Boolean result, List<Boolean> list, String message)
  {
    if (Boolean.TRUE.equals(result)) {
      DocBaseInfoRes docInfo = WellebexDoctorManager.getInstance().getDocBaseInfo();
      if (docInfo != null) {
        docInfo.setDcbStatus(this.val$dcbStatus);
      }
    } else {
      onFail(null, this.this$0.getString(R.string.a1_main_dcb_status_fail));
    }
  }
  
  public void onSuccess(Object result, List list, String message)
  {
    // Result types other than Boolean are dropped without a call.
    if (result == null || result instanceof Boolean) {
      onSuccess((Boolean) result, (List<Boolean>) list, message);
    }
  }
  
  public void onFail(String errorCode, String errorMsg)
  {
    // The server kept the old status: the switch goes back to it.
    CustomSwitchButton visitBtn = MainActivity.access$1200(this.this$0);
    // The delegate is detached so setting the value sends no new update, and a fresh one is
    // attached afterwards.
    visitBtn.setDelegate(null);
    // The switch takes the opposite of the asked status: asking for NORMAL and failing sets it
    // off, asking for PAUSE sets it on.
    visitBtn.setInitToggleValue(!UserEnums.DcbStatus.NORMAL.getStatus().equals(this.val$dcbStatus));
    visitBtn.setDelegate(new MainActivity$2(this.this$0));
    if (errorMsg != null && errorMsg.length() > 0) {
      this.this$0.showToast(errorMsg);
    }
  }
}
