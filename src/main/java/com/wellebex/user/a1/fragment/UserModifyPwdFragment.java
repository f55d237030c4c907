/*
 * Form for changing the password. Each of the three fields copies its text into a matching field
 * and calls getSaveBtnVisibility, which reveals the save button once all three are non-blank. A
 * save click runs checkValidity, which writes the first failed rule into the action bar's right
 * text. Only when every rule passes is a request sent with the new password, the old password and
 * the login token. Success finishes the host activity; failure shows the server message.
 */
package com.wellebex.user.a1.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

public class UserModifyPwdFragment extends WellebexBaseFragment {

	@InjectView
	private CustomEditText userOldPwdEdit;// 输入当前密码

	@InjectView
	private CustomEditText userNewPwdEdit;// 输入新密码

	@InjectView
	private CustomEditText userConfirmPwdEdit;// 确认新密码

	@InjectView
	private Button userSaveBtn;// 确认修改

	private String oldPsw;// 旧密码

	private String newPsw;// 新密码

	private String confirmPsw;// 确认新密码

	@Override
	protected int getLayoutId() {

		return R.layout.a1_fragment_user_modify_pwd_layout;
	}

	@Override
	protected void initLayout() {
		// 判断密码是否满足条件
		userOldPwdEdit.setAfterTextChangedListener(new OldPwdTextListener(this));
		userNewPwdEdit.setAfterTextChangedListener(new NewPwdTextListener(this));
		userConfirmPwdEdit.setAfterTextChangedListener(new ConfirmPwdTextListener(this));
		// 保存
		userSaveBtn.setOnClickListener(new PwdSaveClickListener(this));
		setActionBarVisibility(View.VISIBLE);// 标题栏可见
		setActionBarTitle(R.string.a1_setting_change_pwd);// 修改密码
		setActionBarNavigationVisibility(View.VISIBLE);// 导航
	}

	/**
	 * Only ever shows the button; nothing here hides it again after a field is cleared.
	 */
	private void getSaveBtnVisibility() {
		if (StringUtils.isNotBlank(oldPsw)
				&& StringUtils.isNotBlank(newPsw)
				&& StringUtils.isNotBlank(confirmPsw)) {
			userSaveBtn.setVisibility(View.VISIBLE);
		}
	}

	private void getModifyPwdHttp() {// 修改密码http

		DocModifyPwdReqModel document = new DocModifyPwdReqModel();
		document.setNewPwd(newPsw);
		document.setOldPwd(oldPsw);
		document.setUserToken(UserData.getLoginToken());
		HttpHelper.getInstance().request(new ModifyPwdRequestListener(this), document);

	}

	/**
	 * Rules are checked in order: new password, then old, then confirmation, so only the first
	 * failure is shown. The new password must be 8 to 16 characters and differ from both its
	 * upper-case and lower-case forms, which means it needs at least one lower-case and one
	 * upper-case letter: "abcdefgh" fails and "Abcdefgh" passes this step.
	 */
	private boolean checkValidity() {
		getSaveBtnVisibility();
		if (StringUtils.isBlank(newPsw)) {
			setActionBarRightTextView("新密码不能为空");
			return false;
		} else if (newPsw.length() < 8 || newPsw.length() > 16
				|| newPsw.equals(newPsw.toUpperCase())
				|| newPsw.equals(newPsw.toLowerCase())) {
			setActionBarRightTextView(String.format(getString(R.string.f1_user_login_password_error),
					ConfigUtils.getDefaultStartNewCount()));
			return false;
		} else if (newPsw.length() >= 8 && newPsw.length() <= 16
				&& newPsw.equals(CommonUtils.getNumberText(newPsw))) {
			setActionBarRightTextView(String.format(getString(R.string.f1_user_login_password_error),
					ConfigUtils.getDefaultStartNewCount()));
			return false;
		}
		if (StringUtils.isBlank(oldPsw)) {
			setActionBarRightTextView("旧密码不能为空");
			return false;
		}
		if (StringUtils.isBlank(confirmPsw)) {
			setActionBarRightTextView("确认密码不能为空");
			return false;
		} else if (!StringUtils.equals(confirmPsw, newPsw)) {
			setActionBarRightTextView("确认密码和新密码输入不一致");
			return false;
		}

		return true;
	}

	private static class PwdSaveClickListener extends OnClickEffectiveListener {
		final UserModifyPwdFragment fragment;

		PwdSaveClickListener(UserModifyPwdFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClickEffective(View v) {
			// The request is sent only after every rule passes; a failed check leaves its message
			// in the action bar and sends nothing.
			if (fragment.checkValidity()) {
				fragment.getModifyPwdHttp();
			}
		}
	}

	private static class OldPwdTextListener implements CustomEditText.AfterTextChangedListener {
		final UserModifyPwdFragment fragment;

		OldPwdTextListener(UserModifyPwdFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onTextChanged(String text) {
			// Each field listener updates only its own value before rechecking the button, so the
			// three values stay in step with their fields.
			fragment.oldPsw = text;
			fragment.getSaveBtnVisibility();
		}
	}

	private static class NewPwdTextListener implements CustomEditText.AfterTextChangedListener {
		final UserModifyPwdFragment fragment;

		NewPwdTextListener(UserModifyPwdFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onTextChanged(String text) {
			fragment.newPsw = text;
			fragment.getSaveBtnVisibility();
		}
	}

	private static class ConfirmPwdTextListener implements CustomEditText.AfterTextChangedListener {
		final UserModifyPwdFragment fragment;

		ConfirmPwdTextListener(UserModifyPwdFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onTextChanged(String text) {
			fragment.confirmPsw = text;
			fragment.getSaveBtnVisibility();
		}
	}

	private static class ModifyPwdRequestListener implements IHttpRequestListener<Boolean> {
		final UserModifyPwdFragment fragment;

		ModifyPwdRequestListener(UserModifyPwdFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onSuccess(Boolean t, List<Boolean> list, String msg) {
			fragment.mParent.finish();
		}

		@Override
		public void onFail(String code, String msg) {
			Toast.makeText(fragment.mParent, msg, Toast.LENGTH_SHORT).show();
		}
	}

}
