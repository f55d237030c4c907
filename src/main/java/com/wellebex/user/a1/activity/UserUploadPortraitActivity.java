/*
 * Offers two ways to get a portrait photo, album pick or camera, and hands the resulting file path
 * to UserEditPortraitActivity. Both buttons share clickListener, which starts the picker that
 * matches the clicked button's id. onActivityResult turns the camera file or the album Uri into a
 * path, and dealPicPath opens the editor and closes this screen.
 */
package com.wellebex.user.a1.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;

import java.io.File;

/**
 * 上传本地照片
 */
public class UserUploadPortraitActivity extends WellebexBaseActivity{
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private TextView picChooseBtn;
    @InjectView
    private TextView picTakeBtn;


    /**
     * Set just before the camera starts and read when its result comes back. The name is fixed, so
     * each shot overwrites the previous file.
     */
    private String takePhotoPath ;

    @Override
    protected int getLayoutId() {
        return R.layout.user_upload_portrait;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle("上传照片");
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initListener();
    }

    private void initListener()
    {
        picChooseBtn.setOnClickListener(clickListener);
        picTakeBtn.setOnClickListener(clickListener);
    }

    OnClickEffectiveListener clickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View view) {
            // When ContextUtil.isFastClick() returns false, the click does nothing.
            if(ContextUtil.isFastClick() == false)
            {
                return;
            }
            // The action is chosen by view id. Clicks from any other view are ignored.
            if(view.getId() == R.id.picChooseBtn)
            {
                // 从相册或媒体提供者获取照片
                Intent photoLocalIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // 设置文件类型
                photoLocalIntent.setType("image/*");
                startActivityForResult(photoLocalIntent, WellebexConstant.REQUEST_LOCALPHOTO);
            }
            else if(view.getId() == R.id.picTakeBtn)
            {
                // 拍照获取照片
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePhotoPath = SDCardUtil.getPhotoCacheDir().getAbsolutePath()
                        + File.separator + "temp_portrait.jpg";
                File photoTakeFile = new File(takePhotoPath);
                Uri outputFileUri = Uri.fromFile(photoTakeFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(cameraIntent, WellebexConstant.REQUEST_CAMERA);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-camera result that arrives without an Intent is dropped.
        if(data == null && requestCode != WellebexConstant.REQUEST_CAMERA)
        {
            return;
        }
        // The camera writes to takePhotoPath; album results need RESULT_OK and a data Uri.
        if ((requestCode == WellebexConstant.REQUEST_CAMERA) && resultCode == Activity.RESULT_OK)
        {
            dealPicPath(takePhotoPath);
        }
        else if ((requestCode == WellebexConstant.REQUEST_LOCALPHOTO) && resultCode == Activity.RESULT_OK)
        {
            Uri uri = data.getData();
            if(uri !=null)
            {
                // ImageUtil resolves the content Uri to a file path before the editor is opened.
                String filename = ImageUtil.getAbsolutePathFromUri(uri, this);
                dealPicPath(filename);
            }
        }
    }

    private void dealPicPath(String filename)
    {
        Intent intent = new Intent(this, UserEditPortraitActivity.class);
        intent.putExtra(WellebexConstant.KEY_PHOTO_FILEPATH,filename);
        startActivity(intent);
        // This screen finishes, so going back from the editor skips it.
        finish();
    }
}
