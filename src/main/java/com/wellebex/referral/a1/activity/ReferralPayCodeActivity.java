/*
 * Shows a payment QR code for a referral or group-consultation order ticket and reacts when
 * payment completes. initLayout reads the ticket, caller and referral type, registers on the
 * EventBus and requests the order's pay information. ReferralPayCodeActivity$6 stores the reply,
 * setViewData reveals the offered channels, and createQrCode passes the matching sign string to a
 * CreateQrCodeTask, whose callbacks fill the image. The nested click listeners switch channel or
 * move on to ReferralSubmitOverActivity. A PaySuccessEvent whose pay type equals caller replaces
 * the code with a success panel and posts a refresh event.
 */
package com.wellebex.referral.a1.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.PayChannelEnums;
import com.wellebex.bridge.event.PaySuccessEvent;
import com.wellebex.bridge.event.ReferralOutDetailRefreshEvent;
import com.wellebex.bridge.event.GroupConsultEvent;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.groupconsultation.PayInfoRes;
import com.wellebex.netbus.a1.response.groupconsultation.PayInfoVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.zxing.task.CreateQrCodeTask;

import de.greenrobot.event.EventBus;

public class ReferralPayCodeActivity extends WellebexBaseActivity implements IUserStatusListener, CreateQrCodeTask.QrTaskListener {

    // registers the method ids with the hotfix runtime with the hotfix helper
    static{fixHelper.fixfunc(new int[]{2751,2752,2753,2754,2755,2756,2757,2758,2759,2760,2761,2762,2763,2764,2765,2766,2767,2768});}
    /**
     * Only carried through: it is read from the intent or saved state and handed to
     * ReferralSubmitOverActivity.
     */
    private int referralType;
    /**
     * Source value from BundleDataContants. It picks the toolbar title, filters PaySuccessEvent
     * and decides which refresh event is posted.
     */
    private int caller;
    /**
     * The ticket being paid. Its order id keys the pay-info request and its pre-charge amount
     * fills the money text, so it must be non-null by the time initLayout uses it.
     */
    private OrderTicketRes orderTicketRes;
    /**
     * Null until ReferralPayCodeActivity$6 receives a non-empty pay list. setViewData and
     * createQrCode read it, so the channel rows can only build a code after that.
     */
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

    // Accessors called by name from the bodies of the nested listeners
    static void access$000(ReferralPayCodeActivity activity) {
        activity.getNoticeHttp();
    }

    static int access$100(ReferralPayCodeActivity activity) {
        return activity.caller;
    }

    /**
     * Returns the view that setViewByStatus shows for the status; ReferralPayCodeActivity$6 uses
     * it with EMPTY_VIEW.
     */
    static View access$1000(ReferralPayCodeActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    /**
     * Sets payInfoVoRes and returns the same value.
     */
    static PayInfoVoRes access$1102(ReferralPayCodeActivity activity, PayInfoVoRes value) {
        activity.payInfoVoRes = value;
        return value;
    }

    static void access$1200(ReferralPayCodeActivity activity) {
        activity.setViewData();
    }

    static void access$1300(ReferralPayCodeActivity activity) {
        activity.endProgress();
    }

    static void access$1400(ReferralPayCodeActivity activity) {
        activity.getPayInfoHttp();
    }

    static int access$1500() {
        return FAIL_VIEW;
    }

    /**
     * Same call as access$1000. ReferralPayCodeActivity$6 puts its retry listener on the returned
     * view, and $6$1 restores the success view with it.
     */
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
     * The 18 methods from here down match, in count, the 18 ids registered in the static
     * block above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_pay_code;
    }

    @Override
    protected void initLayout() {
        // When initBundle has not filled orderTicketRes from a saved bundle, the values come from
        // the launching intent.
        if (orderTicketRes == null) {
            getBundleData();
        }
        // Group consultation gets its own title; every other caller value gets the referral title.
        wellebexToolBar.setTitle(caller == BundleDataContants.SOURCE_GROUP_CONSULT ? R.string.a1_referral_title_cons_pay : R.string.a1_referral_title_pay);
        setWellebexToolBar(wellebexToolBar);
        // Registered here and unregistered in onDestroy; without it onEventMainThread would
        // receive no PaySuccessEvent.
        EventBus.getDefault().register(this);
        initViewListener();
        payCodeMoneyText.setText(getString(R.string.a1_referral_pay_money, orderTicketRes.getPreChargeAmount()));
        // The success panel stays hidden until onEventMainThread shows it.
        payCodeResultLayout.setVisibility(View.GONE);
        payCodeBottomText.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        // ReferralPayCodeActivity$6 ends this progress indicator on both success and failure.
        startProgress();
        getPayInfoHttp();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Reads the same three keys that onSaveInstanceState writes; a null bundle leaves the
        // fields unchanged.
        if (bundle != null) {
            orderTicketRes = bundle.getParcelable(BundleDataContants.BUNDLE_DATA_ORDER_TICKET);
            caller = bundle.getInt(BundleDataContants.BUNDLE_DATA_SOURCE);
            referralType = bundle.getInt(BundleDataContants.BUNDLE_DATA_REFERRALTYPE);
        }
    }

