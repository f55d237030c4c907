package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.PayInfoVoRes;

import java.util.List;

/**
 * Callback for the PayInfoVoRes request. Because the field is private, it can set payInfoVoRes
 * only through access$1102.
 */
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
    public native void onSuccess(PayInfoVoRes data, List<PayInfoVoRes> dataList, String more);


    @Override
    public native void onFail(String errorNo, String errorMsg);


    }
