/*
 * Phone-number entry for registration. callerCode from the arguments picks a mode: 1 prefills the
 * account, shows the cached protocol link, relabels the button and requests the SMS code at once.
 * The registration protocol is fetched through RegTreatyDataCenter only when a preference flag is
 * unset and nothing is cached; RegProtocolListener then calls updateRegPotocol to reveal the
 * agreement link. The next button is enabled only for a valid phone. A click stores the number
 * without spaces in DoctorDataCenter and requests a code; success opens the code page and finishes
 * this activity.
 */
package com.wellebex.user.a1.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserRegProRes;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

/** 输入手机号 */
public class UserInputPhoneFragment extends WellebexBaseFragment {
	@InjectView
	private CustomEditText userCeAccount;
	@InjectView
	private RoundCornerButton userBtnNext;
	@InjectView
	private TextView userTvAgreement;

	private String regProtocol;// 注册协议

	private String userAccount;// 用户名

	private boolean showAgreement = true;// 是否显示注册协议
	
	/**
	 * Bundle.getInt returns 0 when the key is missing, so a fragment without this argument behaves
	 * as the registration page.
	 */
	private int callerCode;// 页面跳转来源 0 LoginActivity到UserInputPhoneFragment 注册页
							// 1 UserTimeOutFragment到TimeOutInputPhoneFragment 重新登陆跳转

	@Override
	protected int getLayoutId() {
		return R.layout.u1_fragment_input_phone;
	}

	@Override
	protected void initLayout() {
		getBundleData();
		initViewData();
		initViewOnClickListener();
	}

