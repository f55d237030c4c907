/*
 * Acts as a host screen for an image-code dialog. The code type and the intercepted value come
 * from intent extras, and closing the dialog also closes the screen. Before the screen is
 * destroyed, the listener is detached and the dialog is closed so that its dismissal does not call
 * finish again.
 */
package com.wellebex.bridge.activity.a1;

import android.content.DialogInterface;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.dialog.ImageVerificationDialog;
import com.wellebex.netbus.v1.enums.UserImageCodeEnum;

/**
 * <h2>图形验证码Activity</h2>
 */
public class ImageVerificationActivity extends WellebexBaseActivity {
    private ImageVerificationDialog dialog;
    private String interceptUrl;
    //判断验证类型
    private UserImageCodeEnum imageCodeEnum = UserImageCodeEnum.CommonImage;

    static {
        fixHelper.fixfunc(new int[]{4922, 4923, 4924, 4925});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_bridge_activity_image_verification;
    }

    /**
     * Shows the dialog for the code type (extra verifyType, a UserImageCodeEnum name) and the
     * intercepted operation (extra verifyValue) of the 403 answer; its dismissal finishes the
     * screen.
     */
    @Override
    protected void initLayout() {
        String verifyType = getIntent().getStringExtra("verifyType");
        if (verifyType != null && verifyType.length() > 0) {
            // Enum.valueOf throws IllegalArgumentException for a name that is not a
            // UserImageCodeEnum constant; an absent or empty extra keeps CommonImage.
            imageCodeEnum = UserImageCodeEnum.valueOf(verifyType);
        }
        interceptUrl = getIntent().getStringExtra("verifyValue");
        dialog = new ImageVerificationDialog(this, imageCodeEnum, interceptUrl);
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 removes the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            // Detached first so that this dismissal does not call finish on a screen that is
            // already being destroyed.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }

    static class DismissListener implements DialogInterface.OnDismissListener{
        final ImageVerificationActivity imageVerificationActivity;

        static {
            fixHelper.fixfunc(new int[]{6705, 1});
        }

        DismissListener(ImageVerificationActivity imageVerificationActivity) {
            this.imageVerificationActivity = imageVerificationActivity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Any dismissal ends the screen, whether the user cancels or the code is verified.
            imageVerificationActivity.finish();
        }
    }
}
