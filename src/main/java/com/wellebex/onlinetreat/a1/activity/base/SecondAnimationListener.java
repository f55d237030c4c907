/*
 * Finishes the camera flip: when the flip-in animation on the local preview ends, it re-enables
 * the camera-switch control that the click handler disabled before the flip-out.
 */
package com.wellebex.onlinetreat.a1.activity.base;

import android.view.animation.Animation;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;

class SecondAnimationListener implements MultimediaAnimationListener {

    final OnClickEffectiveListener owner;
    final OnlineChatBaseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6845, 1});
    }

    SecondAnimationListener(OnClickEffectiveListener owner, OnlineChatBaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        OnlineChatBaseActivity.access$200(activity);
    }

}
