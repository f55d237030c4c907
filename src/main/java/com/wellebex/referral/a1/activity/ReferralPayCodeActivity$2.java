/*
 * Click handler for the WeChat row of the pay-code screen. It asks the activity, through
 * access$600, to build the WeChat QR code unless that channel is already shown.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.bridge.enums.PayChannelEnums;
import com.wellebex.core.listener.OnClickEffectiveListener;

class ReferralPayCodeActivity$2 extends OnClickEffectiveListener {

    final ReferralPayCodeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8450, 1});
    }

    ReferralPayCodeActivity$2(ReferralPayCodeActivity activity){
      super();

      this.this$0 = activity;

    }

    @Override
    public void onClickEffective(View p0) {
        // createQrCode sets the selected state of the WeChat flag, so the flag marks the channel
        // on screen and a repeat tap does nothing.
        if (!ReferralPayCodeActivity.access$500(this$0).isSelected()) {
            ReferralPayCodeActivity.access$600(this$0, PayChannelEnums.WECHAT);
        }
    }


    }
