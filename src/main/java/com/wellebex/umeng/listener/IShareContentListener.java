package com.wellebex.umeng.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板的平台设置
 */
public interface IShareContentListener {

    /**
     * 使用默认的分享平台
     */
    void useDefaultPlatorms();

    /**
     * 使用指定的分享平台
     */
    void usePlatforms(SHARE_MEDIA... platforms);
}
