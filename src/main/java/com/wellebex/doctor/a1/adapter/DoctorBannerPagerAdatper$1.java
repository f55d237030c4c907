/*
 * Click handler for one banner page. It captures the banner shown on that page and passes it to
 * the adapter's item listener as it stands at click time; with no listener set, the click does
 * nothing.
 */
package com.wellebex.doctor.a1.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.referral.ReferralBannerRes;

class DoctorBannerPagerAdatper$1
  implements View.OnClickListener
{
  final DoctorBannerPagerAdatper this$0;
  final ReferralBannerRes val$bannerInfo;

  static
  {
    fixHelper.fixfunc(new int[]{731, 1});
  }

  DoctorBannerPagerAdatper$1(DoctorBannerPagerAdatper adapter, ReferralBannerRes bannerInfo)
  {
    this.this$0 = adapter;
    this.val$bannerInfo = bannerInfo;
  }

  @Override
  public void onClick(View v)
  {
    if (DoctorBannerPagerAdatper.access$000(this.this$0) != null)
      DoctorBannerPagerAdatper.access$000(this.this$0).OnItemClick(this.val$bannerInfo);
  }
}
