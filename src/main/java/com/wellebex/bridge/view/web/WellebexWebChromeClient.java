package com.wellebex.bridge.view.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;

/**
 * Keeps one pending callback per chooser style until a file is picked.
 */
public class WellebexWebChromeClient extends WebChromeClient {

	protected WellebexBaseActivity mParent;

	static {
		fixHelper.fixfunc(new int[]{11572, 11573, 11574, 11575, 11576});
	}

	public native void setActivity(WellebexBaseActivity context);

	public native void openFileChooser(ValueCallback<Uri> uploadMsg1, String acceptType);

	/**
	 * Callback for the single-Uri openFileChooser path.
	 */
	protected ValueCallback<Uri> uploadMsg;

	public native void uploadFile(Uri uri);

	private native void openFileIntent(String acceptType);

	/**
	 * Callback for the Uri[] path of onShowFileChooser.
	 */
	protected ValueCallback<Uri[]> mUploadMessageArray;

	@Override
	public native boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
}
