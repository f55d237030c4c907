/*
 * Single shared instance. It checks WRITE_EXTERNAL_STORAGE through the SDK's stored context and
 * creates the app's internal files directory. While NimSdkContext has no context, the check gives
 * false and the directory step does nothing.
 */
package com.netease.nimlib.util.storage;

import android.Manifest;
import android.content.pm.PackageManager;

import com.netease.nimlib.NimSdkContext;

/**
 * 外部存储写权限（日志写到 SDK 目录前检查）
 */
public final class PermissionManager {
    private static final PermissionManager instance = new PermissionManager();
    public boolean hasPermission;

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return instance;
    }

    public boolean checkPermission() {
        return NimSdkContext.getContext() != null && NimSdkContext.getContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** 已有权限时确认日志目录存在 */
    public void requestPermission() {
        if (NimSdkContext.getContext() != null) {
            // mkdirs does nothing if the directory already exists, and its result is not used.
            NimSdkContext.getContext().getFilesDir().mkdirs();
        }
    }
}
