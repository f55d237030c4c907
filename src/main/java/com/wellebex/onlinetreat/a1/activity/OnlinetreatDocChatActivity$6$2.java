/*
 * The second animation listener kept by an OnlinetreatDocChatActivity$6 instance. It has the same
 * shape as $6$1: a final parent field and a native onAnimationEnd that receives the finished
 * Animation.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.view.animation.Animation;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;

class OnlinetreatDocChatActivity$6$2
        implements MultimediaAnimationListener
{

    static
    {
        fixHelper.fixfunc(new int[] {
                8314, 1
        });
    }

    OnlinetreatDocChatActivity$6$2(OnlinetreatDocChatActivity$6 parent)
    {
        this.parent = parent;
    }

    @Override
    public native void onAnimationEnd(Animation animation);

    final OnlinetreatDocChatActivity$6 parent;
}
