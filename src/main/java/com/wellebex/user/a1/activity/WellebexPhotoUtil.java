/*
 * Shows a dialog that offers camera or gallery, then starts the matching system activity for a
 * result. The caller's onActivityResult tells the two cases apart by REQUEST_CAMERA and
 * REQUEST_LOCALPHOTO.
 */
package com.wellebex.user.a1.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.wellebex.bridge.listener.IDialogSelectListener;

import java.io.File;

/**
 * 选择头像：拍照或相册（结果回到 activity 的 onActivityResult）
 */
public class WellebexPhotoUtil {

    public static void getImgSelDialog(final Activity activity) {
        DialogFactory.getInstance().showDialog(activity, "请选择照片来源", "取消", FrogViewFactory.getImageSelectSource(),
                new IDialogSelectListener() {
                    @Override
                    public void onItemSelect(String selectValue, int position) {
                        // Positions follow the order of FrogViewFactory.getImageSelectSource: 0 is
                        // camera and 1 is gallery. Any other position does nothing.
                        if (position == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera always writes to the same head.jpg in the photo cache, so
                            // each new shot replaces the last one. When EXTRA_OUTPUT is set, the
                            // result intent may carry no image data, so the caller reads this
                            // file.
                            File file = new File(SDCardUtil.getPhotoCacheDir(), "head.jpg");
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                            activity.startActivityForResult(intent, WellebexConstant.REQUEST_CAMERA);
                        } else if (position == 1) {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, WellebexConstant.REQUEST_LOCALPHOTO);
                        }
                    }
                });
    }
}
