package com.wellebex.umeng.manager;

/**
 * 分享内容管理(标题、内容、链接、图片，分享到各平台)
 */
public class ShareContentManager {
}
