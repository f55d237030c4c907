/*
 * Callback reporting each of three share outcomes together with the platform it concerns.
 */
package com.wellebex.umeng.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果回调
 */
public interface IShareResultListener {

    void onShareSuccess(SHARE_MEDIA platform);

    void onShareCancel(SHARE_MEDIA platform);

    void onShareFail(SHARE_MEDIA platform);
}
