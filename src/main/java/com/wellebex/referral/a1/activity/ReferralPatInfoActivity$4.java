/*
 * Receives the pay type options for ReferralPatInfoActivity's pay type picker. A failure only
 * shows the error text and leaves payTypeList null, so the next tap on the pay type row requests
 * the options again. On success, each map entry becomes a SysParamEntity built from its key and
 * value, in the map's iteration order. The list is stored through access$902 before access$1100
 * opens the picker, because that dialog is built from payTypeList.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ReferralPatInfoActivity$4
  implements IHttpRequestListener
{
  final ReferralPatInfoActivity this$0;

  static
  {
    fixHelper.fixfunc(new int[]{2506, 2507, 2508});
  }

  ReferralPatInfoActivity$4(ReferralPatInfoActivity activity)
  {
    this.this$0 = activity;
  }

  @Override
  public void onFail(String errorCode, String errorMsg)
  {
    this$0.showToast(errorMsg);
  }

  @Override
  public void onSuccess(Object data, List list, String message)
  {
    onSuccess((Map<String, String>) data, (List<Map<String, String>>) list, message);
  }

  public void onSuccess(Map<String, String> data, List<Map<String, String>> list, String message)
  {
    List<SysParamEntity> payTypes = new ArrayList<SysParamEntity>();
    for (Map.Entry<String, String> entry : data.entrySet())
    {
      payTypes.add(new SysParamEntity(entry.getKey(), entry.getValue()));
    }
    ReferralPatInfoActivity.access$902(this$0, payTypes);
    ReferralPatInfoActivity.access$1100(this$0);
  }
}
