/*
 * Chrome client for the archive webview that copies each received page title onto the activity's
 * title, after the base client has handled it.
 */
package com.wellebex.eimg.a1.activity;

import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;

class EimgWebActivity$1
  extends WellebexWebChromeClient
{
  final EimgWebActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 9942, 1 });
  }

  EimgWebActivity$1(EimgWebActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onReceivedTitle(WebView view, String title)
  {
    super.onReceivedTitle(view, title);
    // The page's own title names the archive.
    if (title != null && title.length() > 0 && !title.startsWith("http")) {
      this.this$0.setTitle(title);
    }
  }
}
