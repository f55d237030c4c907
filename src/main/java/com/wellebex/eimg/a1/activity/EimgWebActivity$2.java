/*
 * Receives the EimgFactory outcome and turns it into one of three screen states: the fail view
 * with a retry click, the empty view with a message, or the success view with the url opened in an
 * outside app.
 */
package com.wellebex.eimg.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import android.widget.TextView;
import android.view.View;
import com.wellebex.eimg.a1.listener.IEimgListener;
import com.wellebex.netbus.a1.response.report.ReportEimgRes;

class EimgWebActivity$2
  implements IEimgListener
{
  final EimgWebActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 9827, 1 });
  }

  EimgWebActivity$2(EimgWebActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onEimgCompleted(boolean success, ReportEimgRes res, String msg)
  {
    // Ends the progress that getEimgUrl started, whatever the outcome.
    this.this$0.endProgress();
    if (!success) {
      View failView = EimgWebActivity.access$800(this.this$0, EimgWebActivity.access$700());
      if (failView != null) {
        failView.setOnClickListener(new EimgWebActivity$2$1(this));
      }
    } else if (res == null || res.getUrl() == null || res.getUrl().length() == 0) {
      EimgWebActivity.access$100(this.this$0, EimgWebActivity.access$000());
      TextView empty = EimgWebActivity.access$200(this.this$0);
      if (empty != null) {
        empty.setText(msg == null || msg.length() == 0 ? this.this$0.getString(R.string.docjobs_eimg_empty) : msg);
      }
    } else {
      // Only a non-empty url reaches here, and it goes to an outside app, not to the webview.
      EimgWebActivity.access$400(this.this$0, EimgWebActivity.access$300());
      EimgWebActivity.access$500(this.this$0, res.getUrl());
    }
  }
}
