package com.wellebex.onlinetreat.a1.activity.base;

import android.view.animation.Animation;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;

/**
 * Animation end callback tied to the click listener passed in; that owner is final and set once at
 * construction.
 */
class FirstAnimationListener implements MultimediaAnimationListener {

    final OnClickEffectiveListener owner;

    static {
        fixHelper.fixfunc(new int[]{6908, 1});
    }

    FirstAnimationListener(OnClickEffectiveListener owner) {
        this.owner = owner;
    }

    @Override
    public native void onAnimationEnd(Animation animation);

}
