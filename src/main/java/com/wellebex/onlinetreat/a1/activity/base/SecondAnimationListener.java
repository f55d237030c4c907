package com.wellebex.onlinetreat.a1.activity.base;

import android.view.animation.Animation;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;

/**
 * Second end-of-animation callback; it keeps the click listener given at construction, which
 * cannot change afterwards.
 */
class SecondAnimationListener implements MultimediaAnimationListener {

    final OnClickEffectiveListener owner;

    static {
        fixHelper.fixfunc(new int[]{6845, 1});
    }

    SecondAnimationListener(OnClickEffectiveListener owner) {
        this.owner = owner;
    }

    @Override
    public native void onAnimationEnd(Animation animation);

}
