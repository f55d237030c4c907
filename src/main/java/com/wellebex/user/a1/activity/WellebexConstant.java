package com.wellebex.user.a1.activity;

import android.app.Activity;

/**
 * 取照片的请求码与参数键
 */
public class WellebexConstant {
    /** 拍照 */
    public static final int REQUEST_CAMERA = 0x201;
    /** 相册 */
    public static final int REQUEST_LOCALPHOTO = 0x202;
    /** 选取成功的结果码 */
    public static final int ACTIVITY_REQUEST_OK = Activity.RESULT_OK;
    /** 照片文件路径 */
    public static final String KEY_PHOTO_FILEPATH = "photoFilePath";
}
