package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the Umeng share SDK's WeChat callback screen (com.umeng.socialize, not served by a
 * registry). WeChat hands its answer to onResp; subclasses report the outcome to the app.
 */
public class WXCallbackActivity extends Activity {

    public void onResp(BaseResp resp) {
    }
}
