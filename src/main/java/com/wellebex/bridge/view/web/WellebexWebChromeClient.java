/*
 * Opens a system file picker when a page asks for a file. The single-Uri openFileChooser entry and
 * the Uri-array onShowFileChooser override each store their callback and start a chooser through
 * the activity given to setActivity, which has to be set first. uploadFile answers whichever
 * callbacks are pending and then clears them, so each request is answered once.
 */
package com.wellebex.bridge.view.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;

public class WellebexWebChromeClient extends WebChromeClient {

	protected WellebexBaseActivity mParent;

	/**
	 * Request code of the file picker started for the page; the host activity hands the picked
	 * file (or null) back through uploadFile.
	 */
	public static final int FILE_CHOOSER_REQUEST_CODE = 0x5701;

	static {
		fixHelper.fixfunc(new int[]{11572, 11573, 11574, 11575, 11576});
	}

	public void setActivity(WellebexBaseActivity context) {
		mParent = context;
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg1, String acceptType) {
		uploadMsg = uploadMsg1;
		openFileIntent(acceptType);
	}

	protected ValueCallback<Uri> uploadMsg;

	public void uploadFile(Uri uri) {
		// null tells the page the pick was cancelled; either way the callback is used up
		if (uploadMsg != null) {
			uploadMsg.onReceiveValue(uri);
			uploadMsg = null;
		}
		if (mUploadMessageArray != null) {
			mUploadMessageArray.onReceiveValue(uri == null ? null : new Uri[]{uri});
			mUploadMessageArray = null;
		}
	}

	private void openFileIntent(String acceptType) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// An empty or missing accept type falls back to any type.
		intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
		mParent.startActivityForResult(Intent.createChooser(intent,
				mParent.getString(R.string.wellebex_web_choose_file)), FILE_CHOOSER_REQUEST_CODE);
	}

	protected ValueCallback<Uri[]> mUploadMessageArray;

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		mUploadMessageArray = filePathCallback;
		String[] acceptTypes = fileChooserParams.getAcceptTypes();
		openFileIntent(acceptTypes != null && acceptTypes.length > 0 ? acceptTypes[0] : null);
		// Returning true tells WebView that this client will call filePathCallback, which
		// uploadFile does later.
		return true;
	}
}
