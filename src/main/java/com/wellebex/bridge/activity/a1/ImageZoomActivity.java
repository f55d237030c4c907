/*
 * Shows one image full screen on black. The image location comes from the extras, and a tap on the
 * picture closes the screen. Without a location the screen closes at once. Otherwise
 * ImageLoadListener shows a progress indicator during the load and switches to the fail view on
 * error. On the fail view, ClickListener retries and ClickListener2 closes.
 */
package com.wellebex.bridge.activity.a1;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.photoview.PhotoView;
import com.wellebex.ui.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * <h2>大图展示界面</h2>
 */
public class ImageZoomActivity extends WellebexBaseActivity {
    @InjectView
    private PhotoView picView;
    private DisplayImageOptions options;
    private String url;

    static {
        fixHelper.fixfunc(new int[]{4217, 4218, 4219, 4220});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_bridge_activity_image_zoom;
    }

    @Override
    protected void initLayout() {
        // Black background for the image, passed along with false to the base screen's status-bar
        // setting.
        setBackcolorAndInformStatusBar(R.color.wellebex_black, false);
        // nothing to show without an image: the viewer closes
        if (!getBundleData()) {
            finish();
            return;
        }
        options = Handler_Image.getImageOptions(R.drawable.wellebex_image_default_pic);
        picView.setOnPhotoTapListener(new PhotoTapListener(this));
        loadImage();
    }

    private boolean getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(BundleDataContants.BUNDLE_DATA_IMAGE_URL);
        }
        // A null or empty location counts as no image.
        return url != null && url.length() > 0;
    }

    private void loadImage() {
        // a web image as it is, else a file on the device (as the image grids show them)
        String lower = url.toLowerCase();
        String uri = lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://")
                ? url : String.format("file:///%s", url);
        // The listener also keeps the activity referenced until the load reports back.
        ImageLoader.getInstance().displayImage(uri, picView, options, new ImageLoadListener(this));
    }

    static class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
        final ImageZoomActivity imageZoomActivity;

        static {
            fixHelper.fixfunc(new int[]{8263, 1});
        }

        PhotoTapListener(ImageZoomActivity imageZoomActivity) {
            this.imageZoomActivity = imageZoomActivity;
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // A tap anywhere on the photo closes the viewer.
            imageZoomActivity.finish();
        }
    }

    /**
     * 图片加载监听
     */
    static class ImageLoadListener implements ImageLoadingListener{

        final ImageZoomActivity imageZoomActivity;

        static {
            fixHelper.fixfunc(new int[]{8254, 8255, 8256, 8257});
        }

        ImageLoadListener(ImageZoomActivity imageZoomActivity) {
            this.imageZoomActivity = imageZoomActivity;
        }


        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // Each start is paired with endProgress in the complete, failed or cancelled callback.
            imageZoomActivity.startProgress();
        }

        @Override
        public void onLoadingFailed(String imageUri, View view,
                                           FailReason failReason) {
            imageZoomActivity.endProgress();
            // the fail view: its text ("加载失败，点击重试") retries, a tap elsewhere closes as on the image
            View failView = imageZoomActivity.setViewByStatus(FAIL_VIEW);
            failView.findViewById(R.id.wellebexBaseFailText).setOnClickListener(new ClickListener(this));
            failView.setOnClickListener(new ClickListener2(this));
        }

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                             Bitmap loadedImage) {
            imageZoomActivity.endProgress();
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            imageZoomActivity.endProgress();
        }

        static class ClickListener extends OnClickEffectiveListener{

            final ImageLoadListener parent;

            static {
                fixHelper.fixfunc(new int[]{494, 1});
            }

            ClickListener(ImageLoadListener parent) {
                this.parent = parent;
            }

            @Override
            public void onClickEffective(View view) {
                // Goes back to the normal view first so that the PhotoView is shown again while
                // the image reloads.
                parent.imageZoomActivity.setViewByStatus(SUCCESS_VIEW);
                parent.imageZoomActivity.loadImage();
            }
        }

        static class ClickListener2 extends OnClickEffectiveListener{
            final ImageLoadListener parent;

            static {
                fixHelper.fixfunc(new int[]{491, 1});
            }

            ClickListener2(ImageLoadListener parent) {
                this.parent = parent;
            }

            @Override
            public void onClickEffective(View view) {
                // A tap on the fail view outside its text closes the viewer.
                parent.imageZoomActivity.finish();
            }
        }
    }

}
