/*
 * Loads one view animation from a resource when constructed and plays that same Animation object
 * on whichever view startAnimation is given. Only the end event is passed on, and only when a
 * listener was supplied.
 */
package com.wellebex.multimedia.a1.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;

/**
 * 加载一个动画资源，在 View 上播放，结束时告诉监听（可为空）
 */
public class MultimediaAnimation {
    private final Animation animation;

    public MultimediaAnimation(Context context, int animRes, final MultimediaAnimationListener listener) {
        animation = AnimationUtils.loadAnimation(context, animRes);
        // Fill-after keeps the view at the animation's final transform once it ends, instead of
        // snapping back to where it started.
        animation.setFillAfter(true);
        if (listener != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    listener.onAnimationEnd(a);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
    }

    public void startAnimation(View view) {
        view.startAnimation(animation);
    }
}
