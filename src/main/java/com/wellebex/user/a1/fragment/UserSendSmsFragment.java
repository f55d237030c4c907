/*
 * Second step of phone verification. It reads the phone number and caller code from the arguments,
 * shows a tip with the number highlighted and runs a 60-second countdown on the resend button,
 * since a code is already sent on arrival. Next checks the entered code locally and then on the
 * server. A true answer hands the phone number, code and caller code to the host activity through
 * IUserRegisterListener. Resend and voice-code requests disable their controls, and the timer is
 * cancelled in onDestroy.
 */
package com.wellebex.user.a1.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.a1.listener.IUserRegisterListener;

import java.util.List;

public class UserSendSmsFragment extends WellebexBaseFragment {

	@InjectView
	private TextView userTVSendSms;
	@InjectView
	private CustomEditText userCeSmsCode;
	@InjectView
	private RoundCornerButton userBtnNext;
	@InjectView
	private TextView userTvTip;
	@InjectView
	private TextView userTvHotLineTip;
	@InjectView
	private TextView userTvRegVoiceCode;
	/**
	 * The running countdown. It is replaced on each successful resend, with the old one cancelled
	 * first, and is cancelled on destroy.
	 */
	private MyCount mc;
	private int callerCode;
	private String phoneNumber;
	private boolean isVoiceState = false;
	/**
	 * Set by checkValidity and read by the server check and goNextPage, so checkValidity must run
	 * first.
	 */
	private String smsCode;

	// 注册本类native方法的实现
	static {
		fixHelper.fixfunc(new int[]{216, 217, 218, 219, 220, 221, 222, 223, 224, 225, 226, 227});
	}

	static boolean access$000(UserSendSmsFragment x0) {
		return x0.checkValidity();
	}

	static void access$100(UserSendSmsFragment x0) {
		x0.checkSmsCodeHttp();
	}

	static MyCount access$1000(UserSendSmsFragment x0) {
		return x0.mc;
	}

	static MyCount access$1002(UserSendSmsFragment x0, MyCount x1) {
		x0.mc = x1;
		return x1;
	}

