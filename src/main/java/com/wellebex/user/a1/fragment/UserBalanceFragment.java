/*
 * Shows either the withdrawable balance or the cumulative income, chosen by the "incomeInfo"
 * boolean argument, and links to the matching withdrawal or income-record screens. initLayout sets
 * the labels and click targets once. onResume fills the amount from a single income query whose
 * response carries both figures.
 */
package com.wellebex.user.a1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.util.ToastUtil;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocIncomeRes;
import com.wellebex.user.a1.activity.DocGetMyIncomeService;
import com.wellebex.user.a1.activity.UserIncomeRecordActivity;
import com.wellebex.user.a1.activity.UserWithdrawCashActivity;
import com.wellebex.user.a1.activity.UserWithdrawRecordActivity;
import com.wellebex.user.a1.activity.WellebexNetBusHttpRequest;

import java.util.List;

/**
 * 账户余额页的一块：余额（可提现）或收益信息（累计收益），按参数 "incomeInfo" 区分；每次回到页面重新查询
 */
public class UserBalanceFragment extends WellebexBaseFragment {

	@InjectView
	private TextView userTvBalanceTitle;
	@InjectView
	private TextView userTvBalanceMoney;
	@InjectView
	private TextView userTvBalanceAction;
	@InjectView
	private TextView userTvBalanceRecord;

	private boolean incomeInfo;

	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_fragment_balance;
	}

	@Override
	protected void initLayout() {
		// Missing arguments, or no "incomeInfo" entry, mean balance mode.
		incomeInfo = getArguments() != null && getArguments().getBoolean("incomeInfo");
		userTvBalanceTitle.setText(incomeInfo ? "累计收益（元）" : "可提现余额（元）");
		userTvBalanceAction.setText(incomeInfo ? "收益记录" : "提现");
		// The withdrawal-record link is shown only in balance mode; in income mode the action
		// button is the only link.
		userTvBalanceRecord.setVisibility(incomeInfo ? View.GONE : View.VISIBLE);
		userTvBalanceRecord.setText("提现记录");
		userTvBalanceAction.setOnClickListener(new OnClickEffectiveListener() {
			@Override
			public void onClickEffective(View v) {
				startActivity(new Intent(mParent, incomeInfo ? UserIncomeRecordActivity.class : UserWithdrawCashActivity.class));
			}
		});
		userTvBalanceRecord.setOnClickListener(new OnClickEffectiveListener() {
			@Override
			public void onClickEffective(View v) {
				startActivity(new Intent(mParent, UserWithdrawRecordActivity.class));
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		new WellebexNetBusHttpRequest().sendRequest(mParent, new DocGetMyIncomeService(), new IHttpRequestListener<DocIncomeRes>() {
			@Override
			public void onSuccess(DocIncomeRes res, List<DocIncomeRes> list, String msg) {
				// A null response or a null text view skips the update and leaves the previous
				// amount showing.
				if (res != null && userTvBalanceMoney != null) {
					// The same response serves both modes: totalIncome in income mode, canCash in
					// balance mode.
					userTvBalanceMoney.setText(incomeInfo ? res.getTotalIncome() : res.getCanCash());
				}
			}

			@Override
			public void onFail(String code, String msg) {
				// On failure the server's message is shown as a toast, and the amount is not
				// changed.
				ToastUtil.showCustomToast(mParent, msg);
			}
		});
	}
}
