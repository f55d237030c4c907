package com.wellebex.main.a1.config;

import android.content.SharedPreferences;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

/**
 * Callback for the system parameter request. It keeps the owning DynamicConfig so results can be
 * applied to it.
 */
class DynamicConfig$1 implements IHttpRequestListener<SysParamRes> {
    final DynamicConfig this$0;

    static {
      fixHelper.fixfunc(new int[] { 5355, 5356, 5357 });
    }

    DynamicConfig$1(DynamicConfig this$0) {
      this.this$0 = this$0;
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        // A background refresh with no screen to tell: the saved values stay, the next check comes
        // after UPDATE_INTERVAL (as BridgeUtil's upgrade check).
    }

    /**
     * Saves each parameter's value under its code; message is the server's update time.
     */
    @Override
    public void onSuccess(SysParamRes result, List<SysParamRes> resultList, String message) {
      SharedPreferences.Editor editor = this$0.getPreferences().edit();
      for (SysParamRes param : resultList) {
        editor.putString(param.getParamCode(), param.getParamValue());
      }
      editor.apply();
      DynamicConfig.access$000(this$0, message);
    }
}
