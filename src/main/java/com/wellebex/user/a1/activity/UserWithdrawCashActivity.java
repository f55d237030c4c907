/*
 * Withdrawal screen. It shows the available balance, the bound bank card and a hotline, and
 * submits a whole-yuan amount. initViewData disables submit and sends the income, card and
 * system-parameter requests. Each listener fills its views and the shared fields canCash and
 * hasNoCard, which together decide whether submit is enabled. The system parameter also stores the
 * minimum amount under MinCashNum, which submitWithdrawHttp checks before sending the amount
 * multiplied by 100. After the first run, onResume repeats the income and card requests.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocBindCardRes;
import com.wellebex.netbus.a1.response.doctor.DocIncomeRes;
import com.wellebex.netbus.a1.response.system.SysParamRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

public class UserWithdrawCashActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;                   // 工具条

    @InjectView
    private CustomEditText userEtBalanceMost;         // 输入提现金额

    @InjectView
    private TextView userTvBalance, userTvBottomHotline;// 展示可用余额，底部热线

    @InjectView
    private LinearLayout userAddCardLayout, userBankInfoLayout;//添加收款卡，银行简介

    @InjectView
    private TextView userTvAddCard, userTvCardOwner, userTvCardType, userTvCardDetail;//添加收款卡,姓名，类型，卡号

    @InjectView
    private RoundCornerButton userBtnConfirmWithdraw;

    private String bankCardNo;          // 银行卡号，用于判断是否为添加银行卡

    /**
     * Starts false and becomes true only when the card query returns null or an empty list.
     * onResume clears it before each new query.
     */
    private boolean hasNoCard;          // 卡信息查询结果为未绑定收款卡

    /**
     * Null until the first balance arrives. processSysParamRes rewrites the hint only once this is
     * set.
     */
    private String canCash;             // 最近一次获取的可用余额，用于提示

    /**
     * Lets the first onResume skip the balance and card requests that initViewData has already sent.
     */
    private boolean isFirstRun = true;  // activity第一次执行不绑定卡信息

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_withdraw_cash;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initViewData();
    }

    private void initViewData() {
        //初始化界面
        userBankInfoLayout.setVisibility(View.GONE);
        // Submit waits in a disabled, labelled state until the balance answer enables it.
        userBtnConfirmWithdraw.setText("询问中");
        userBtnConfirmWithdraw.setEnabled(false);
        userBtnConfirmWithdraw.setBackground(getResources().getDrawable(R.drawable.z_user_select_bg));

        // These three requests run independently and can answer in any order. Whichever of balance
        // or card answers last sets the button: the balance enables it unless the card list came
        // back empty, and an empty card list disables it.
        getMyIncomeHttp(true);
        getBindInfoHttp();
        getHotLineHttp();

        //事件监听
        userAddCardLayout.setOnClickListener(viewOnClickListener);
        userBankInfoLayout.setOnClickListener(viewOnClickListener);
        userBtnConfirmWithdraw.setOnClickListener(viewOnClickListener);
    }

    private OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View view) {
            if (view.getId() == R.id.userAddCardLayout) {
                // Adding a card needs the network. Without it, only a toast is shown.
                if (!HsNetworkManager.getInstance().isNetworkAvailable()) {
                    showToast(R.string.hs_www_neterr);
                    return;
                }
                //添加收款卡
                Intent addIntent = new Intent(UserWithdrawCashActivity.this, UserBindBankCardActivity.class);
                startActivity(addIntent);
            } else if (view.getId() == R.id.userBankInfoLayout) {
                //银行卡
            } else if (view == userBtnConfirmWithdraw) {
                // Submitting also checks the network before any amount validation.
                if (!HsNetworkManager.getInstance().isNetworkAvailable()) {
                    showToast(R.string.hs_www_neterr);
                    return;
                }
                //提交提现
                submitWithdrawHttp();
            }
        }
    };

    /**
     * @return void    返回类型
     * @Title: getMyIncomeHttp
     * @Description: 获取医生可用余额
     */
    private void getMyIncomeHttp(boolean isFirstRun) {
        // The parameter shadows the field of the same name and is passed straight to sendRequest.
        // Both callers pass true.
        new WellebexNetBusHttpRequest().sendRequest(UserWithdrawCashActivity.this,
                new DocGetMyIncomeService(), isFirstRun, new UserWithdrawCashIncomeListener(this));
    }

    /**
     * @return void    返回类型
     * @Title: getBindInfoHttp
     * @Description: 查询医生绑定的卡信息
     */
    private void getBindInfoHttp() {
        // The answer goes to UserWithdrawCashBindCardListener, which accepts an empty result as
        // well.
        new WellebexNetBusHttpRequest().sendRequest(this, new DocQueryCardService(), false,new UserWithdrawCashBindCardListener(this));
    }

    /**
     * @return void    返回类型
     * @Title: getHotLineHttp
     * @Description: 查询参数热线
     */
    private void getHotLineHttp() {
        SysParamReq request = new SysParamReq();
        // From the answer, paramName becomes the hotline text and detailName becomes the minimum
        // amount.
        request.setParamNo_1("1000");
        new WellebexNetBusHttpRequest().sendRequest(this, request, new UserWithdrawCashSysParamListener(this));
    }

    /**
     * @return void    返回类型
     * @Title: processBindData
     * @Description: 处理绑定卡信息
     */
    private void processBindData(List<DocBindCardRes> docBindCardRes) {
        // Null or empty means no card. Submit is disabled and relabelled, and the add-card row is
        // shown.
        if (docBindCardRes == null || docBindCardRes.size() == 0) {
            //未绑定收款卡
            hasNoCard = true;
            userAddCardLayout.setVisibility(View.VISIBLE);
            userTvAddCard.setText("添加收款卡");
            userBankInfoLayout.setVisibility(View.GONE);
            //提交按钮不可用，文字显示为添加收款卡
            userBtnConfirmWithdraw.setText("添加收款卡");
            userBtnConfirmWithdraw.setEnabled(false);
            userBtnConfirmWithdraw.setBackground(getResources().getDrawable(R.drawable.z_user_select_bg));
        } else {
            //已绑定收款卡
            hasNoCard = false;
            userAddCardLayout.setVisibility(View.GONE);
            userBankInfoLayout.setVisibility(View.VISIBLE);
            // Only the first card is used. With two cards, the second is never shown.
            bankCardNo = docBindCardRes.get(0).bankCardNo;
            userTvCardOwner.setText(docBindCardRes.get(0).bankOpenName);
            // The bank name is derived from the card number: BankCards gives a code, and
            // BankCardUtil maps that code to a name.
            userTvCardType.setText(BankCardUtil.getBankName(BankCards.getBankCode(docBindCardRes.get(0).bankCardNo)));
            userTvCardDetail.setText(WellebexUtil.getCardString(docBindCardRes.get(0).bankCardNo) + WellebexUtil.getBankCardLastFour(docBindCardRes.get(0).bankCardNo));
        }
    }

    /**
     * @return void    返回类型
     * @Title: processSysParamRes
     * @Description: 获取底部热线以及最小可提现金额
     */
    private void processSysParamRes(SysParamRes sysParamRes) {
        // A null answer only logs, leaving the hotline blank and MinCashNum as it was.
        if (sysParamRes == null) {
            Logger.e("获取底部热线以及最小可提现金额为null！");
            return;
        }
        // paramName is written into the hotline text.
        userTvBottomHotline.setText(sysParamRes.paramName);
        // Stored under "MinCashNum" for submitWithdrawHttp and the balance hint. If the balance
        // answers first, the hint is refreshed here with the new value.
        WellebexConfigManager.getInstance().setConfig("MinCashNum", sysParamRes.detailName);
        if (canCash != null) {
            userEtBalanceMost.setHint("提现金额不能超过" + canCash + "，最低" + sysParamRes.detailName + "元");
        }
    }

    /**
     * @return void    返回类型
     * @Title: submitWithdrawHttp
     * @Description: 请求提交提现
     */
    private void submitWithdrawHttp() {
        // An empty field stops here with a toast.
        if (TextUtils.isEmpty(userEtBalanceMost.getText())) {
            showToast("提现金额不能为空!");
            return;
        }
        try {
            // Both values are parsed as int. An input of 50 against a MinCashNum of "100" shows
            // the minimum toast. A decimal such as "50.5", or a MinCashNum still at its default
            // "", throws and shows the invalid-amount toast.
            if ((Integer.parseInt(userEtBalanceMost.getText().toString()) < Integer.parseInt(WellebexConfigManager.getInstance().getConfigString("MinCashNum", "")))) {
                showToast("提现金额最低为" + WellebexConfigManager.getInstance().getConfigString("MinCashNum", "") + "元");
                return;
            }
        } catch (NumberFormatException e) {
            showToast("提现金额无效，请输入整数金额!");
            return;
        }

        // The yuan amount is multiplied by 100, so 50 is sent as "5000". Inputs above 21474836
        // wrap around in this int multiplication.
        new WellebexNetBusHttpRequest().sendRequest(this, new DocTransCashService(String.valueOf(Integer.parseInt(userEtBalanceMost.getText().toString()) * 100))
                , new UserWithdrawCashBooleanListener(UserWithdrawCashActivity.this));
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance and the card info are refreshed when the screen comes back, for example after
        // UserBindCardActivity.
        if (isFirstRun) {
            // The first resume only clears the flag, because initViewData has just sent both
            // requests.
            isFirstRun = false;
        } else {
            // Cleared so that a balance answering before the card query can enable submit. An
            // empty card answer then disables it again.
            hasNoCard = false;
            getMyIncomeHttp(true);
            getBindInfoHttp();
        }
    }

    static class UserWithdrawCashIncomeListener implements IHttpRequestListener {

        final  UserWithdrawCashActivity activity;

        UserWithdrawCashIncomeListener(UserWithdrawCashActivity activity) {
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.net.listener.IHttpRequestListener#onFail(java.lang.String, java.lang.String)
         */
        @Override
        public void onFail(String errorCode, String errorInfo) {
            // Only logs. Submit keeps whatever state it had.
            Logger.e("获取医生可用余额失败，errorCode=" + errorCode + ",errorInfo" + errorInfo);
        }

        /* (non-Javadoc)
         * @see com.wellebex.net.listener.IHttpRequestListener#onSuccess(java.lang.Object, java.util.List, java.lang.String)
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object result, List resultList, String msg) {
            if(result instanceof DocIncomeRes){
                onSuccess((DocIncomeRes)result , (List<DocIncomeRes>)resultList , msg);
            }
        }

        
        /**
         * Enables submit when the balance loads, unless the card list came back empty.
         */
        public void onSuccess(DocIncomeRes result, List<DocIncomeRes> resultList, String msg) {
            // 处理可用余额信息
            activity.canCash = String.valueOf(result.getCanCash());
            activity.userTvBalance.setText("可用余额：￥" + result.getCanCash());
            // Uses whatever MinCashNum is stored, "" by default, so the hint can read "…，最低元"
            // until the system parameter arrives.
            String temp = "提现金额不能超过" + result.getCanCash() + "，最低" +
                    String.valueOf(WellebexConfigManager.getInstance().getConfigString("MinCashNum", "")) + "元";
            activity.userEtBalanceMost.setHint(temp);
            // Enables submit unless a card query has already reported no card.
            if (!activity.hasNoCard) {
                activity.userBtnConfirmWithdraw.setText("提交");
                activity.userBtnConfirmWithdraw.setEnabled(true);
                activity.userBtnConfirmWithdraw.setBackground(activity.getResources().getDrawable(R.drawable.z_button_corner_selector));
            }
        }

    }

    static class UserWithdrawCashSysParamListener implements IHttpRequestListener {

        final UserWithdrawCashActivity activity;

        UserWithdrawCashSysParamListener(UserWithdrawCashActivity activity) {
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.net.listener.IHttpRequestListener#onFail(java.lang.String, java.lang.String)
         */
        @Override
        public void onFail(String errorCode, String errorInfo) {
            // Only logs. The hotline stays empty and MinCashNum is not updated.
            Logger.e("获取参数热线错误！errorCode=" + errorCode + ",errorInfo=" + errorInfo);
        }

        /* (non-Javadoc)
         * @see com.wellebex.net.listener.IHttpRequestListener#onSuccess(java.lang.Object, java.util.List, java.lang.String)
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object result, List resultList, String msg) {
            if(result instanceof SysParamRes){
                onSuccess((SysParamRes)result , (List<SysParamRes>)resultList , msg);
            }
        }
        
        public void onSuccess(SysParamRes result, List<SysParamRes> resultList, String msg) {
            // Both the hotline text and the stored minimum come from this single answer.
            activity.processSysParamRes(result);

        }
    }

    static class UserWithdrawCashBindCardListener implements IHttpRequestListener {

        final UserWithdrawCashActivity activity;

        UserWithdrawCashBindCardListener(UserWithdrawCashActivity activity) {
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see com.wellebex.net.listener.IHttpRequestListener#onFail(java.lang.String, java.lang.String)
         */
        @Override
        public void onFail(String errorCode, String errorInfo) {
            // Only logs. hasNoCard keeps its value, so the balance answer can still enable submit.
            Logger.e("获取绑定卡信息错误，errorCode=" + errorCode + ",errorInfo=" + errorInfo);
            Logger.d(errorInfo);
        }

        /* (non-Javadoc)
         * @see com.wellebex.net.listener.IHttpRequestListener#onSuccess(java.lang.Object, java.util.List, java.lang.String)
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object result, List resultList, String msg) {
            // A null result is let through, so an empty card answer still reaches processBindData.
            // The card data is read from resultList, not from result.
            if(result == null || result instanceof DocBindCardRes){
                onSuccess((DocBindCardRes)result , (List<DocBindCardRes>)resultList , msg);
            }
        }
        
        public void onSuccess(DocBindCardRes result, List<DocBindCardRes> resultList, String msg) {
            activity.processBindData(resultList);
        }
    }

}
