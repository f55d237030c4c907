/*
 * Asks the user to type the code shown in a server-supplied image. The dialog closes once the
 * server accepts the code. onCreate wires the image, input, close icon and OK button to small
 * listener classes, then requests the first image. Every request disables OK first. It is enabled
 * again only when a response arrives and the input holds exactly 4 characters, which the text
 * watcher also enforces while typing. imageCodeEnum is passed to both the image request and the
 * check request, and interceptUrl to the check request.
 */
package com.wellebex.bridge.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.netbus.v1.enums.UserImageCodeEnum;
import com.wellebex.netbus.v1.request.HostCom953Helper;
import com.wellebex.netbus.v1.request.HostComSysAccountHelper;
import com.wellebex.ui.edittext.CustomEditText;

public class ImageVerificationDialog extends AlertDialog {
	/**
	 * These fields are package-private because the listener classes in this package read and
	 * update them.
	 */
	Context mContext;

	private String interceptUrl;

	ImageView interceptIvImage;

	CustomEditText interceptEtImage;

	private ImageView interceptImageClose;

	RoundCornerButton interceptImageOk;

	private UserImageCodeEnum imageCodeEnum;
	
	public ImageVerificationDialog(Context context, UserImageCodeEnum imageCodeEnum, String interceptUrl) {
		super(context, R.style.WellebexStyleAlertDialog);

		mContext = context;
		
		this.imageCodeEnum = imageCodeEnum;
		this.interceptUrl = interceptUrl;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wellebex_image_verification);

		interceptIvImage = (ImageView) findViewById(R.id.image_code_view);

		interceptIvImage.setOnClickListener(new ImageCodeRefreshListener(this));

		interceptEtImage = (CustomEditText) findViewById(R.id.image_code_edittext);

		interceptEtImage.addTextChangedListener(new ImageCodeTextWatcher(this));

		interceptImageClose = (ImageView) findViewById(R.id.image_code_close);

		interceptImageClose.setOnClickListener(new ImageCodeCloseListener(this));

		interceptImageOk = (RoundCornerButton) findViewById(R.id.image_code_ok);

		interceptImageOk.setOnClickListener(new ImageCodeOkListener(this));

		updateImageCode();
	}

	void updateImageCode() {
		interceptImageOk.setEnabled(false);
		// Called from onCreate, from an image click, and after a rejected code.
		HostCom953Helper.requestImageCode(this.imageCodeEnum, new ImageCodeBitmapListener(this));
	}

	void checkImageCode() {
		interceptImageOk.setEnabled(false);
		// The input is trimmed before sending, so surrounding spaces do not count toward the sent
		// code.
		HostComSysAccountHelper.requestCheckImageCode(this.imageCodeEnum, this.interceptUrl, interceptEtImage.getText().toString().trim(),
				new ImageCodeCheckListener(this));

	}

}
