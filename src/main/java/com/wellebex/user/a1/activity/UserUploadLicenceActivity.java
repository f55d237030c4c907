/*
 * Lets the user pick or shoot a licence photo, preview it and submit it for review. initLayout
 * shows any earlier licence passed in the Intent bundle and the user's rejection reason, then
 * wires the click listeners. Tapping the licence image, the change text or either demo image
 * remembers that ImageView in imageViewTemp and opens a source dialog. handlePhotoMethod starts
 * the camera or the album, onActivityResult resolves a file path, and handlePhotoPath draws the
 * scaled bitmap into imageViewTemp and keeps it as base64 in licenceBase64. Submit sends
 * licenceBase64 only when it is non-empty, and a true answer leaves the screen.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.listener.IDialogSelectListener;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.manager.WellebexUserManager.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.List;

public class UserUploadLicenceActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;                 // 工具条

    @InjectView
    private TextView userAuditText;                 // 展示审核不通过原因

    @InjectView
    private ImageView imageDemoLeft;                // 左侧放大添加例图

    @InjectView
    private ImageView imageDemoRight;               // 右侧放大添加例图

    @InjectView
    private ImageView userLicenceImage;             // 展示认证图片

    @InjectView
    private TextView userLicenceChangeText;         // 更换认证文字

    @InjectView
    private TextView userSubmitText;                // 一键申请认证文件

    /**
     * Set by showImageDialog before any picker starts and read by handlePhotoPath. It decides
     * which view receives the chosen photo, so a result must follow a showImageDialog call.
     */
    private ImageView imageViewTemp;                // 临时可变ImageView

    private DisplayImageOptions imageOption;        // 图片获取

    /**
     * licenceBase64 stays null until a photo is decoded and scaled, and submit refuses to send
     * while it is empty. handlePhotoMethod writes cameraPhotoPath before starting the camera, and
     * onActivityResult reads it back.
     */
    private String licenceBase64, cameraPhotoPath;  // 执业证二进制、相机路径

    private long acId;                              // 审核失败时acid

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_upload_licence;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // getBundleData runs before initViewData. Both set the visibility of userAuditText, so the
        // current user's expression, checked second, wins.
        getBundleData();
        initViewData();
        // initViewData draws the logo into userLicenceImage right away. A remote licence load
        // started in getBundleData completes later, and its listener redraws the view.
        initViewListener();
    }

    /**
     * @return void    返回类型
     * @Title: getBundleData
     * @Description: 加载用户信息
     */
    private void getBundleData() {
        ScreenUtil.changeImageViewSize(this,imageDemoLeft, 200, 200);
        ScreenUtil.changeImageViewSize(this,imageDemoRight, 200, 200);

        // The bundle key is this class's name. When nothing was passed, no remote image is loaded
        // and imageOption stays null.
        UserLicenceRes userLicenceRes = ContextUtil.getBundleParcelable(this,UserUploadLicenceActivity.class.getName());
        if (userLicenceRes != null) {
            imageOption = getImageOptions();
            // The loading listener sizes and fills userLicenceImage once the load completes.
            WellebexImageLoadManager.getInstance().getImageLoader().displayImage(userLicenceRes.texturePath, userLicenceImage, imageOption, new UserUploadLicenceImageLoadingListener(UserUploadLicenceActivity.this));
            if (TextUtils.isEmpty(userLicenceRes.expression)) {
                userAuditText.setVisibility(View.GONE);
            } else {
                userAuditText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 函数描述： 拍照获取照片
     *
     * @return void 返回类型
     */
    private void getCameraPic() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        User user = WellebexUserManager.getInstance().getCurrentUser();
        String photoTakePath = SDCardUtil.getPhotoCacheDir().getAbsolutePath()
                + user.mobileNum + "_license.jpg";
        File photoTakeFile = new File(photoTakePath);
        Uri outputFileUri = Uri.fromFile(photoTakeFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(cameraIntent, WellebexConstant.REQUEST_CAMERA);
    }

    /**
     * 函数描述： 从相册或媒体提供者获取照片
     *
     * @return void 返回类型
     */
    private void getLocalPic() {
        // 本地相册或者多媒体Intent
        Intent photoLocalIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 设置文件类型
        photoLocalIntent.setType("image/*");
        startActivityForResult(photoLocalIntent, WellebexConstant.REQUEST_LOCALPHOTO);
    }

    /**
     * @param rawPath 访问路径
     * @return void    返回类型
     * @Title: handlePhotoPath
     * @Description: 处理照片结果（从相册或者照相得到照片地址,处理图片并上传）
     */
    private void handlePhotoPath(String rawPath) {
        if (TextUtils.isEmpty(rawPath)) {
            return;
        }

        // 相册path1,拍照path
        String rawImagePath = cameraPhotoPath;
        // The literal "path1" is replaced by cameraPhotoPath, and any other value is used as is.
        // The camera branch of onActivityResult already passes cameraPhotoPath directly.
        if (!rawPath.equals("path1")) {
            rawImagePath = rawPath;
        }

        // 获取图片
        Bitmap rawBitmap = ImageUtil.getBitmapByPath(rawImagePath);
        // A file that cannot be decoded ends here, without a toast.
        if (rawBitmap == null) {
            return;
        }

        // 获取bitmap并根据屏幕坐标拉伸缩放
        Bitmap finalBitmap = ImageUtil.scaledDisplayScreenBitmap(UserUploadLicenceActivity.this, rawBitmap);
        if (finalBitmap == null) {
            return;
        }
        // Only reached when decode and scale both succeed. Any earlier return keeps the previous
        // preview and the previous licenceBase64.
        imageViewTemp.setImageBitmap(finalBitmap);
        // 获取bas64格式的图片
        licenceBase64 = ImageUtil.getBase64StrFromByte(finalBitmap);
    }

    @Override
    protected void backConfirmEvent() {
        // In this dialog, confirming finishes the activity through UserUploadLicenceDialogCallback
        // and cancelling only dismisses it.
        DialogFactory.getInstance().messageConfirmNoTitle(UserUploadLicenceActivity.this, "您还没有提交资料，是否确认离开", "取消", "确定", new UserUploadLicenceDialogCallback(UserUploadLicenceActivity.this));
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {

    }

    private void initViewData() {

        //是否显示审核不通过
        if (TextUtils.isEmpty(WellebexUserManager.getInstance().getCurrentUser().expression)) {
            userAuditText.setVisibility(View.GONE);
        } else {
            userAuditText.setVisibility(View.VISIBLE);
            userAuditText.setText("认证失败，原因：" + WellebexUserManager.getInstance().getCurrentUser().expression);
        }

        //认证图片
        ScreenUtil.setImageViewsSize(this, 610, 220, userLicenceImage);
        //添加logo大图
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.i_dr_logo_white);
        userLicenceImage.setImageBitmap(BitmapUtil.getBitmapForInterval(logoBitmap, 230, 147, 0, 20));

    }

    private void initViewListener() {
        // The submit text, the licence image, the change text and both demo images each get their
        // own listener.
        userSubmitText.setOnClickListener(new UserUploadLicenceClickListener1(UserUploadLicenceActivity.this));

        //弹出dialog
        userLicenceImage.setOnClickListener(new UserUploadLicenceClickListener2(UserUploadLicenceActivity.this));
        // The change text targets the same licence image as tapping the image itself.
        userLicenceChangeText.setOnClickListener(new UserUploadLicenceClickListener3(UserUploadLicenceActivity.this));
        // Both demo images become their own targets, so a photo picked from one of them is drawn
        // into that demo view.
        imageDemoLeft.setOnClickListener(new UserUploadLicenceClickListener4(UserUploadLicenceActivity.this));
        imageDemoRight.setOnClickListener(new UserUploadLicenceClickListener5(UserUploadLicenceActivity.this));

    }


    /**
     * @return void    返回类型
     * @Title: getUploadLicenceHttp
     * @Description: 提交执业证认证请求
     */
    private void getUploadLicenceHttp() {
        UploadDoctorLicenceService request = new UploadDoctorLicenceService();
        request.setLicencePic(licenceBase64);
        // Sends the stored base64 photo with the apply flag set. UserUploadLicenceHttpListener
        // handles the answer.
        request.setApplyFlag(true);
        new WellebexNetBusHttpRequest().sendRequest(this, request, new UserUploadLicenceHttpListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only camera or album results whose code equals WellebexConstant.ACTIVITY_REQUEST_OK are
        // handled. Cancelled pickers are ignored.
        if ((requestCode == WellebexConstant.REQUEST_CAMERA || requestCode == WellebexConstant.REQUEST_LOCALPHOTO) && resultCode == WellebexConstant.ACTIVITY_REQUEST_OK) {
            // The camera writes to cameraPhotoPath; a result with no data Uri shows the failure
            // toast and stops.
            if (requestCode == WellebexConstant.REQUEST_CAMERA) {
                handlePhotoPath(cameraPhotoPath);
                return;
            }
            if (data == null || data.getData() == null) {
                showToast(R.string.hs_selected_picture_fail);
                return;
            }
            Uri uri = data.getData();
            handlePhotoPath(ImageUtil.getAbsolutePathFromUri(uri, UserUploadLicenceActivity.this));
        }
    }

    /**
     * 函数描述：弹出选择照片方式窗口
     *
     * @return void 返回类型
     */
    private void showImageDialog(ImageView imageView) {
        // Stored before the dialog opens, so the later activity result knows which view to draw
        // into.
        imageViewTemp = imageView;
        CharSequence[] selectMode = FrogViewFactory.getImageSelectSource();
        // The selected index reaches handlePhotoMethod as params through
        // UserUploadLicenceDialogListener.
        DialogFactory.getInstance().showDialog(UserUploadLicenceActivity.this, "请选择照片来源", "取消", selectMode, new UserUploadLicenceDialogListener(UserUploadLicenceActivity.this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @return DisplayImageOptions    返回类型
     * @Title: getImageOptions
     * @Description: DisplayImageOptions设置
     */
    private DisplayImageOptions getImageOptions() {
        DisplayImageOptions imageOption = new DisplayImageOptions.Builder()
                // 设置图片在下载期间显示的图片
                .showImageOnLoading(R.drawable.hs_uikit_avatar_photo)
                // 设置图片Uri为空或是错误的时候显示的图片
                .showImageForEmptyUri(R.drawable.hs_uikit_avatar_photo)
                // 设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(R.drawable.hs_uikit_avatar_photo)
                // 设置下载的图片是否缓存在内存中
                .cacheInMemory(false)
                // 设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(false)
                // 设置图片在下载前是否重置，复位
                .resetViewBeforeLoading(true)
                //是否设置为圆角，弧度为多少
                .displayer(new RoundedBitmapDisplayer(20))
                .build();// 构建完成

        return imageOption;
    }

    /**
     * @describe ActigityResult中的事物处理
     */
    private void handlePhotoMethod(int requestCode) {
        // Values other than 0 and 1 start nothing.
        if (requestCode == 0) {//相机
            // 判断sdcard是否存在
            if (SDCardUtil.isExternalStorageWritable()) {
                // 获得拍摄图片路径,当拍摄图片时会将路径存入data中,通过data获取路径;
                // 当选择本地图片时,路径返回null,并将图片路径存入data的getData()中.
                Intent outIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String cameraSavePath = SDCardUtil.getPhotoCacheDir().getAbsolutePath() + File.separator + "hsStore.jpg";
                // The file name is fixed, so each shot overwrites the last. The path is saved
                // before launching so that onActivityResult can find the file.
                cameraPhotoPath = cameraSavePath;
                Uri photoTakeFileUri = Uri.fromFile(new File(cameraSavePath));
                outIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoTakeFileUri);

                startActivityForResult(outIntent, WellebexConstant.REQUEST_CAMERA);
            } else {
                // When external storage is not writable, the camera is not started.
                showToast("手机内存不足");
            }
        } else if (requestCode == 1) {//手机相册
            // 本地相册或者多媒体Intent
            Intent photoLocalIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // 设置文件类型
            photoLocalIntent.setType("image/*");
            startActivityForResult(photoLocalIntent, WellebexConstant.REQUEST_LOCALPHOTO);

        }
    }

    /**
     * @desc 功能描述： 认证申请监听
     */
    static class UserUploadLicenceClickListener1 extends OnClickEffectiveListener {

        final  UserUploadLicenceActivity activity;

        UserUploadLicenceClickListener1(UserUploadLicenceActivity activity) {
            super();
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.core.listener.OnClickEffectiveListener#onClickEffective(android.view.View)
         */
        @Override
        public void onClickEffective(View v) {

            // Submitting before any photo has been processed only shows a toast.
            if (TextUtils.isEmpty(activity.licenceBase64)) {
                activity.showToast("请先上传图片");
                return;
            }
                                    
            activity.getUploadLicenceHttp();
        }

    }

    /**
     * @desc 功能描述： 图片选择监听
     */
    static class UserUploadLicenceClickListener2 extends OnClickEffectiveListener {

        final UserUploadLicenceActivity activity;

        UserUploadLicenceClickListener2(UserUploadLicenceActivity activity) {
            super();
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.core.listener.OnClickEffectiveListener#onClickEffective(android.view.View)
         */
        @Override
        public void onClickEffective(View v) {
            // Either way, the licence view becomes the target for the next photo.
            activity.showImageDialog(activity.userLicenceImage);
        }

    }

    static class UserUploadLicenceClickListener3 extends OnClickEffectiveListener {

        final  UserUploadLicenceActivity activity;

        UserUploadLicenceClickListener3(UserUploadLicenceActivity activity) {
            super();
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.core.listener.OnClickEffectiveListener#onClickEffective(android.view.View)
         */
        @Override
        public void onClickEffective(View v) {
            activity.showImageDialog(activity.userLicenceImage);
        }

    }

    static class UserUploadLicenceClickListener4 extends OnClickEffectiveListener {

        
        final  UserUploadLicenceActivity activity;

        UserUploadLicenceClickListener4(UserUploadLicenceActivity activity) {
            super();
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.core.listener.OnClickEffectiveListener#onClickEffective(android.view.View)
         */
        @Override
        public void onClickEffective(View v) {
            // The cast holds because this listener is set only on the two demo ImageViews.
            activity.showImageDialog((ImageView) v);
        }

    }

    static class UserUploadLicenceClickListener5 extends OnClickEffectiveListener {

        
        final  UserUploadLicenceActivity activity;

        UserUploadLicenceClickListener5(UserUploadLicenceActivity activity) {
            super();
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.core.listener.OnClickEffectiveListener#onClickEffective(android.view.View)
         */
        @Override
        public void onClickEffective(View v) {
            activity.showImageDialog((ImageView) v);
        }

    }

    static class UserUploadLicenceDialogListener implements IDialogSelectListener {
        
        final  UserUploadLicenceActivity activity;

        UserUploadLicenceDialogListener(UserUploadLicenceActivity activity) {
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.bridge.listener.IDialogSelectListener#onItemSelect(java.lang.String, int)
         */
        @Override
        public void onItemSelect(String selectValue, int params) {
           // 0为调用拍照  1为从相册获取 
            activity.handlePhotoMethod(params);
        }
    }

    static class UserUploadLicenceImageLoadingListener implements ImageLoadingListener {

        final UserUploadLicenceActivity activity;

        UserUploadLicenceImageLoadingListener(UserUploadLicenceActivity userLicenceActivity) {
            this.activity = userLicenceActivity;
        }

        /* (non-Javadoc)
         * @see com.nostra13.universalimageloader.core.listener.ImageLoadingListener#onLoadingStarted(java.lang.String, android.view.View)
         */
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            
        }

        /* (non-Javadoc)
         * @see com.nostra13.universalimageloader.core.listener.ImageLoadingListener#onLoadingFailed(java.lang.String, android.view.View, com.nostra13.universalimageloader.core.assist.FailReason)
         */
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            
        }

        /* (non-Javadoc)
         * @see com.nostra13.universalimageloader.core.listener.ImageLoadingListener#onLoadingComplete(java.lang.String, android.view.View, android.graphics.Bitmap)
         */
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // After a remote image finishes loading, the licence view is resized and given the
            // decoded logo bitmap.
            ScreenUtil.setImageViewsSize(activity, 630, 220, activity.userLicenceImage);
            //添加logo大图
            Bitmap rawBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.i_dr_logo_white);
            
            activity.userLicenceImage.setImageBitmap(BitmapUtil.getBitmapForInterval(rawBitmap, 230, 147, 0, 0));
        }

        /* (non-Javadoc)
         * @see com.nostra13.universalimageloader.core.listener.ImageLoadingListener#onLoadingCancelled(java.lang.String, android.view.View)
         */
        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }

    }

    static class UserUploadLicenceHttpListener implements IHttpRequestListener {

        final  UserUploadLicenceActivity activity;

        UserUploadLicenceHttpListener(UserUploadLicenceActivity activity) {
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.net.listener.IHttpRequestListener#onFail(java.lang.String, java.lang.String)
         */
        @Override
        public void onFail(String errorCode, String errorInfo) {
            activity.showToast(errorInfo);
        }

        /* (non-Javadoc)
         * @see com.wellebex.net.listener.IHttpRequestListener#onSuccess(java.lang.Object, java.util.List, java.lang.String)
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object result, List resultList, String msg) {
            // Results of any other type are ignored.
            if(result instanceof Boolean){
                onSuccess((Boolean)result , (List<Boolean>)resultList , msg);
            }
        }
        
        public void onSuccess(Boolean result, List<Boolean> resultList, String msg) {
            // A false result shows nothing and keeps the screen open.
            if (result) {
                activity.showToast(R.string.user_submit_success);
                
                // onBackPressed is posted to userSubmitText's queue and runs 200 ms later, after
                // the success toast has been shown.
                activity.userSubmitText.postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                        activity.onBackPressed();
                    }
                }, 200);
            }
        }

    }
}
