/*
 * Builds a padded copy of a bitmap for display.
 */
package com.wellebex.user.a1.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 图片留白
 */
public class BitmapUtil {

    /**
     * 把 bitmap 缩放到 width x height，四周（左右 horizontal、上下 vertical）留出透明边距
     */
    public static Bitmap getBitmapForInterval(Bitmap bitmap, int width, int height, int horizontal, int vertical) {
        // The new ARGB_8888 bitmap starts out transparent, so the margins stay clear. Width 100,
        // height 50 and margins 10 and 5 give a 120 by 60 bitmap with the image at (10, 5); a null
        // source yields just the empty bitmap.
        Bitmap result = Bitmap.createBitmap(width + 2 * horizontal, height + 2 * vertical, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            new Canvas(result).drawBitmap(scaled, horizontal, vertical, null);
        }
        return result;
    }
}
