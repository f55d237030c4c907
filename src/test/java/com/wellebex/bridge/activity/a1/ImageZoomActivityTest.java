/*
 * Opens the full-screen viewer with an image address and checks what it shows and how it closes.
 * open() builds the screen from an intent that carries the address. shownBitmap() waits until the
 * view holds a bitmap rather than its placeholder. tap() sends a down and an up at the view's
 * centre and lets the double-tap timeout pass. The tests cover an image from the stub server, a
 * PNG file on the device given as a bare path, and a missing file whose failure view offers a
 * retry.
 */
package com.wellebex.bridge.activity.a1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.stubserver.StubServer;
import com.wellebex.ui.photoview.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The full-screen viewer opened as the screens open it (the image's address under "imageUrl").
 */
@RunWith(RobolectricTestRunner.class)
public class ImageZoomActivityTest {

    @Before
    public void setUp() {
        StubServer.ensureStarted();
        // Each test clicks or taps, so the click window is reopened before it starts.
        ClickWindow.open();
    }

    private static ImageZoomActivity open(String imageUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_IMAGE_URL, imageUrl);
        return Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
    }

    /** The image loaded into the view (the placeholder is no bitmap), once it is there. */
    private static Bitmap shownBitmap(ImageZoomActivity activity) {
        PhotoView picView = (PhotoView) activity.findViewById(R.id.picView);
        // The placeholder is not a BitmapDrawable, so the wait ends only when the loaded image is
        // in the view.
        MainScreenTestSupport.waitFor("the image", () -> picView.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) picView.getDrawable()).getBitmap();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events use the view's centre, so a view of 200 by 100 is touched at 100, 50.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms, short enough to count as a tap rather than a long
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a single tap is confirmed once no second tap can follow
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
    }

    @Test
    public void showsTheServersImageAndATapClosesIt() throws Exception {
        ImageZoomActivity activity = open(StubServer.baseUrl() + "/files/banner1.png");
        assertEquals(64, shownBitmap(activity).getWidth()); // the seed's 64px picture

        tap(activity.findViewById(R.id.picView));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsAFileOnTheDeviceByItsPath() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "record.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG is written to the cache directory, so the shown width is 40 only if
            // that file was the one loaded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the record screens pass a picture not yet uploaded as its bare path
        ImageZoomActivity activity = open(file.getAbsolutePath());
        assertEquals(40, shownBitmap(activity).getWidth());
    }

    @Test
    public void aFailedLoadOffersARetryAndATapBesideItCloses() throws Exception {
        ImageZoomActivity activity = open(StubServer.baseUrl() + "/files/missing.png");
        View failView = activity.findViewById(R.id.wellebexBaseFailView);
        MainScreenTestSupport.waitFor("the failed load", () -> failView.getVisibility() == View.VISIBLE);

        // The retry text is clicked first; the failure view must hide at once and the screen must
        // stay open.
        activity.findViewById(R.id.wellebexBaseFailText).performClick();
        assertEquals(View.GONE, failView.getVisibility()); // loading again
        assertFalse(activity.isFinishing());
        MainScreenTestSupport.waitFor("the failed load", () -> failView.getVisibility() == View.VISIBLE);

        // The retry click came moments ago, so the click window is reopened before the failure
        // view itself is clicked.
        ClickWindow.open();
        failView.performClick();
        assertTrue(activity.isFinishing());
    }
}
