package com.wellebex.bridge.activity.a1;

import android.content.DialogInterface;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.dialog.ImageVerificationDialog;
import com.wellebex.netbus.v1.enums.UserImageCodeEnum;

/**
 * <h2>图形验证码Activity</h2>
 */
public class ImageVerificationActivity extends WellebexBaseActivity {
    /**
     * Stored as a field so the finish and onDestroy overrides can reach it.
     */
    private ImageVerificationDialog dialog;
    private String interceptUrl;
    //判断验证类型
    private UserImageCodeEnum imageCodeEnum = UserImageCodeEnum.CommonImage;

    static {
        fixHelper.fixfunc(new int[]{4922, 4923, 4924, 4925});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    public native void finish();

    @Override
    protected native void onDestroy();

    /**
     * A static listener holds the activity through an explicit field. While it is set on a dialog,
     * that dialog keeps the activity reachable.
     */
    static class DismissListener implements DialogInterface.OnDismissListener{
        final ImageVerificationActivity imageVerificationActivity;

        static {
            fixHelper.fixfunc(new int[]{6705, 1});
        }

        DismissListener(ImageVerificationActivity imageVerificationActivity) {
            this.imageVerificationActivity = imageVerificationActivity;
        }

        @Override
        public native void onDismiss(DialogInterface dialog);
    }
}
