/*
 * Shows the current head photo and replaces it with one taken by the camera or picked from the
 * gallery. resizeImage downscales the chosen image, keeps it as a base64 JPEG in
 * cameraPhotoBase64, writes it to a cache file and displays it. UserModifyHeadPhotoActivity$2
 * uploads the photo once that display completes, and the new URL is returned to the caller under
 * KEY_HEAD_PHOTO. Listener classes read and write the private fields through the static access
 * methods.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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

	// 向 fixHelper 登记本类的方法编号
	static {
		// Class initialization runs this before any instance or static accessor is used, so the
		// method ids below are registered before the framework calls them.
		fixHelper.fixfunc(new int[]{9145, 9146, 9147, 9148, 9149, 9150, 9151, 9152, 9153, 9154, 9155, 9156, 9157});
	}

	static String access$002(UserModifyHeadPhotoActivity activity, String value) {
		// Listeners can set cameraPhotoPath but have no getter for it, while cameraPhotoBase64 has
		// both. userIvHeadPhoto and imageOption are read-only to them.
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

	static String access$202(UserModifyHeadPhotoActivity activity, String value) {
		activity.headPhoto = value;
		return value;
	}

	static ImageView access$300(UserModifyHeadPhotoActivity activity) {
		return activity.userIvHeadPhoto;
	}

	static DisplayImageOptions access$400(UserModifyHeadPhotoActivity activity) {
		return activity.imageOption;
	}

	public void getIntentData() {
		// Reads the starting photo URL. initLayout calls this before initViewData, which displays
		// it.
		headPhoto = getIntent().getStringExtra(KEY_HEAD_PHOTO);
	}

	/** 当前头像地址的键（返回时带回新头像地址） */
	public static final String KEY_HEAD_PHOTO = "headPhoto";
	/** 拍照、相册的请求码 */
	static final int REQUEST_CAMERA = 0x501;
	/**
	 * onActivityResult tells the two photo sources apart by these codes.
	 */
	static final int REQUEST_GALLERY = 0x502;
	/** 上传前压缩到的最长边（像素） */
	private static final int MAX_PHOTO_SIDE = 640;

	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_activity_modify_head_photo;
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Restores the cameraPhotoPath saved by onSaveInstanceState when the activity is
			// recreated, for example while the camera app is in front.
			cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
		}
	}

	@Override
	protected void initLayout() {
		wellebexToolBar.setTitle(R.string.userjobs_head_photo_title);
		setSupportActionBar(wellebexToolBar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
		getIntentData();
		initViewData();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the camera file path across recreation; initBundle reads it back.
		outState.putString("cameraPhotoPath", cameraPhotoPath);
	}


	private void initViewData() {
		// Sets the 640-pixel limit that resizeImage uses for the longest side.
		photoSize = MAX_PHOTO_SIDE;
		imageOption = getImageOptions();
		// A null headPhoto shows the default image set in getImageOptions.
		ImageLoader.getInstance().displayImage(headPhoto, userIvHeadPhoto, imageOption);
		userTvReUpload.setOnClickListener(new UserModifyHeadPhotoActivity$1(this));
		// 点头像看大图
		userIvHeadPhoto.setOnClickListener(new com.wellebex.core.listener.OnClickEffectiveListener() {
			@Override
			public void onClickEffective(android.view.View view) {
				startActivity(new Intent(UserModifyHeadPhotoActivity.this, UserImageShowerActivity.class)
						.putExtra(ReqConstants.UMINIMAGE, headPhoto));
			}
		});
	}

	private DisplayImageOptions getImageOptions() {
		// Memory and disk caching are off, so reusing one file name for each new photo displays
		// the new file rather than a cached earlier bitmap.
		return new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.wellebex_theme_user_image_default)
				.showImageOnFail(R.drawable.wellebex_theme_user_image_default)
				.cacheInMemory(false)
				.cacheOnDisk(false)
				.build();
	}

	@Override
	public void onUserLogin() {
	}

	@Override
	public void onUserLogout() {
	}

	/**
	* 拍照处理
	*/
	    private String cameraPhotoPath;     // 选择图片地址


		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// A cancelled pick or a missing intent changes nothing.
			if (resultCode != RESULT_OK || data == null) {
				return;
			}
			try {
				// The camera branch needs the bitmap in the "data" extra. Without it, or without a
				// gallery URI, nothing happens.
				if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
					// 相机返回缩略图：先存成文件
					File file = new File(getCacheDir(), "head_photo_camera.jpg");
					// Saves the thumbnail at JPEG quality 90 into the cache directory, overwriting
					// any earlier capture of the same name.
					FileOutputStream out = new FileOutputStream(file);
					((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					cameraPhotoPath = file.getAbsolutePath();
					dealPicPath(cameraPhotoPath);
				} else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
					resizeImage(data.getData());
				}
			} catch (Exception e) {
				// Any failure in saving or resizing, including a file that is not an image, ends
				// in the read-fail toast.
				showToast(R.string.userjobs_head_photo_read_fail);
			}
		}
		

	/**
	* 处理图片的路径
	 */
	   private int  photoSize;
	   private String cameraPhotoBase64;
		
	   private void dealPicPath(String photoPath) {
		   try {
			   // Wraps the file as a file URI so that camera and gallery images both go through
			   // resizeImage.
			   resizeImage(Uri.fromFile(new File(photoPath)));
		   } catch (Exception e) {
			   showToast(R.string.userjobs_head_photo_read_fail);
		   }
	   }

        /*
		* 计算图片需要压缩的比例
		 */
	   private void resizeImage(Uri uri) throws Exception {
		   BitmapFactory.Options bounds = new BitmapFactory.Options();
		   // The first pass reads only the image size. The stream is then closed and reopened,
		   // because decoding consumed it.
		   bounds.inJustDecodeBounds = true;
		   InputStream in = getContentResolver().openInputStream(uri);
		   BitmapFactory.decodeStream(in, null, bounds);
		   in.close();
		   // 压缩比例：最长边不超过 photoSize
		   int sample = 1;
		   // Doubles the sample until the longest side divided by it is at most photoSize. For
		   // example, 3000 by 2000 with a limit of 640: 3000, 1500 and 750 all exceed the limit,
		   // so sample 8 gives about 375 by 250. If the size could not be read, the width is -1
		   // and the sample stays 1.
		   while (Math.max(bounds.outWidth, bounds.outHeight) / sample > photoSize) {
			   sample *= 2;
		   }
		   BitmapFactory.Options options = new BitmapFactory.Options();
		   options.inSampleSize = sample;
		   in = getContentResolver().openInputStream(uri);
		   Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		   in.close();
		   // A null decode means the stream was not a readable image. The exception reaches the
		   // caller's read-fail toast.
		   if (bitmap == null) {
			   throw new IOException("not an image: " + uri);
		   }
		   ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		   bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
		   // NO_WRAP keeps the base64 text on one line.
		   cameraPhotoBase64 = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		   File shown = new File(getCacheDir(), "head_photo_upload.jpg");
		   // The same JPEG bytes go to a fixed cache file that is then displayed, so what is shown
		   // matches what is uploaded.
		   FileOutputStream out = new FileOutputStream(shown);
		   out.write(bytes.toByteArray());
		   out.close();
		   // 先显示新头像，显示好后上传
		   ImageLoader.getInstance().displayImage(Uri.fromFile(shown).toString(), userIvHeadPhoto, imageOption,
				   new UserModifyHeadPhotoActivity$2(this));
	   }

}