	static WellebexBaseActivity access$1100(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static WellebexBaseActivity access$1200(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static WellebexBaseActivity access$1300(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static void access$1400(UserSendSmsFragment x0) {
		x0.goNextPage();
	}

	static WellebexBaseActivity access$1500(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static WellebexBaseActivity access$1600(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static WellebexBaseActivity access$1700(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static TextView access$1800(UserSendSmsFragment x0) {
		return x0.userTvTip;
	}

	static WellebexBaseActivity access$1900(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static boolean access$200(UserSendSmsFragment x0) {
		return x0.isVoiceState;
	}

	static TextView access$2000(UserSendSmsFragment x0) {
		return x0.userTvHotLineTip;
	}

	static boolean access$202(UserSendSmsFragment x0, boolean x1) {
		x0.isVoiceState = x1;
		return x1;
	}

	static WellebexBaseActivity access$2100(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static void access$300(UserSendSmsFragment x0) {
		x0.getVoiceCode();
	}

	static void access$400(UserSendSmsFragment x0) {
		x0.getSmsCodeHttp();
	}

	static WellebexBaseActivity access$500(UserSendSmsFragment x0) {
		return x0.mParent;
	}

	static String access$600(UserSendSmsFragment x0) {
		return x0.phoneNumber;
	}

	static TextView access$700(UserSendSmsFragment x0) {
		return x0.userTVSendSms;
	}

	static void access$800(UserSendSmsFragment x0, boolean x1) {
		x0.voiceCodeSetEnabled(x1);
	}

	static void access$900(UserSendSmsFragment x0) {
		x0.spanSmsTip();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_user_fragment_send_sms;
	}

	@Override
	protected void initLayout() {
		// Without arguments, or with an empty phone number, the page returns before any listener
		// is set, so no button reacts.
		if (!getBundleData()) {
			return;
		}
		spanSmsTip();
		initSmsBtn();
		userBtnNext.setOnClickListener(viewOnclickListener);
		userTVSendSms.setOnClickListener(viewOnclickListener);
		userTvRegVoiceCode.setOnClickListener(viewOnclickListener);
	}

	private boolean getBundleData() {
		Bundle bundle = getArguments();
		if (bundle == null) {
			return false;
		}
		phoneNumber = bundle.getString("phoneNumber");
		// getInt gives 0 when callerCode is missing.
		callerCode = bundle.getInt("callerCode");
		return !TextUtils.isEmpty(phoneNumber);
	}

	private void spanSmsTip() {
		String tip = getString(R.string.user_send_sms_tip, phoneNumber);
		SpannableString span = new SpannableString(tip);
		// The span covers the phone number where it appears in the formatted tip.
		int start = tip.indexOf(phoneNumber);
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#4061f6")), start, start + phoneNumber.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		userTvTip.setText(span);
	}

	/** 进入本页时验证码已发出：开始倒计时 */
	private void initSmsBtn() {
		// The button stays disabled until MyCount.onFinish enables it again.
		userTVSendSms.setEnabled(false);
		// 60000 ms in total, with a tick every 1000 ms.
		mc = new MyCount(60000, 1000);
		mc.start();
	}

	private void voiceCodeSetEnabled(boolean enabled) {
		userTvRegVoiceCode.setEnabled(enabled);
	}

	private OnClickEffectiveListener viewOnclickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{6384, 1});
		}

		@Override
		public void onClickEffective(View v) {
			// One listener serves all three controls and branches on the view id.
			if (v.getId() == R.id.userBtnNext) {
				if (checkValidity()) {
					checkSmsCodeHttp();
				}
			} else if (v.getId() == R.id.userTVSendSms) {
				getSmsCodeHttp();
			} else if (v.getId() == R.id.userTvRegVoiceCode) {
				getVoiceCode();
			}
		}
	};

	// 计时器
	class MyCount extends CountDownTimer {
		static {
			fixHelper.fixfunc(new int[]{112, 113});
		}

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			userTVSendSms.setEnabled(true);
			userTVSendSms.setText(R.string.user_send_sms_resend);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division shows whole seconds remaining; for example, 59,999 ms shows as 59.
			userTVSendSms.setText(getString(R.string.user_send_sms_count, millisUntilFinished / 1000));
		}
	}

	/**
	 * 判断当前输入的验证码是否正确
	 *
	 * @return boolean
	 */
	private boolean checkValidity() {
		// Trimmed so that a code of only spaces counts as empty and shows the toast.
		smsCode = userCeSmsCode.getText().toString().trim();
		if (TextUtils.isEmpty(smsCode)) {
			mParent.showToast(R.string.user_login_sms_code_empty);
			return false;
		}
		return true;
	}

	/**
	 * @category 跳转到下一页面
	 */
	private void goNextPage() {
		// The host activity must implement IUserRegisterListener for the cast below to work, and
		// the bundle keys must match what it reads.
		Bundle bundle = new Bundle();
		bundle.putString("phoneNumber", phoneNumber);
		bundle.putString("smsCode", smsCode);
		bundle.putInt("callerCode", callerCode);
		((IUserRegisterListener) mParent).onDoRegisterEvent(bundle);
	}

	IHttpRequestListener<Boolean> getSmsCodeListener = new IHttpRequestListener<Boolean>() {
		static {
			fixHelper.fixfunc(new int[]{6393, 6394, 6395});
		}

		@Override
		public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
			// 重新发出：倒计时重新开始
			if (mc != null) {
				// Cancelling the old timer first stops two countdowns from writing to the button
				// at once.
				mc.cancel();
			}
			initSmsBtn();
		}

		@Override
		public void onFail(String errorCode, String message) {
			// Re-enabled at once so the user can retry; no countdown runs after a failed send.
			userTVSendSms.setEnabled(true);
			mParent.showToast(message);
		}
	};

	/**
	 * 发送重新验证码的网络请求
	 */
	private void getSmsCodeHttp() {
		// Disabled before sending so that repeated taps cannot fire duplicate requests.
		userTVSendSms.setEnabled(false);
		UserRequestManager.sendSmsCode(mParent, phoneNumber, String.valueOf(callerCode), getSmsCodeListener);
	}

	IHttpRequestListener<Boolean> checkSmsCodeListener = new IHttpRequestListener<Boolean>() {
		static {
			fixHelper.fixfunc(new int[]{6353, 6354, 6355});
		}

		@Override
		public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
			// Only an explicit true moves on; null or false does nothing and shows no message.
			if (result != null && result) {
				goNextPage();
			}
		}

		@Override
		public void onFail(String errorCode, String message) {
			mParent.showToast(message);
		}
	};

	/**
	 * 短信验证码比对
	 */
	private void checkSmsCodeHttp() {
		// Sends the smsCode stored by the latest checkValidity call.
		UserRequestManager.checkSmsCode(mParent, phoneNumber, smsCode, checkSmsCodeListener);
	}

	private IHttpRequestListener<Boolean> getVoiceCodeResultListener = new IHttpRequestListener<Boolean>() {
		static {
			fixHelper.fixfunc(new int[]{6373, 6374, 6375});
		}

		@Override
		public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
			// Both outcomes are forwarded to a new UserSendSmsFragment$4 built for this fragment.
			new UserSendSmsFragment$4(UserSendSmsFragment.this).onSuccess(result, resultList, message);
		}

		@Override
		public void onFail(String errorCode, String message) {
			new UserSendSmsFragment$4(UserSendSmsFragment.this).onFail(errorCode, message);
		}
	};

	private void getVoiceCode() {
		// The voice-code link is turned off before the request goes out.
		voiceCodeSetEnabled(false);
		UserRequestManager.sendVoiceCode(mParent, phoneNumber, String.valueOf(callerCode), getVoiceCodeResultListener);
	}

	@Override
	public void onDestroy() {
		// Cancelling stops ticks from touching views after the fragment is destroyed.
		if (mc != null) {
			mc.cancel();
		}
		super.onDestroy();
	}

}
