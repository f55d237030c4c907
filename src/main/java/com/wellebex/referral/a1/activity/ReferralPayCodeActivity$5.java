/*
 * Callback for the REFERRAL_PAY_NOTICE system-parameter request made by getNoticeHttp. On success
 * it writes the parameter's value into the notice text view; on failure it empties that view.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class ReferralPayCodeActivity$5 implements IHttpRequestListener<SysParamRes> {

    final ReferralPayCodeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8548, 8549, 8550});
    }

    ReferralPayCodeActivity$5(ReferralPayCodeActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onSuccess(SysParamRes data, List<SysParamRes> dataList, String message) {
        ReferralPayCodeActivity.access$700(this$0).setText(data.getParamValue());
    }


    @Override
    public void onFail(String errorNo, String errorMsg) {
        // A failed lookup leaves the notice empty and shows no toast.
        ReferralPayCodeActivity.access$700(this$0).setText("");
    }


    }
