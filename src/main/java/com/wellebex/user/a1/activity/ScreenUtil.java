/*
 * Converts sizes given in design pixels to real pixels in proportion to the screen width, and
 * writes them into an ImageView's layout params.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 按设计稿尺寸（宽 720 的设计稿像素）设置图片控件大小
 */
public class ScreenUtil {

    private static final int DESIGN_WIDTH = 720;

    private static int toScreen(Context context, int designPx) {
        // Multiplies before dividing to keep precision. For example, 200 design pixels on a
        // 1080-pixel screen give 200*1080/720 = 300.
        return designPx * context.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
    }

    /**
     * Same as setImageViewsSize, with the arguments in another order.
     */
    public static void changeImageViewSize(Context context, ImageView imageView, int width, int height) {
        setImageViewsSize(context, width, height, imageView);
    }

    public static void setImageViewsSize(Context context, int width, int height, ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view that has no layout params yet is left unchanged.
        if (params == null) {
            return;
        }
        // Height also scales by screen width, so the view keeps its design proportions on any
        // screen aspect ratio.
        params.width = toScreen(context, width);
        params.height = toScreen(context, height);
        imageView.setLayoutParams(params);
    }
}
