/*
 * Receives the reply to a request whose payload type is AboutMsgRes, on behalf of a
 * UserSelSectionActivity. All three callbacks are declared native, so no Java body handles them
 * here. The static block passes fixHelper a list of ids when the class is first loaded.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.menu.AboutMsgRes;

import java.util.List;

class AboutMsgRequestListener implements IHttpRequestListener {
    final UserSelSectionActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9926, 9927, 9928});
    }

    AboutMsgRequestListener(UserSelSectionActivity activity){
        this.activity = activity;
    }

    @Override
    public native void onFail(String code, String msg);

    public native void onSuccess(AboutMsgRes aboutMsgRes, List<AboutMsgRes> aboutMsgResList, String msg);

    @Override
    public native void onSuccess(Object o, List o1, String msg);
}