	/** 获取上个页面数据 */
	private void getBundleData() {
		if (getArguments() != null) {
			userAccount = getArguments().getString("user_account");
			callerCode = getArguments().getInt("callerCode");
		}
	}
	/** 初始化页面 */
	private void initViewData() {
		setActionBarTitle(R.string.u1_user_input_phone_btn);
		setActionBarNavigationVisibility(View.VISIBLE);// 左侧叉返回
		
		if (callerCode == 1) {
			userCeAccount.setText(userAccount);
			// In mode 1 the account argument must be non-null, or length() throws. The cursor is
			// placed after the prefilled text.
			userCeAccount.setSelection(userAccount.length());
			if (RegTreatyDataCenter.getInstance().getRegProtocol() != null) {
				regProtocol = RegTreatyDataCenter.getInstance().getRegProtocol();
				userTvAgreement.setVisibility(View.VISIBLE); // 显示查看协议
			}
			userBtnNext.setRCText(R.string.u1_next);
			getSmsCodeHttp();
		}

		CustomEditText.setPhoneEditText(userCeAccount);// 手机号码设置

		if (showAgreement) {
			// The protocol is fetched only when the preference flag is false and nothing is
			// cached. A FeatureNotFoundException is logged, and the page continues without the
			// agreement link.
			if (!PreferencesManager.getBooleanValue(PreferencesManager.USER_INFO, "user_info_value_regprotocol_info_", false)) {
				if (RegTreatyDataCenter.getInstance().getRegProtocol() == null) {
					try {
						RegTreatyTemp requestTemp = new RegTreatyTemp();
						requestTemp.setCallerCode(RegTreaty.CALLER_CODE_USER_REG_PRO_PHONE);
						requestTemp.setIHttpRequestListener(
								new RegProtocolListener(this, false));
						RegTreatyDataCenter.getInstance().fetchData(requestTemp);
					} catch (FeatureNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
			// Called at once so a protocol already cached shows the link without waiting for the
			// fetch.
			updateRegPotocol(false);
		}
	}

	private void initViewOnClickListener() {
		userTvAgreement.setOnClickListener(new PhoneAgreementClickListener(this));
		userBtnNext.setOnClickListener(new PhoneNextClickListener(this));
		userCeAccount.setAfterTextChangedListener(new PhoneTextListener(this));
		// Runs once after wiring so the initial button state matches any prefilled number, for
		// example the one set in mode 1.
		checkValidity();
	}

	/** edittext 有效检测 */
	private void checkValidity() {
		if (userCeAccount.isPhoneReg()) {
			userBtnNext.setRCBackgroundResource(R.drawable.btn_loginreg_pressed_small);
			userBtnNext.setEnabled(true);
		} else {
			userBtnNext.setEnabled(false);
			userBtnNext.setRCBackgroundResource(R.drawable.btn_loginreg_disabled);
		}
	}

	private void sendSmsCode(){
		// 跳转验证码页面
		Bundle bundle = new Bundle();
		// The code page receives callerCode as the string "0", although this fragment reads its
		// own callerCode as an int.
		bundle.putString("callerCode", "0");
		OpenMediator.openRegistersActivity(UserInputPhoneFragment.this.getActivity(), bundle);
		this.finishActivity();// 关闭注册页面
	}

	/** 注册协议显示 */
	private void updateRegPotocol(boolean flag) {
		if (showAgreement) {
			if (!PreferencesManager.getBooleanValue(PreferencesManager.USER_INFO, "user_info_value_regprotocol_info_", false)) {
				// With the flag unset, the link appears only when a protocol is cached and the
				// data center's code is "100". With the flag set, it appears only when flag is
				// true; the listener built in initViewData passes false, so that path keeps it
				// hidden.
				if (RegTreatyDataCenter.getInstance().getRegProtocol() != null && "100".equals(RegTreatyDataCenter.getInstance().getCode())) {
					regProtocol = RegTreatyDataCenter.getInstance().getRegProtocol();
					userTvAgreement.setVisibility(View.VISIBLE);
				}
			} else if (flag) {
				userTvAgreement.setVisibility(View.VISIBLE);
			}
		}
	}

	/** 打开注册协议界面 */
	private void openRegPotocolActivity(String title) {
		Bundle bundle = new Bundle();
		bundle.putString("value", regProtocol);
		bundle.putString("title", title);
		OpenMediator.openRegPotocolActivity(UserInputPhoneFragment.this.getActivity(), bundle);
	}
	
	/**
	 * The result value is ignored: any success opens the code page. Failure shows the message, and
	 * the user stays here.
	 */
	IHttpRequestListener<Boolean> iHttpRequestListener = new IHttpRequestListener<Boolean>() {

		@Override
		public void onSuccess(Boolean t, List<Boolean> list, String msg) {
			openCheckCode();
		}

		@Override
		public void onFail(String code, String msg) {
			if (getActivity() != null) {
				Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	private void openCheckCode(){
		// 跳转验证码页面
		Bundle bundle = new Bundle();
		bundle.putString("callerCode", "0");
		OpenMediator.openRegistersActivity(getActivity(), bundle);
		finishActivity();// 关闭注册页面
	}
	
	
	private void getSmsCodeHttp(){
		// Spaces are stripped, so "138 0013 8000" becomes "13800138000". The result is kept in the
		// shared DoctorDataCenter field, and the same value goes into the request.
		DoctorDataCenter.getInstance().userAccount = userCeAccount.getText().toString().replace(" ", "");
		DocRegCodeReqModel reqModel = new DocRegCodeReqModel();
		reqModel.setPhoneNum(DoctorDataCenter.getInstance().userAccount);
		HttpHelper.getInstance().request(iHttpRequestListener, reqModel);
	}

	private static class PhoneAgreementClickListener extends OnClickEffectiveListener {
		final UserInputPhoneFragment fragment;

		PhoneAgreementClickListener(UserInputPhoneFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClickEffective(View v) {
			// The protocol page is titled with the link's own visible text.
			fragment.openRegPotocolActivity(((TextView) v).getText().toString());
		}
	}

	/** 输入的手机号有效时才能下一步 */
	private static class PhoneTextListener implements CustomEditText.AfterTextChangedListener {
		final UserInputPhoneFragment fragment;

		PhoneTextListener(UserInputPhoneFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onTextChanged(String text) {
			fragment.checkValidity();
		}
	}

	private static class PhoneNextClickListener extends OnClickEffectiveListener {
		final UserInputPhoneFragment fragment;

		PhoneNextClickListener(UserInputPhoneFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClickEffective(View v) {
			fragment.getSmsCodeHttp();
		}
	}

	private static class RegProtocolListener implements IHttpRequestListener<UserRegProRes> {
		final UserInputPhoneFragment fragment;
		final boolean isBackGround;

		RegProtocolListener(UserInputPhoneFragment fragment, boolean isBackGround) {
			this.fragment = fragment;
			this.isBackGround = isBackGround;
		}

		@Override
		public void onSuccess(UserRegProRes t, List<UserRegProRes> list, String msg) {
			// Passes isBackGround on as the flag, which matters only when the preference flag is
			// set.
			fragment.updateRegPotocol(isBackGround);
		}

		@Override
		public void onFail(String code, String msg) {
		}
	}

}
