/*
 * Static helpers that build intents for other screens and start them, copying any given bundle
 * into the extras first. Extras put after the bundle overwrite bundle entries that have the same
 * key.
 */
package com.wellebex.user.a1.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.user.a1.activity.UserCustomTextActivity;
import com.wellebex.user.a1.activity.UserForgetActivity;
import com.wellebex.user.a1.activity.UserModifyHeadPhotoActivity;

/**
 * 打开其它页面
 */
public class OpenMediator {

    /**
     * 注册/找回密码的验证码页：流程与手机号取自 DoctorDataCenter，bundle 一并带上
     */
    public static void openRegistersActivity(Activity activity, Bundle bundle) {
        DoctorDataCenter data = DoctorDataCenter.getInstance();
        Intent intent = new Intent(activity, UserForgetActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A callerCode of 1 opens the forget-password flow; any other value, including the default
        // 0, opens registration.
        intent.putExtra("userBizType", data.callerCode == 1
                ? UserEnums.UserBizType.Forget.getCode() : UserEnums.UserBizType.Register.getCode());
        // Taken from DoctorDataCenter, so userAccount must be set before this call, or the extra
        // is null.
        intent.putExtra("phoneNum", data.userAccount);
        activity.startActivity(intent);
    }

    /**
     * 注册协议页（bundle：value 协议文本，title 标题）
     */
    public static void openRegPotocolActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, UserCustomTextActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Put after the bundle, so this bizType replaces any bizType the bundle carried.
        intent.putExtra("bizType", UserEnums.UserBizType.Agreement.getCode());
        activity.startActivity(intent);
    }

    /** 修改头像（带上当前头像地址） */
    public static void openSetCameraImageViewActivity(Activity activity) {
        Intent intent = new Intent();
        // The activity is named by a string, so renaming or moving it breaks this at run time
        // rather than at compile time.
        intent.setClassName(activity, "com.wellebex.user.a1.activity.UserModifyHeadPhotoActivity");
        DocBaseInfoRes docInfo = WellebexDoctorManager.getInstance().getDocBaseInfo();
        // Without cached base info, the photo address extra is null.
        intent.putExtra(UserModifyHeadPhotoActivity.KEY_HEAD_PHOTO, docInfo == null ? null : docInfo.getHeadPhoto());
        activity.startActivity(intent);
    }

    /** 我的二维码名片（bundle 为 UserQRCodeFragment 的参数） */
    public static void openUserQRCodeActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent();
        // Also named by a string, with the same run-time risk on rename.
        intent.setClassName(activity, "com.wellebex.user.a1.activity.UserQRCodeActivity");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
