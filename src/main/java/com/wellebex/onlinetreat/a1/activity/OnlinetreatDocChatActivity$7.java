/*
 * An animation listener that captures both the chat activity and one LinearLayout at construction.
 * Its native onAnimationEnd receives the finished Animation, and both captured references stay
 * fixed for the listener's life.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;

class OnlinetreatDocChatActivity$7
        implements MultimediaAnimationListener
{

    static
    {
        fixHelper.fixfunc(new int[] {
                8883, 1
        });
    }

    OnlinetreatDocChatActivity$7(OnlinetreatDocChatActivity activity, LinearLayout layout)
    {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public native void onAnimationEnd(Animation animation);

    final OnlinetreatDocChatActivity activity;
    final LinearLayout layout;
}
