package com.wellebex.referral.a1.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.PayChannelEnums;
import com.wellebex.bridge.event.PaySuccessEvent;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.groupconsultation.PayInfoVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.zxing.task.CreateQrCodeTask;

/**
 * Implements both listener interfaces, so it receives user login changes and QR-generation
 * callbacks directly.
 */
public class ReferralPayCodeActivity extends WellebexBaseActivity implements IUserStatusListener, CreateQrCodeTask.QrTaskListener {

    // Registers the native method bodies with the hotfix helper
    static{fixHelper.fixfunc(new int[]{2751,2752,2753,2754,2755,2756,2757,2758,2759,2760,2761,2762,2763,2764,2765,2766,2767,2768});}
    /**
     * The nested listeners read referralType, caller and orderTicketRes through access$300,
     * access$100 and access$200. They write payInfoVoRes through access$1102.
     */
    private int referralType;
    private int caller;
    private OrderTicketRes orderTicketRes;
    private PayInfoVoRes payInfoVoRes;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View payCodeLayout;
    @InjectView
    private ImageView payCodeImage;
    @InjectView
    private TextView payCodeNoticeText;
    @InjectView
    private ImageView alipayFlagImage;
    @InjectView
    private View alipayLayout;
    @InjectView
    private ImageView wechatFlagImage;
    @InjectView
    private View wechatLayout;
    @InjectView
    private TextView payCodeMoneyText;
    @InjectView
    private View payCodeResultLayout;
    @InjectView
    private TextView payCodeResultText;
    @InjectView
    private TextView payCodeStatusText;
    @InjectView
    private TextView payCodeNextStepText;
    @InjectView
    private TextView payCodeBottomText;

    private boolean showBottom = true;

    // Accessors called by name from the native bodies of the nested listeners
    static void access$000(ReferralPayCodeActivity activity) {
        activity.getNoticeHttp();
    }

    static int access$100(ReferralPayCodeActivity activity) {
        return activity.caller;
    }

    /**
     * Makes the same call as access$1600. Keep each accessor, because each is referenced by its
     * own name.
     */
    static View access$1000(ReferralPayCodeActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    /**
     * Returns the stored value, so the caller can use the assignment as an expression.
     */
    static PayInfoVoRes access$1102(ReferralPayCodeActivity activity, PayInfoVoRes value) {
        activity.payInfoVoRes = value;
        return value;
    }

    static void access$1200(ReferralPayCodeActivity activity) {
        activity.setViewData();
    }

    /**
     * Makes the same call as access$800. Keep both names.
     */
    static void access$1300(ReferralPayCodeActivity activity) {
        activity.endProgress();
    }

    static void access$1400(ReferralPayCodeActivity activity) {
        activity.getPayInfoHttp();
    }

    /**
     * FAIL_VIEW and EMPTY_VIEW are not declared in this class; they come from a supertype.
     */
    static int access$1500() {
        return FAIL_VIEW;
    }

    static View access$1600(ReferralPayCodeActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static OrderTicketRes access$200(ReferralPayCodeActivity activity) {
        return activity.orderTicketRes;
    }

    static int access$300(ReferralPayCodeActivity activity) {
        return activity.referralType;
    }

    static ImageView access$400(ReferralPayCodeActivity activity) {
        return activity.alipayFlagImage;
    }

    static ImageView access$500(ReferralPayCodeActivity activity) {
        return activity.wechatFlagImage;
    }

    static void access$600(ReferralPayCodeActivity activity, PayChannelEnums channel) {
        activity.createQrCode(channel);
    }

    static TextView access$700(ReferralPayCodeActivity activity) {
        return activity.payCodeNoticeText;
    }

    static void access$800(ReferralPayCodeActivity activity) {
        activity.endProgress();
    }

    static int access$900() {
        return EMPTY_VIEW;
    }

    /**
     * The 18 native methods from here down match, in count, the 18 ids registered in the static
     * block above.
     */
    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    protected native void initBundle(Bundle bundle);

    //获取传递的数据
    private native void getBundleData();

    private native void initViewListener();

    private native void setViewData();

    @Override
    protected native void backConfirmEvent();

    @Override
    public native void onQrTaskStart();

    @Override
    public native void onQrTaskSuccess(Bitmap bitmap);

    @Override
    public native void onQrTaskFail();

    /**
     * 获取转诊付款信息接口
     */
    private native void getPayInfoHttp();

    /**
     * 获取支付注意事项提示
     */
    private native void getNoticeHttp();

    //生成二维码
    private native void createQrCode(PayChannelEnums channel);

    /**
     * 支付结果
     */
    public native void onEventMainThread(PaySuccessEvent event);

    @Override
    protected native void onDestroy();

    @Override
    public native void onSaveInstanceState(Bundle outState);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
