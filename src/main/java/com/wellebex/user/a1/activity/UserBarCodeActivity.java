/*
 * Shows the doctor's personal QR code in a dialog over a plain screen. initLayout builds the
 * dialog from a layout, shows it and starts CreateQrCodeTask with the doctor's QR content. The
 * task's callbacks clear the dialog's image, fill it, or show a failure toast. Tapping the dialog
 * dismisses it and closes the activity, and onDestroy dismisses it if it is still showing.
 */
package com.wellebex.user.a1.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.zxing.task.CreateQrCodeTask;

/*
 * 个人二维码界面
 */
public class UserBarCodeActivity extends WellebexBaseActivity implements IUserStatusListener,CreateQrCodeTask.QrTaskListener{

	private ImageView dialogBarCode;
	private AlertDialog dialog;

	static {
		fixHelper.fixfunc(new int[]{9415, 9416, 9417, 9418, 9419, 9420, 9421, 9422, 9423, 9424});
	}

	//初始化数据
	private void initViewData() {
		// A null parent is used because AlertDialog supplies the container through setView.
		View dialogView = getLayoutInflater().inflate(R.layout.a1_user_dialog_bar_code, null);
		dialogBarCode = (ImageView) dialogView.findViewById(R.id.dialogBarCode);
		dialog = new AlertDialog.Builder(this).setView(dialogView).create();
		// Only a tap on the card closes it (and the screen with it).
		dialog.setCancelable(false);
		dialogView.setOnClickListener(new UserBarCodeClickListener(this, dialog));
		// The dialog is shown before the task starts, so an empty card appears until the bitmap
		// arrives.
		dialog.show();
		createQrCode();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_activity_bar_code;
	}

	@Override
	protected void initLayout() {
		initViewData();
	}

	//创建二维码
	private void createQrCode() {
		DocBaseInfoRes docInfo = WellebexDoctorManager.getInstance().getDocBaseInfo();
		// density turns 220 dp into pixels: density 3.0 gives 660, and the cast drops fractions,
		// so 1.33 gives 292.
		int size = (int) (220 * getResources().getDisplayMetrics().density);
		// Without doctor info the task receives null as its content.
		new CreateQrCodeTask(size, this).execute(docInfo == null ? null : docInfo.getQrCodeContent());
	}

	@Override
	public void onUserLogin() {
	}

	@Override
	public void onUserLogout() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving the activity's window.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onQrTaskStart() {
		dialogBarCode.setImageDrawable(null);
	}

	@Override
	public void onQrTaskSuccess(Bitmap bitmap) {
		dialogBarCode.setImageBitmap(bitmap);
	}

	@Override
	public void onQrTaskFail() {
		// After a failure the dialog stays open with an empty image until tapped.
		showToast(R.string.a1_user_qr_code_fail);
	}

}
