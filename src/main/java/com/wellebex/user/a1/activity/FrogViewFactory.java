/*
 * Supplies the photo-source labels; their order matches the positions that WellebexPhotoUtil
 * checks.
 */
package com.wellebex.user.a1.activity;

/**
 * 选择项
 */
public class FrogViewFactory {

    /** 照片来源：0 拍照，1 相册 */
    public static CharSequence[] getImageSelectSource() {
        return new CharSequence[]{"拍照", "从相册选择"};
    }
}
