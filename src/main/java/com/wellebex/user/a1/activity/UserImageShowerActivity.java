/*
 * Shows one image full screen from URIs passed in the launching intent's extras. getBundleData
 * reads the small and large image URIs, initViewData hands the chosen one to ImageLoader, and the
 * loading listener draws the bitmap and hides the progress bar; finish plays a hide animation on
 * exit.
 */
package com.wellebex.user.a1.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.photoview.PhotoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class UserImageShowerActivity extends WellebexBaseActivity implements IUserStatusListener {
	@InjectView
	private PhotoView userImageShower; //头像大图
	@InjectView
	private ProgressBar imageLoading; //加载图片
	private String maxImage;
	private String minImage;
	private String imageJsonStr;

	@Override
	protected void initLayout() {
		setContentViewAndInjectViews(getLayoutId());
		setBackcolorAndInformStatusBar(R.color.wellebex_black, false);
		initViewData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.user_image_shower_activity;
	}

	public  void onUserLogin() {

    }

	public  void onUserLogout() {

    }

	/**
	 * Returning true marks every touch that no view consumed as handled, so none of it reaches the
	 * default activity handling.
	 */
	@Override
	public  boolean onTouchEvent(MotionEvent paramMotionEvent) {
		return true;
	}

	private void initViewData() {
		getBundleData();
		DisplayImageOptions localDisplayImageOptions = getImageOption();
		// maxImage is loaded, or minImage when no maxImage was passed. A null value, for example when
		// there are no extras, shows the default image set as the empty-URI fallback.
		ImageLoader.getInstance().displayImage(this.maxImage != null ? this.maxImage : this.minImage, this.userImageShower, localDisplayImageOptions,
				new UserImageShowerImageLoadingListener(this));
	}

	/**
	 * 获取Bundle中的参数
	 */
	private void getBundleData() {
		// Without extras all three strings stay null, and initViewData then passes a null URI to
		// the display call.
		Bundle localBundle = getIntent().getExtras();
		if (localBundle != null) {
			minImage = localBundle.getString(ReqConstants.UMINIMAGE);
			maxImage = localBundle.getString(ReqConstants.UMAXIMAGE);
			imageJsonStr = localBundle.getString(ReqConstants.IMAGEJSONSTR);
		}
	}

	/**
	 * 获取图片参数
	 */
	private DisplayImageOptions getImageOption() {
		// Empty URIs and failed loads both show the default user image; results are cached in
		// memory and on disk, EXIF rotation is applied, and RGB_565 uses two bytes per pixel with
		// no alpha.
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.wellebex_theme_user_image_default)
				.showImageOnFail(R.drawable.wellebex_theme_user_image_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public  void finish() {
		super.finish();
		// Uses no enter animation and the hide animation for exit. It must run after super.finish()
		// to replace the closing transition.
		this.overridePendingTransition(0, R.anim.wellebex_theme_big_img_hide);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	static class UserImageShowerImageLoadingListener implements ImageLoadingListener {

		final UserImageShowerActivity activity;

		UserImageShowerImageLoadingListener(UserImageShowerActivity paramUserImageShowerActivity) {
			this.activity = paramUserImageShowerActivity;
		}

		@Override
		public void onLoadingCancelled(String paramString, View paramView) {}

		@Override
		public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
			// Sets the finished bitmap on the view directly and removes the progress bar once the
			// image is ready.
			activity.userImageShower.setImageBitmap(paramBitmap);
			activity.imageLoading.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {
			// On failure the bar is hidden too, leaving the fail image from getImageOption on
			// screen.
			activity.imageLoading.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingStarted(String paramString, View paramView) {}
	}
}
