/*
 * Receives the reward-pool response for the bonus screen. Success and failure both first end the
 * progress indicator that the request started. A non-null result is stored on the activity, and
 * the screen is drawn again from it. A null result switches to the empty view, and a failure
 * switches to the failure view and puts a retry click on it.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DctRewardPoolRes;

import java.util.List;

class DoctorWorkForBonusActivity$3
  implements IHttpRequestListener<DctRewardPoolRes>
{
  final DoctorWorkForBonusActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{5311, 5312, 5313});
  }

  DoctorWorkForBonusActivity$3(DoctorWorkForBonusActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onSuccess(DctRewardPoolRes entity, List<DctRewardPoolRes> entities, String message)
  {
    DoctorWorkForBonusActivity.access$000(this.this$0);

    // The list argument is not read; only the single entity decides between drawing the data and
    // showing the empty view.
    if (entity != null) {
      DoctorWorkForBonusActivity.access$102(this.this$0, entity);
      DoctorWorkForBonusActivity.access$200(this.this$0);
    } else {
      DoctorWorkForBonusActivity.access$400(this.this$0, DoctorWorkForBonusActivity.access$300());
    }
  }

  @Override
  public void onFail(String errorCode, String errorMessage)
  {
    DoctorWorkForBonusActivity.access$500(this.this$0);
    View failView = DoctorWorkForBonusActivity.access$800(this.this$0, DoctorWorkForBonusActivity.access$700());
    // A retry click is set up only when a failure view is returned.
    if (failView != null) {
      failView.setOnClickListener(new DoctorWorkForBonusActivity$3$1(this));
    }
  }
}
