/*
 * Last step of binding a bank card. The card number and ID number arrive as fragment arguments,
 * and the user types a phone number. After each edit the next button is re-checked and is enabled
 * only when the field passes its phone check. A click sends the doctor id, card, ID and phone in
 * one bind request. Success closes the host activity; failure shows the server's message and
 * leaves the user on the page.
 */
package com.wellebex.user.a1.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocBindCardRes;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

public class UserInputBankCardFragment extends WellebexBaseFragment {

	@InjectView
	private RoundCornerButton userBtnNext;
	@InjectView
	private TextView userTvCardType;
	@InjectView
	private TextView userTvBottomHotline;// 底部客服热线
	@InjectView
	private CustomEditText userEtPhone;

	/**
	 * Card and ID values stay null when the fragment has no arguments, and are sent as-is in the
	 * bind request.
	 */
	private String cardNo;
	private String idNo;
	private String mobileTel;

	@Override
	protected int getLayoutId() {
		return R.layout.u1_fragment_input_bank_card;
	}

	@Override
	protected void initLayout() {
		getBundleData();
		initViewData();
	}

	/** 获取上一页数据 */
	private void getBundleData() {
		if (getArguments() != null) {
			cardNo = getArguments().getString("card_no");
			idNo = getArguments().getString("idNo");
		}
	}

	private void initViewData() {
		setActionBarTitle(R.string.u1_bank_card);
		setActionBarVisibility(View.VISIBLE);
		setActionBarNavigationVisibility(View.VISIBLE);

		if (!TextUtils.isEmpty(cardNo)) {
			// Shows the last four digits: "6222001234567890" gives "储蓄卡  (7890)". The card number
			// needs at least four characters, or substring throws StringIndexOutOfBoundsException.
			userTvCardType.setText("储蓄卡  " + "(" + cardNo.substring(cardNo.length() - 4, cardNo.length()) + ")");// 显示卡类型(储蓄卡尾号)
		}

		userBtnNext.setOnClickListener(new BankCardClickListener(this));
		userTvBottomHotline.setText(R.string.u1_login_hotline);// 底部客服热线
		CustomEditText.setPhoneEditText(userEtPhone);// 手机号码设置

		// The button state changes only through this watcher, so it follows the phone field from
		// the first edit onward.
		userEtPhone.addTextChangedListener(new BankCardTextWatcher(this));
	}
	
	/**
	 * The background and the enabled flag are switched together so the button's look matches
	 * whether it can be pressed.
	 */
	private void checkValidity() {//edittext 有效检测
		if (userEtPhone.isPhoneReg()) {
			userBtnNext.setRCBackgroundResource(R.drawable.btn_loginreg_pressed_small);
			userBtnNext.setEnabled(true);
		} else {
			userBtnNext.setEnabled(false);
			userBtnNext.setRCBackgroundResource(R.drawable.btn_loginreg_disabled);
		}
	}

	/** 绑定银行卡 */
	private void bindCardInfo() {
		// Read at click time, so the request carries exactly what is in the field at that moment.
		mobileTel = userEtPhone.getText().toString();
		DocBindCardReqModel document = new DocBindCardReqModel();
		document.put("docId", UserData.getDocId());
		document.put("cardNo", cardNo);
		document.put("idNo", idNo);
		document.put("mobileTel", mobileTel);
		HttpHelper.getInstance().request(new BindCardListener(this), document);
	}

	private static class BankCardClickListener extends OnClickEffectiveListener {
		final UserInputBankCardFragment fragment;

		BankCardClickListener(UserInputBankCardFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClickEffective(View v) {
			fragment.bindCardInfo();
		}
	}

	private static class BankCardTextWatcher implements TextWatcher {
		final UserInputBankCardFragment fragment;

		BankCardTextWatcher(UserInputBankCardFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			fragment.checkValidity();
		}
	}

	private static class BindCardListener implements IHttpRequestListener<DocBindCardRes> {
		final UserInputBankCardFragment fragment;

		BindCardListener(UserInputBankCardFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onSuccess(DocBindCardRes t, List<DocBindCardRes> list, String msg) {
			// Closes the whole host activity, not just this fragment.
			fragment.mParent.finish();
		}

		@Override
		public void onFail(String code, String msg) {
			// Shows the server message; the form stays filled so the user can try again.
			Toast.makeText(fragment.mParent, msg, Toast.LENGTH_SHORT).show();
		}
	}
	
}
