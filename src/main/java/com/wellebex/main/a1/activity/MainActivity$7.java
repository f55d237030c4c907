/*
 * Handles the answer for the HOTLINE system parameter and ends in the stopped-service dialog: with
 * the parameter's value on success, or an empty string when the response, its value or the request
 * is missing or fails.
 */
package com.wellebex.main.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class MainActivity$7
  implements IHttpRequestListener
{
  final MainActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 5337, 5338, 5339 });
  }

  MainActivity$7(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onSuccess(SysParamRes res, List<SysParamRes> list, String message)
  {
    showStopDialog(res == null || res.getParamValue() == null ? "" : res.getParamValue());
  }
  
  public void onSuccess(Object res, List list, String message)
  {
    // Null still passes so the dialog shows; a result of any other type shows nothing.
    if (res == null || res instanceof SysParamRes) {
      onSuccess((SysParamRes) res, (List<SysParamRes>) list, message);
    }
  }
  
  public void onFail(String errorCode, String errorMsg)
  {
    showStopDialog("");
  }

  /**
   * The stopped-service dialog, with the hotline to call (the HOTLINE parameter).
   */
  private void showStopDialog(String hotline)
  {
    // The hotline fills the content string's format argument; the confirm text is the only button.
    new MaterialDialog.Builder(this.this$0)
        .title(R.string.a1_main_dcb_stop_title)
        .content(this.this$0.getString(R.string.a1_main_dcb_stop_content, hotline))
        .positiveText(R.string.a1_main_confirm)
        .show();
  }
}
