/*
 * Receives the WeChat SDK's reply to a share, posts the outcome on the default EventBus and closes
 * itself.
 */
package com.wellebex.umeng.activity;

import com.ali.fixHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wellebex.umeng.event.ShareResultEvent;

import de.greenrobot.event.EventBus;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXShareBaseActivity extends WXCallbackActivity {
    static {
        fixHelper.fixfunc(new int[]{10391, 1});
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Success means only errCode equal to ERR_OK; any other code is reported as a failed
        // WEIXIN share.
        EventBus.getDefault().post(new ShareResultEvent(baseResp.errCode == BaseResp.ErrCode.ERR_OK, SHARE_MEDIA.WEIXIN));
        finish();
    }
}
