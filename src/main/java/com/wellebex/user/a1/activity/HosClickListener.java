/*
 * Click listener holding a UserSelHosActivity. Its only handler is declared native, so no Java
 * body runs here, and the static block hands fixHelper its ids.
 */
package com.wellebex.user.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class HosClickListener extends OnClickEffectiveListener {
    final UserSelHosActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9130, 1});
    }

    HosClickListener(UserSelHosActivity activity){
        this.activity = activity;
}

    @Override
    public native void onClickEffective(View v);}
