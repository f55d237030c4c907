/*
 * Callback for the pay-information request from getPayInfoHttp. On success it ends the progress
 * indicator. If the order carries no pay entries it shows the empty view; otherwise it stores the
 * reply, builds the channel rows and QR code, then fetches the payment notice. On failure it shows
 * the server's message and a retry view.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.PayInfoVoRes;

import java.util.List;

class ReferralPayCodeActivity$6 implements IHttpRequestListener<PayInfoVoRes> {

    final ReferralPayCodeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8585, 8586, 8587});
    }

    ReferralPayCodeActivity$6(ReferralPayCodeActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onSuccess(PayInfoVoRes data, List<PayInfoVoRes> dataList, String message) {
        ReferralPayCodeActivity.access$1300(this$0);
        // A null or empty payInfos list ends here: nothing is stored, no QR code is built and the
        // notice is not requested.
        if (data.getPayInfos() == null || data.getPayInfos().isEmpty()) {
            ReferralPayCodeActivity.access$1000(this$0, ReferralPayCodeActivity.access$900());
            return;
        }
        // The reply must be stored before access$1200 runs, because setViewData and createQrCode
        // both iterate payInfoVoRes.getPayInfos().
        ReferralPayCodeActivity.access$1102(this$0, data);
        ReferralPayCodeActivity.access$1200(this$0);
        ReferralPayCodeActivity.access$000(this$0);
    }


    @Override
    public void onFail(String errorNo, String errorMsg) {
        ReferralPayCodeActivity.access$800(this$0);
        this$0.showToast(errorMsg);
        // Each failure attaches a new retry listener to the view returned for FAIL_VIEW; a tap
        // runs ReferralPayCodeActivity$6$1.
        ReferralPayCodeActivity.access$1600(this$0, ReferralPayCodeActivity.access$1500()).setOnClickListener(new ReferralPayCodeActivity$6$1(this));
    }


    }
