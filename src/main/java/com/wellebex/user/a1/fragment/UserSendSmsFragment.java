package com.wellebex.user.a1.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.edittext.CustomEditText;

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
	 * access$1002 replaces this timer without cancelling the previous one.
	 */
	private MyCount mc;
	private int callerCode;
	private String phoneNumber;
	/**
	 * Starts false; nested classes read it through access$200 and change it through access$202.
	 */
	private boolean isVoiceState = false;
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
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	private native boolean getBundleData();

	private native void spanSmsTip();

	private native void initSmsBtn();

	private native void voiceCodeSetEnabled(boolean enabled);

	/**
	 * Built in a field initializer, so each fragment instance gets its own listener before
	 * initLayout runs.
	 */
	private OnClickEffectiveListener viewOnclickListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{6384, 1});
		}

		@Override
		public native void onClickEffective(View v);
	};

	// 计时器
	class MyCount extends CountDownTimer {
		static {
			fixHelper.fixfunc(new int[]{112, 113});
		}

		/**
		 * Both values are milliseconds; for example, new MyCount(60000, 1000) ticks about every
		 * second and calls onFinish after a minute.
		 */
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public native void onFinish();

		@Override
		public native void onTick(long millisUntilFinished);
	}

	/**
	 * 判断当前输入的验证码是否正确
	 *
	 * @return boolean
	 */
	private native boolean checkValidity();

	/**
	 * @category 跳转到下一页面
	 */
	private native void goNextPage();

	/**
	 * Parameterized with Boolean, so this onSuccess(Boolean, ...) is the actual override, unlike
	 * the raw listeners.
	 */
	IHttpRequestListener<Boolean> getSmsCodeListener = new IHttpRequestListener<Boolean>() {
		static {
			fixHelper.fixfunc(new int[]{6393, 6394, 6395});
		}

		@Override
		public native void onSuccess(Boolean result, List<Boolean> resultList, String message);

		@Override
		public native void onFail(String errorCode, String message);
	};

	/**
	 * 发送重新验证码的网络请求
	 */
	private native void getSmsCodeHttp();

	/**
	 * Same shape as getSmsCodeListener but package-private too, so classes in this package can
	 * reach it.
	 */
	IHttpRequestListener<Boolean> checkSmsCodeListener = new IHttpRequestListener<Boolean>() {
		static {
			fixHelper.fixfunc(new int[]{6353, 6354, 6355});
		}

		@Override
		public native void onSuccess(Boolean result, List<Boolean> resultList, String message);

		@Override
		public native void onFail(String errorCode, String message);
	};

	/**
	 * 短信验证码比对
	 */
	private native void checkSmsCodeHttp();

	/**
	 * Private, unlike the two listeners above; nested classes cannot reach it through the
	 * accessors shown here.
	 */
	private IHttpRequestListener<Boolean> getVoiceCodeResultListener = new IHttpRequestListener<Boolean>() {
		static {
			fixHelper.fixfunc(new int[]{6373, 6374, 6375});
		}

		@Override
		public native void onSuccess(Boolean result, List<Boolean> resultList, String message);

		@Override
		public native void onFail(String errorCode, String message);
	};

	private native void getVoiceCode();

	@Override
	public native void onDestroy();

}
