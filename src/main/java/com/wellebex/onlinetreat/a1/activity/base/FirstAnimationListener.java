/*
 * Finishes the first half of the camera flip. When the flip-out animation on the local preview
 * ends, it asks the activity to switch cameras and start the flip-in, and passes the click
 * listener along to the second half.
 */
package com.wellebex.onlinetreat.a1.activity.base;

import android.view.animation.Animation;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;

class FirstAnimationListener implements MultimediaAnimationListener {

    final OnClickEffectiveListener owner;
    final OnlineChatBaseActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6908, 1});
    }

    FirstAnimationListener(OnClickEffectiveListener owner, OnlineChatBaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        OnlineChatBaseActivity.access$100(activity, owner);
    }

}
