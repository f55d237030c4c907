/*
 * Callback receiving the platform chosen in a share panel.
 */
package com.wellebex.umeng.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板中某个平台被点击
 */
public interface IShareItemClickListener {

    void onItemClick(SHARE_MEDIA platform);
}
