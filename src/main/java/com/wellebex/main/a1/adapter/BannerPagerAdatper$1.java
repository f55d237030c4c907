/*
 * Click handler for one server banner page. It holds the adapter and that page's banner, and on
 * click it passes the banner to the adapter's item listener.
 */
package com.wellebex.main.a1.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.main.a1.entity.db.BannerItemDB;

class BannerPagerAdatper$1
  implements View.OnClickListener
{
  final BannerPagerAdatper this$0;
  final BannerItemDB val$bannerInfo;

  static
  {
    fixHelper.fixfunc(new int[] { 3063, 1 });
  }

  BannerPagerAdatper$1(BannerPagerAdatper this$0, BannerItemDB bannerInfo)
  {
    this.this$0 = this$0;
    this.val$bannerInfo = bannerInfo;
  }

  @Override
  public void onClick(View view)
  {
    // The listener is read at click time, so one set after the page was built still gets the
    // click. With none set, the click does nothing.
    BannerPagerAdatper.OnItemClickListener listener = BannerPagerAdatper.access$000(this.this$0);
    if (listener != null) {
      listener.OnItemClick(this.val$bannerInfo);
    }
  }
}
