/*
 * Handles the reply to saving the comma-joined label list. On success it refreshes the lookup list
 * and the tag cloud from the returned list, clears the custom-label field and shows a success
 * toast. On failure it shows the server message.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.goodat.GoodAtLabelRes;

import java.util.List;

class UserGoodAtLabelActivity$5 implements IHttpRequestListener {
final UserGoodAtLabelActivity this$0;
static { fixHelper.fixfunc(new int[]{10014, 10015, 10016}); }
UserGoodAtLabelActivity$5(UserGoodAtLabelActivity activity) { this.this$0 = activity; }
public void onSuccess(GoodAtLabelRes obj, List<GoodAtLabelRes> resultList,
                String message) {
    UserGoodAtLabelActivity.access$700(this$0, resultList);
    UserGoodAtLabelActivity.access$1400(this$0, resultList);
    // Clearing the field also fires the text watcher added in initData, which disables the save
    // item again.
    UserGoodAtLabelActivity.access$1200(this$0).setText("");
    this$0.showToast("保存成功");
}
@Override public void onFail(String errorNo, String message) {
    this$0.showToast(message);
}
@SuppressWarnings("unchecked")
@Override public void onSuccess(Object o, List list, String message) {
    if (o == null || o instanceof GoodAtLabelRes) {
        onSuccess((GoodAtLabelRes) o, (List<GoodAtLabelRes>) list, message);
    }
}
}
