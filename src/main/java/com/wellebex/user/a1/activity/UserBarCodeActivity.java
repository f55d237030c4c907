package com.wellebex.user.a1.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.zxing.task.CreateQrCodeTask;

/*
 * 个人二维码界面
 */
public class UserBarCodeActivity extends WellebexBaseActivity implements IUserStatusListener,CreateQrCodeTask.QrTaskListener{

	private ImageView dialogBarCode;

	static {
		fixHelper.fixfunc(new int[]{9415, 9416, 9417, 9418, 9419, 9420, 9421, 9422, 9423, 9424});
	}

	//初始化数据
	private native void initViewData();

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	//创建二维码
	private native void createQrCode();

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	@Override
	protected native void onDestroy();

	/**
	 * CreateQrCodeTask.QrTaskListener callbacks for start, success with the created bitmap, and
	 * failure.
	 */
	@Override
	public native void onQrTaskStart();

	@Override
	public native void onQrTaskSuccess(Bitmap bitmap);

	@Override
	public native void onQrTaskFail();

}
