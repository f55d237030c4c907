/*
 * An animation listener owned by an OnlinetreatDocChatActivity$6 instance. Its native
 * onAnimationEnd receives the android Animation that finished, and the static block runs
 * fixHelper.fixfunc once at class initialization.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.view.animation.Animation;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;

class OnlinetreatDocChatActivity$6$1
        implements MultimediaAnimationListener
{

    static
    {
        fixHelper.fixfunc(new int[] {
                8295, 1
        });
    }

    OnlinetreatDocChatActivity$6$1(OnlinetreatDocChatActivity$6 parent)
    {
        this.parent = parent;
    }

    @Override
    public native void onAnimationEnd(Animation animation);

    final OnlinetreatDocChatActivity$6 parent;
}
