package com.wellebex.zxing.task;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a square QR code bitmap of the text given to execute(content) off the main thread; the
 * listener hears of the start, then of the bitmap or of the failure (empty text, encoder error).
 */
public class CreateQrCodeTask extends AsyncTask<String, Void, Bitmap> {

    private final int size;
    private final QrTaskListener listener;

    /**
     * size: the bitmap's width and height in pixels.
     */
    public CreateQrCodeTask(int size, QrTaskListener listener) {
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onQrTaskStart();
        }
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        if (params == null || params.length == 0) {
            return null;
        }
        return createQrCode(params[0], size);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (listener == null) {
            return;
        }
        if (bitmap != null) {
            listener.onQrTaskSuccess(bitmap);
        } else {
            listener.onQrTaskFail();
        }
    }

    /**
     * The QR code of content (UTF-8, error correction M, a one-module margin) as a black-on-white
     * bitmap of size x size pixels; null for empty content or when encoding fails.
     */
    public static Bitmap createQrCode(String content, int size) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Told on the main thread: before the work, then with the bitmap or of the failure.
     */
    public interface QrTaskListener {
        void onQrTaskStart();

        void onQrTaskSuccess(Bitmap bitmap);

        void onQrTaskFail();
    }
}
