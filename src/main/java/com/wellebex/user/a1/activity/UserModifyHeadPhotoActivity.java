package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 修改头像的Activity
 */
public class UserModifyHeadPhotoActivity extends WellebexBaseActivity implements IUserStatusListener {
	@InjectView
	private Toolbar wellebexToolBar;                                                                      // 标题栏

	@InjectView
    private ImageView userIvHeadPhoto;                                                                   // 医生头像
    
    @InjectView
	private TextView userTvReUpload;                                                                     // 重新上传

	private String headPhoto;

	private DisplayImageOptions imageOption;                                                             // 显示图片的Option

	// 注册由 fixHelper 提供实现的 native 方法
	static {
		// Class initialization runs this before any instance or static accessor is used, so the
		// native methods below exist before the framework calls them.
		fixHelper.fixfunc(new int[]{9145, 9146, 9147, 9148, 9149, 9150, 9151, 9152, 9153, 9154, 9155, 9156, 9157});
	}

	static String access$002(UserModifyHeadPhotoActivity activity, String value) {
		// Listeners can set cameraPhotoPath but have no getter for it, while cameraPhotoBase64 has
		// both. headPhoto, userIvHeadPhoto and imageOption are read-only to them.
		activity.cameraPhotoPath = value;
		return value;
	}

	static String access$100(UserModifyHeadPhotoActivity activity) {
		return activity.cameraPhotoBase64;
	}

	static String access$102(UserModifyHeadPhotoActivity activity, String value) {
		activity.cameraPhotoBase64 = value;
		return value;
	}

	static String access$200(UserModifyHeadPhotoActivity activity) {
		return activity.headPhoto;
	}

	static ImageView access$300(UserModifyHeadPhotoActivity activity) {
		return activity.userIvHeadPhoto;
	}

	static DisplayImageOptions access$400(UserModifyHeadPhotoActivity activity) {
		return activity.imageOption;
	}

	public native void getIntentData();

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initBundle(Bundle savedInstanceState);

	@Override
	protected native void initLayout();

	/**
	 * This is called only for configuration changes the manifest lets the activity handle itself.
	 * Other changes recreate the activity, and onSaveInstanceState covers that path.
	 */
	@Override
	public native void onConfigurationChanged(Configuration newConfig);

	@Override
	public native void onSaveInstanceState(Bundle outState);


	private native void initViewData();

	private native DisplayImageOptions getImageOptions();

	@Override
	public native void onUserLogin();

	@Override
	public native void onUserLogout();

	/**
	* 拍照处理
	*/
	    private String cameraPhotoPath;     // 选择图片地址


		@Override
		protected native void onActivityResult(int requestCode, int resultCode, Intent data);
		

	/**
	* 处理图片的路径
	 */
	   private int  photoSize;
	   private String cameraPhotoBase64;
		
	   private native void dealPicPath(String photoPath);

        /*
		* 计算图片需要压缩的比例
		 */
	   private native void resizeImage(Uri uri) throws Exception;

}
