/*
 * Screen that shows one photo: it reads the file path from the intent, decodes the file and fits
 * the image to the screen width.
 */
package com.wellebex.user.a1.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;

/**
 * 编辑照片：显示选取的照片（路径由 WellebexConstant.KEY_PHOTO_FILEPATH 带来）
 */
public class UserEditPortraitActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ImageView userEditPortraitImage;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_edit_portrait;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        wellebexToolBar.setTitle(R.string.user_edit_portrait_title);
        // A missing extra gives a null path, which getBitmapByPath turns into a null bitmap.
        Bitmap bitmap = ImageUtil.getBitmapByPath(getIntent().getStringExtra(WellebexConstant.KEY_PHOTO_FILEPATH));
        // If decoding fails, the image view keeps what its layout gives it.
        if (bitmap != null) {
            // A photo wider than the screen is scaled down to the screen width before it is shown.
            userEditPortraitImage.setImageBitmap(ImageUtil.scaledDisplayScreenBitmap(this, bitmap));
        }
    }
}
