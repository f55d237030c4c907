/*
 * HTTP callback for a common-phrase page request, created inside the menu click handler $2$1 and
 * reaching it through this$2. A typed onSuccess taking CommonPhrasePageListRes sits beside the raw
 * Object and List onSuccess that IHttpRequestListener declares. onFail receives an error code and
 * a message, and all three handlers are native.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;

import java.util.List;

class OnlinetreatChatMsgListViewHolder$2$1$1
  implements IHttpRequestListener
{
  final OnlinetreatChatMsgListViewHolder$2$1 this$2;

  static
  {
    fixHelper.fixfunc(new int[]{7354, 7355, 7356});
  }

  OnlinetreatChatMsgListViewHolder$2$1$1(OnlinetreatChatMsgListViewHolder$2$1 outer)
  {
    this.this$2 = outer;
  }

  @Override
  public native void onFail(String errorCode, String errorMsg);
  
  public native void onSuccess(CommonPhrasePageListRes paramCommonPhrasePageListRes, List<CommonPhrasePageListRes> paramList, String message);

  @Override
  public native void onSuccess(Object paramObject, List paramList, String message);
}
