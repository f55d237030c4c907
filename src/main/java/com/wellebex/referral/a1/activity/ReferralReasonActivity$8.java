/*
 * Callback for the create-referral request from getReferralCreateHttp. Success hands the reply to
 * onReferralCreated, which ends the progress indicator and moves on. Failure ends the indicator
 * and shows the server's message, leaving the form as it was.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralCreateRes;

import java.util.List;

class ReferralReasonActivity$8 implements IHttpRequestListener<ReferralCreateRes> {

    final ReferralReasonActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{871, 872, 873});
    }

    ReferralReasonActivity$8(ReferralReasonActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onSuccess(ReferralCreateRes data, List<ReferralCreateRes> dataList, String message) {
        this$0.onReferralCreated(data);
    }


    @Override
    public void onFail(String errorNo, String errorMsg) {
        this$0.endProgress();
        this$0.showToast(errorMsg);
    }


    }
