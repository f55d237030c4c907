/*
 * Callback for a system dictionary request from getSysParamCofnigHttp. It carries the dictionary
 * type and whether a wheel should open once the data arrives. On success the map becomes a
 * code-sorted list, is stored in the field for its type, and the chosen value is redrawn. With
 * needDialog set, the wheel for that type then opens. Failure only shows a toast.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

class ReferralReasonActivity$9 implements IHttpRequestListener<Map<String, String>> {

    final ReferralReasonActivity this$0;
    final String val$type;
    final boolean val$needDialog;

    static {
        fixHelper.fixfunc(new int[]{889, 890, 891});
    }

    ReferralReasonActivity$9(ReferralReasonActivity activity, String type, boolean needDialog){
      super();

      this.this$0 = activity;this.val$type=type;this.val$needDialog=needDialog;

    }

    @Override
    public void onSuccess(Map<String, String> data, List<Map<String, String>> dataList, String message) {
        List list = ReferralReasonActivity.toList(data);
        if ("PRP_REF_REASON".equals(val$type)) {
            ReferralReasonActivity.access$002(this$0, list);
        } else if ("PRP_TKT_EXPIRE_TIME".equals(val$type)) {
            ReferralReasonActivity.access$402(this$0, list);
        } else {
            // Any type other than the reason and expiry types is stored as the expected-admission
            // list.
            ReferralReasonActivity.access$302(this$0, list);
        }
        // For the expected-admission type, setDefaultViewData changes nothing.
        ReferralReasonActivity.access$1000(this$0, val$type);
        if (val$needDialog) {
            // This is the second half of showWheelDialog's fetch-then-open path: with the list now
            // stored, the wheel can be built.
            ReferralReasonActivity.access$200(this$0, val$type);
        }
    }


    @Override
    public void onFail(String errorNo, String errorMsg) {
        this$0.showToast(errorMsg);
    }


    }
