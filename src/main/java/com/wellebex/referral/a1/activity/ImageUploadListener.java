/*
 * Forwards the outcome of one image upload to the activity, together with the resource type it was
 * started for. Success passes the URL, while failure and exception both pass null, so every
 * outcome reaches onImageUploaded and lowers the pending-upload count.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.listener.MutimediaFileUploadListener;

/**
 * 上传图片 回调函数
 */
class ImageUploadListener implements MutimediaFileUploadListener {

    private final GroupConsultOutDetailActivity outer;
    private final Integer resType;

    static {
        fixHelper.fixfunc(new int[]{2468, 2469, 2470});
    }

    ImageUploadListener(GroupConsultOutDetailActivity outer, Integer resType) {
        this.outer = outer;
        this.resType = resType;
    }

    @Override
    public void onSuccess(String url, Object object) {
        outer.onImageUploaded(url, resType);
    }

    @Override
    public void onFiled(String s) {
        outer.onImageUploaded(null, resType);
    }

    @Override
    public void onException(String s, Throwable throwable) {
        outer.onImageUploaded(null, resType);
    }
}
