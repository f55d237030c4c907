/*
 * Restarts the ringtone player every time it reaches the end, so the incoming-call sound loops
 * until the calling screen stops and releases the player.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.media.MediaPlayer;

import com.ali.fixHelper;

class CallMusicCompletionListener implements MediaPlayer.OnCompletionListener {

    final OnlinetreatDoctorCallingActivity activity;

    static {
        fixHelper.fixfunc(new int[]{11064, 1});
    }

    CallMusicCompletionListener(final OnlinetreatDoctorCallingActivity activity ) {
       this.activity = activity;

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }

}
