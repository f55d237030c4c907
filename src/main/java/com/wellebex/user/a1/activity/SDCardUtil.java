/*
 * Storage helpers for camera photos: a cache folder that always exists and a writability check.
 */
package com.wellebex.user.a1.activity;

import android.os.Environment;

import com.wellebex.core.app.WellebexJTApplication;

import java.io.File;

/**
 * 存储卡
 */
public class SDCardUtil {

    /** 照片缓存目录 */
    public static File getPhotoCacheDir() {
        File cache = WellebexJTApplication.getInstance().getExternalCacheDir();
        // The external cache can be unavailable, so the internal cache is used in that case.
        if (cache == null) {
            cache = WellebexJTApplication.getInstance().getCacheDir();
        }
        File dir = new File(cache, "photo");
        // mkdirs creates the folder on first use; on later calls it is already present.
        dir.mkdirs();
        return dir;
    }

    public static boolean isExternalStorageWritable() {
        // Only the mounted state counts as writable; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
