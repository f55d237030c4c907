/*
 * First step of binding a bank card: the next button is enabled only while both fields are valid.
 * Validity is re-checked after every edit of either field and once during setup. Tapping next
 * hands the card number, with spaces removed, and the ID number, as typed, to the hosting
 * activity. The activity must implement IUserBindBankCardListener, because it is cast to that
 * type.
 */
package com.wellebex.user.a1.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.user.a1.listener.IUserBindBankCardListener;

/**
 * 绑定银行卡第一步：输入卡号与身份证号，下一步把它们（"card_no"、"idNo"）交给宿主页面
 */
public class UserBindBankCardFragment extends WellebexBaseFragment {

	@InjectView
	private EditText userEtCardNo;
	@InjectView
	private EditText userEtIdNo;
	@InjectView
	private RoundCornerButton userBtnNext;

	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_fragment_bind_bank_card;
	}

	@Override
	protected void initLayout() {
		setActionBarTitle(R.string.u1_bank_card);
		setActionBarVisibility(View.VISIBLE);
		setActionBarNavigationVisibility(View.VISIBLE);
		// One watcher serves both fields, and only afterTextChanged does anything.
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				checkValidity();
			}
		};
		userEtCardNo.addTextChangedListener(watcher);
		userEtIdNo.addTextChangedListener(watcher);
		userBtnNext.setRCText(R.string.user3_next);
		userBtnNext.setOnClickListener(new OnClickEffectiveListener() {
			@Override
			public void onClickEffective(View v) {
				Bundle bundle = new Bundle();
				// Spaces are stripped as in checkValidity, so "6222 0000 0000 0000" is sent as 16
				// digits, the same value that passed the check.
				bundle.putString("card_no", userEtCardNo.getText().toString().replace(" ", ""));
				bundle.putString("idNo", userEtIdNo.getText().toString());
				((IUserBindBankCardListener) mParent).onDoBindEvent(bundle);
			}
		});
		// Runs once before any edit, so the button starts disabled, because an empty card field
		// fails the digit pattern.
		checkValidity();
	}

	/** 卡号 16-19 位数字且身份证号有效时才能下一步 */
	private void checkValidity() {
		// For example, "6222 0212 3456 7890 123" becomes 19 digits and passes. Fifteen or twenty
		// digits fail, and so does any character other than digits and spaces.
		boolean valid = userEtCardNo.getText().toString().replace(" ", "").matches("\\d{16,19}")
				&& Handler_Verify.vaildCardId(userEtIdNo.getText().toString());
		userBtnNext.setEnabled(valid);
		userBtnNext.setRCBackgroundResource(valid ? R.drawable.btn_loginreg_pressed_small : R.drawable.btn_loginreg_disabled);
	}
}
