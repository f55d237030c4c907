/*
 * Static helpers for the photo flow: turn a picked Uri into a file path, decode that path into a
 * Bitmap, shrink it to the screen width, and encode it as JPEG Base64. The first three steps pass
 * null straight through, so a failed lookup or decode ends as null. The Base64 step needs a
 * non-null bitmap.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;

/**
 * 选取的照片：路径、解码、按屏幕缩放、转 Base64
 */
public class ImageUtil {

    /** Uri 对应的文件路径（file:// 直接取路径，content:// 查媒体库），取不到时为 null */
    public static String getAbsolutePathFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // When the resolver returns no cursor, the Uri's own path is used instead.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            // An empty result means the media store has no row for this Uri, and the method
            // returns null.
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            return null;
        } finally {
            // Closed in finally, so the cursor is released on both return paths and also when the
            // column lookup throws.
            cursor.close();
        }
    }

    /** 解码图片文件，失败时为 null */
    public static Bitmap getBitmapByPath(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** 宽度超过屏幕时按屏幕宽度等比缩小 */
    public static Bitmap scaledDisplayScreenBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // An unknown screen width (0 or less), or a bitmap no wider than the screen, returns the
        // same bitmap unchanged.
        if (screenWidth <= 0 || bitmap.getWidth() <= screenWidth) {
            return bitmap;
        }
        // Integer math keeps the aspect ratio. For example, a 1440×1080 bitmap on a 720-pixel
        // screen gives 1080*720/1440 = 540. The max keeps the height at least 1 pixel for very
        // wide images.
        int height = Math.max(1, bitmap.getHeight() * screenWidth / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, screenWidth, height, true);
    }

    /** JPEG 压缩后的 Base64 文本 */
    public static String getBase64StrFromByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 out of 100 trades file size against detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the field value.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
