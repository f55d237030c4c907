/*
 * Singleton wrapper whose getImageLoader returns the library's global ImageLoader, which must be
 * initialized before use.
 */
package com.wellebex.user.a1.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载（应用启动时已初始化的 Universal Image Loader）
 */
public class WellebexImageLoadManager {

    private static WellebexImageLoadManager instance;

    public static synchronized WellebexImageLoadManager getInstance() {
        if (instance == null) {
            instance = new WellebexImageLoadManager();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        // Returns the same shared loader on every call; this class keeps no state of its own.
        return ImageLoader.getInstance();
    }
}
