package com.wellebex.bridge.activity.a1;

import android.graphics.Bitmap;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.photoview.PhotoView;
import com.wellebex.ui.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * <h2>大图展示界面</h2>
 */
public class ImageZoomActivity extends WellebexBaseActivity {
    /**
     * Filled by InjectView, so it is null until injection has run.
     */
    @InjectView
    private PhotoView picView;
    private DisplayImageOptions options;
    private String url;

    static {
        fixHelper.fixfunc(new int[]{4217, 4218, 4219, 4220});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getBundleData();

    private native void loadImage();

    /**
     * A static tap listener reaches the activity only through its explicit field. It keeps the
     * activity reachable while it is attached to the PhotoView.
     */
    static class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
        final ImageZoomActivity imageZoomActivity;

        static {
            fixHelper.fixfunc(new int[]{8263, 1});
        }

        PhotoTapListener(ImageZoomActivity imageZoomActivity) {
            this.imageZoomActivity = imageZoomActivity;
        }

        @Override
        public native void onPhotoTap(View view, float x, float y);
    }

    /**
     * 图片加载监听
     */
    static class ImageLoadListener implements ImageLoadingListener{

        /**
         * Every callback and both nested click listeners reach the activity through this field.
         */
        final ImageZoomActivity imageZoomActivity;

        static {
            fixHelper.fixfunc(new int[]{8254, 8255, 8256, 8257});
        }

        ImageLoadListener(ImageZoomActivity imageZoomActivity) {
            this.imageZoomActivity = imageZoomActivity;
        }


        @Override
        public native void onLoadingStarted(String imageUri, View view);

        @Override
        public native void onLoadingFailed(String imageUri, View view,
                                           FailReason failReason);

        @Override
        public native void onLoadingComplete(String imageUri, View view,
                                             Bitmap loadedImage);

        @Override
        public native void onLoadingCancelled(String imageUri, View view);

        /**
         * Reaches the activity as parent.imageZoomActivity, so it needs no direct activity
         * reference.
         */
        static class ClickListener extends OnClickEffectiveListener{

            final ImageLoadListener parent;

            static {
                fixHelper.fixfunc(new int[]{494, 1});
            }

            ClickListener(ImageLoadListener parent) {
                this.parent = parent;
            }

            @Override
            public native void onClickEffective(View view);
        }

        /**
         * A second click handler with the same parent chain. It is kept separate so each can carry
         * its own onClickEffective body.
         */
        static class ClickListener2 extends OnClickEffectiveListener{
            final ImageLoadListener parent;

            static {
                fixHelper.fixfunc(new int[]{491, 1});
            }

            ClickListener2(ImageLoadListener parent) {
                this.parent = parent;
            }

            @Override
            public native void onClickEffective(View view);
        }
    }

}
