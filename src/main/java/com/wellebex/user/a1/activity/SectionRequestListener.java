/*
 * Passes the reply to the top-level section request to UserSelSectionActivity through its static
 * bridges. A failure shows the retry view through access$100, and a success fills the parent list
 * through access$000.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.SectionRes;

import java.util.List;

class SectionRequestListener implements IHttpRequestListener {
    final UserSelSectionActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9953, 9954, 9955});
    }

    SectionRequestListener(UserSelSectionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFail(String code, String msg) {
        UserSelSectionActivity.access$100(activity);
    }

    public void onSuccess(SectionRes sectionRes, List<SectionRes> sectionResList, String msg) {
        UserSelSectionActivity.access$000(activity, sectionResList);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object o, List o1, String msg) {
        // A reply whose first object is neither null nor a SectionRes is dropped. Neither view is
        // updated in that case, and no failure view appears.
        if (o == null || o instanceof SectionRes) {
            onSuccess((SectionRes) o, (List<SectionRes>) o1, msg);
        }
    }
}
