/*
 * Looks up a fixed file in the app's internal files folder.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.core.app.WellebexJTApplication;

import java.io.File;

/**
 * 本地缓存的用户头像文件
 */
public class FileStore {

    /** 缓存头像的路径，没有缓存时为 null */
    public static String getUserFileStoreName() {
        File file = new File(WellebexJTApplication.getInstance().getFilesDir(), "user_head.jpg");
        // Checks only that the file exists; an empty file still returns its path.
        return file.exists() ? file.getAbsolutePath() : null;
    }
}
