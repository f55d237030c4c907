/*
 * Callback for the PRP_PAY_TYPE enum request. On success it turns the returned map into one
 * SysParamEntity per entry, with the key as code and the value as text, caches the list in
 * payTypeList and opens the pay-type dialog; a failure only shows the error message.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ReferralBaseInfoActivity$12 implements IHttpRequestListener {

    final ReferralBaseInfoActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8108, 8109, 8110});
    }

    @Override
    public void onFail(String errCode, String errMsg) {
        this$0.showToast(errMsg);
    }

    @Override
    public void onSuccess(Object map, List list, String message) {
        onSuccess((Map<String, String>) map, (List<Map<String, String>>) list, message);
    }

    public void onSuccess(Map<String, String> map, List<Map<String, String>> list, String message) {
        // Rows follow the map's own iteration order, which becomes the order of the wheel; an
        // empty map gives an empty list.
        List<SysParamEntity> payTypes = new ArrayList<SysParamEntity>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            payTypes.add(new SysParamEntity(entry.getKey(), entry.getValue()));
        }
        // Once payTypeList is non-null, later taps on the pay-type field open the dialog without a
        // new request.
        ReferralBaseInfoActivity.access$902(this$0, payTypes);
        ReferralBaseInfoActivity.access$1100(this$0);
    }

    ReferralBaseInfoActivity$12(ReferralBaseInfoActivity activity) {
        this.this$0 = activity;
    }
}
