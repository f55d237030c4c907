package com.wellebex.umeng.activity;

import com.ali.fixHelper;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Receives share results through the onResp callback of WXCallbackActivity.
 */
public class WXShareBaseActivity extends WXCallbackActivity {
    static {
        fixHelper.fixfunc(new int[]{10391, 1});
    }

    /**
     * Called with the WeChat SDK's response to a request from this app.
     */
    @Override
    public native void onResp(BaseResp baseResp);
}
