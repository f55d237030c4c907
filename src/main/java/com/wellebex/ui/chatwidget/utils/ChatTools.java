/*
 * Static helpers for the chat widget: a shared fast-click check and a factory for Universal Image
 * Loader display options.
 */
package com.wellebex.ui.chatwidget.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ChatTools {

    private static long lastClickTime = 0L;

    /**
     * Unlike the listener classes, this updates the timestamp on every call. A series of calls
     * each under 500 ms apart therefore keeps returning true. A gap of zero returns false, and the
     * first call compares against 0 and returns false.
     */
    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        lastClickTime = currentTime;
        // 500毫秒内按钮无效，这样可以控制快速点击
        return 0 < timeD && timeD < 500;
    }

    public static DisplayImageOptions getImageOptions(int resId) {
        return getImageOptions(resId, resId, resId);
    }

    /**
     * An id of 0 or less leaves that placeholder unset. Every result decodes as RGB_565, scales
     * exactly, caches in memory and on disk, and honours EXIF orientation.
     */
    public static DisplayImageOptions getImageOptions(int loadingId, int loadEmptyId, int loadFailId) {
        DisplayImageOptions option;
        DisplayImageOptions.Builder imageBuilder = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY);
        if (loadingId > 0) {
            imageBuilder.showImageOnLoading(loadingId);
        }
        if (loadEmptyId > 0) {
            imageBuilder.showImageForEmptyUri(loadEmptyId);
        }
        if (loadFailId > 0) {
            imageBuilder.showImageOnFail(loadFailId);
        }
        option = imageBuilder.cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).build();
        return option;
    }
}
