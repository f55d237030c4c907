/*
 * Click handler for the Alipay row of the pay-code screen. It asks the activity, through
 * access$600, to build the Alipay QR code unless that channel is already shown.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.enums.PayChannelEnums;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralPayCodeActivity$1 extends OnClickEffectiveListener {

    final ReferralPayCodeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8425, 1});
    }

    ReferralPayCodeActivity$1(ReferralPayCodeActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onClickEffective(View p0) {
        // createQrCode sets the selected state of the Alipay flag, so the flag marks the channel
        // on screen and a repeat tap does nothing.
        if (!ReferralPayCodeActivity.access$400(this$0).isSelected()) {
            ReferralPayCodeActivity.access$600(this$0, PayChannelEnums.ALIPAY);
        }
    }


    }
