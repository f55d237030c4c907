/*
 * Callback interface that receives the Animation once it has finished.
 */
package com.wellebex.multimedia.a1.listener;

import android.view.animation.Animation;

/**
 * 动画结束
 */
public interface MultimediaAnimationListener {
    void onAnimationEnd(Animation animation);
}