    //获取传递的数据
    private void getBundleData() {
        orderTicketRes = getIntent().getParcelableExtra(BundleDataContants.BUNDLE_DATA_ORDER_TICKET);
        // A missing source falls back to SOURCE_REFERRAL_CASES. A missing referral type keeps the
        // field's current value, which is 0 on a fresh instance.
        caller = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
        referralType = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, referralType);
    }

    private void initViewListener() {
        alipayLayout.setOnClickListener(new ReferralPayCodeActivity$1(this));
        wechatLayout.setOnClickListener(new ReferralPayCodeActivity$2(this));
        payCodeNextStepText.setOnClickListener(new ReferralPayCodeActivity$3(this));
        payCodeBottomText.setOnClickListener(new ReferralPayCodeActivity$4(this));
    }

    /**
     * Example: entries with only the WECHAT channel hide the Alipay row, show the WeChat row and
     * build the WeChat code. With both channels present, the Alipay code is built. With neither
     * channel, both rows are hidden and no code is built.
     */
    private void setViewData() {
        // Only the channels the order offers; the first one's code shows at once.
        boolean alipay = false, wechat = false;
        for (PayInfoRes info : payInfoVoRes.getPayInfos()) {
            // The |= keeps a flag true once any entry matches, whatever order the entries arrive
            // in.
            alipay |= info.getChannel() == PayChannelEnums.ALIPAY.getValue();
            wechat |= info.getChannel() == PayChannelEnums.WECHAT.getValue();
        }
        alipayLayout.setVisibility(alipay ? View.VISIBLE : View.GONE);
        wechatLayout.setVisibility(wechat ? View.VISIBLE : View.GONE);
        if (alipay || wechat) {
            createQrCode(alipay ? PayChannelEnums.ALIPAY : PayChannelEnums.WECHAT);
        }
    }

    @Override
    protected void backConfirmEvent() {
        finish();
    }

    @Override
    public void onQrTaskStart() {
        // Clearing the image at task start keeps the previous channel's code from showing while
        // the new one is being built.
        payCodeImage.setImageDrawable(null);
    }

    @Override
    public void onQrTaskSuccess(Bitmap bitmap) {
        payCodeImage.setImageBitmap(bitmap);
    }

    @Override
    public void onQrTaskFail() {
        // Failure only shows a toast; the image stays cleared from onQrTaskStart.
        showToast(R.string.a1_referral_pay_code_fail);
    }

    /**
     * 获取转诊付款信息接口
     */
    private void getPayInfoHttp() {
        // Called from initLayout, from the retry handler and on login. The callback ends the
        // progress indicator.
        ReferralRequestManager.getPayInfo(this, orderTicketRes.getOrderId(), new ReferralPayCodeActivity$6(this));
    }

    /**
     * 获取支付注意事项提示
     */
    private void getNoticeHttp() {
        // Requested only after a non-empty pay list has arrived, from ReferralPayCodeActivity$6.
        SystemRequestManager.getSysParam(this, "REFERRAL_PAY_NOTICE", new ReferralPayCodeActivity$5(this));
    }

    //生成二维码
    private void createQrCode(PayChannelEnums channel) {
        // The flags' selected state marks the channel on screen; the row click handlers read it to
        // skip a repeat build.
        alipayFlagImage.setSelected(channel == PayChannelEnums.ALIPAY);
        wechatFlagImage.setSelected(channel == PayChannelEnums.WECHAT);
        // Each entry for the channel starts its own task, sized by the a1_referral_pay_code_size
        // dimension. If the channel has no entry, no task starts: the flags change but the image
        // does not.
        for (PayInfoRes info : payInfoVoRes.getPayInfos()) {
            if (info.getChannel() == channel.getValue()) {
                new CreateQrCodeTask(getResources().getDimensionPixelSize(R.dimen.a1_referral_pay_code_size), this).execute(info.getSign());
            }
        }
    }

    /**
     * 支付结果
     */
    public void onEventMainThread(PaySuccessEvent event) {
        // Events with any other pay type are ignored, so this screen only reacts to payments from
        // its own caller.
        if (event.getPayType() != caller) {
            return;
        }
        // Marks the local ticket as paid, so the next-step handler passes a ticket with pay status
        // 1.
        orderTicketRes.setPayStatus(1);
        payCodeLayout.setVisibility(View.GONE);
        payCodeBottomText.setVisibility(View.GONE);
        payCodeResultLayout.setVisibility(View.VISIBLE);
        payCodeResultText.setText(R.string.a1_referral_pay_success);
        payCodeStatusText.setText(getString(R.string.a1_referral_pay_money, orderTicketRes.getPreChargeAmount()));
        payCodeNextStepText.setVisibility(View.VISIBLE);
        // The ticket's detail, if open, shows it paid.
        EventBus.getDefault().post(caller == BundleDataContants.SOURCE_GROUP_CONSULT ? new GroupConsultEvent() : new ReferralOutDetailRefreshEvent());
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initLayout.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the keys initBundle reads back.
        outState.putParcelable(BundleDataContants.BUNDLE_DATA_ORDER_TICKET, orderTicketRes);
        outState.putInt(BundleDataContants.BUNDLE_DATA_SOURCE, caller);
        outState.putInt(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, referralType);
    }

    @Override
    public void onUserLogin() {
        // Re-requests the pay information after login; no progress indicator is started here.
        getPayInfoHttp();
    }

    @Override
    public void onUserLogout() {
        // Opens the login screen and closes this one.
        toLoginJumpIntent();
        finish();
    }
}
