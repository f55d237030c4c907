package com.wellebex.ui.chatwidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.enums.ChatPanelTypeEnum;
import com.wellebex.ui.chatwidget.listener.OnChatFunInflatListener;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;

import java.util.List;

/**
 * ClassName:ChatInputWidget<br>
 * Description:聊天界面的输入框控件，包含了输入框、更多功能的控件样式<br>
 */
public class ChatInputWidget extends LinearLayout {
	/**
	 * Set from outside through setOnOperationListener; the listener classes read it through
	 * access$1200.
	 */
	private OnChatOperationListener onChatListener;// 操作回调类接口
	private OnChatFunInflatListener onChatFunInflater;
	// 编辑输入区
	private ImageButton chatAudioOrKeyboardBtn;
	private EditText chatInputEdit;
	private TextView chatSendBtn;
	private ImageButton chatMoreBtn;

	// 功能选择区
	private View chatMoreLayout;
	// 功能展示区
	private View chatFunctionLayout;
	private ViewPager chatFuctionViewpager;
	private LinearLayout chatViewpagerIndicator;
	// 快捷短语展示区
	private ScrollView chatPhraseScrollView;// 短语数据显示父布局
	private List<String> phraseList;

	// 语音展示区
	private View chatAudioLayout;
	private TextView chatAudioHintText;
	private TextView chatAudioTimeText;
	private ImageView chatAudioImage;
	// 状态信息
	private boolean softKeyboardShow = false;
	private boolean moreLayoutShow = false;
	private boolean isLeftTime = false;
	// MoreLayout的高度
	private int audioLayoutHeight;
	private int defaultNumColumns = 4;
	private int defaultNumRows = 2;
	/**
	 * Computed once when the field initializers run: 4 columns × 2 rows = 8 items per page.
	 * setDefaultNumColumns and setDefaultNumRows assign later and leave this value as it was.
	 */
	private int MAX_ITEM_PER_PAGE = defaultNumColumns * defaultNumRows;// 每页显示的item数量
	private int funLayoutHeight;
	private int viewPagerNum;// 用于ViewPager的指示器展示
	private List<ImageView> pointViews;
	/**
	 * Starts as Function, so the function panel is the default until setChatPanelType changes it.
	 */
	private ChatPanelTypeEnum chatPanelType = ChatPanelTypeEnum.Function;
	private int audioYpositon;
	// 语音相关属性
	private String voiceHintTmp;
	/**
	 * Replaced through access$1802, which only assigns and returns the new timer; it does not stop
	 * the one it replaces.
	 */
	private MyCount mc;
	private boolean moveOutFlag;
	/**
	 * Read and written from the listener classes through access$1500 and access$1502.
	 */
	private long duration;// 录音时长
	private Context context;// 提供上下文内容

	// 注册本地方法的实现
	static {
		// Static initialization finishes before the first instance is built, so this runs before
		// any native method of an instance can be called.
		fixHelper.fixfunc(new int[]{8126, 8127, 8128, 8129, 8130, 8131, 8132, 8133, 8134, 8135, 8136, 8137, 8138, 8139,
				8140, 8141, 8142, 8143, 8144, 8145, 8146, 8147, 8148, 8149, 8150, 8151, 8152, 8153, 8154, 8155});
	}

	// 供各监听类按名称访问的方法
	static EditText access$000(ChatInputWidget widget) {
		// Each of these only reads a field, writes one or forwards a call. Those ending in 02
		// assign the field and return the same value, so the assignment can be used as an
		// expression.
		return widget.chatInputEdit;
	}

	static boolean access$100(ChatInputWidget widget) {
		return widget.softKeyboardShow;
	}

	static void access$1000(ChatInputWidget widget, boolean hasFocus) {
		widget.keyboardFocusChange(hasFocus);
	}

	static boolean access$1100(ChatInputWidget widget) {
		return widget.moreLayoutShow;
	}

	static OnChatOperationListener access$1200(ChatInputWidget widget) {
		return widget.onChatListener;
	}

	static List access$1300(ChatInputWidget widget) {
		return widget.pointViews;
	}

	static void access$1400(ChatInputWidget widget) {
		widget.getAudioPointY();
	}

	static long access$1500(ChatInputWidget widget) {
		return widget.duration;
	}

	/**
	 * Setter form: stores value in duration and hands it back unchanged.
	 */
	static long access$1502(ChatInputWidget widget, long value) {
		widget.duration = value;
		return value;
	}

	static boolean access$1600(ChatInputWidget widget) {
		return widget.moveOutFlag;
	}

	static boolean access$1602(ChatInputWidget widget, boolean value) {
		widget.moveOutFlag = value;
		return value;
	}

	static void access$1700(ChatInputWidget widget) {
		widget.resetChatAudioStatus();
	}

	static MyCount access$1800(ChatInputWidget widget) {
		return widget.mc;
	}

	static MyCount access$1802(ChatInputWidget widget, MyCount value) {
		widget.mc = value;
		return value;
	}

	static int access$1900(ChatInputWidget widget) {
		return widget.audioYpositon;
	}

	static void access$200(ChatInputWidget widget) {
		widget.clearInputFocused();
	}

	static TextView access$2000(ChatInputWidget widget) {
		return widget.chatAudioHintText;
	}

	static ImageView access$2100(ChatInputWidget widget) {
		return widget.chatAudioImage;
	}

	static boolean access$2200(ChatInputWidget widget) {
		return widget.isLeftTime;
	}

	static boolean access$2202(ChatInputWidget widget, boolean value) {
		widget.isLeftTime = value;
		return value;
	}

	static TextView access$2300(ChatInputWidget widget) {
		return widget.chatAudioTimeText;
	}

	static String access$2400(ChatInputWidget widget) {
		return widget.voiceHintTmp;
	}

	static String access$2402(ChatInputWidget widget, String value) {
		widget.voiceHintTmp = value;
		return value;
	}

	static void access$300(ChatInputWidget widget, ChatPanelTypeEnum panelType) {
		widget.setChatPanelType(panelType);
	}

	static View access$400(ChatInputWidget widget) {
		return widget.chatMoreLayout;
	}

	static void access$500(ChatInputWidget widget, View view, boolean show) {
		widget.setViewAnimator(view, show);
	}

	static ChatPanelTypeEnum access$600(ChatInputWidget widget) {
		return widget.chatPanelType;
	}

	static void access$700(ChatInputWidget widget) {
		widget.showKeyboard();
	}

	static ImageButton access$800(ChatInputWidget widget) {
		return widget.chatMoreBtn;
	}

	static TextView access$900(ChatInputWidget widget) {
		return widget.chatSendBtn;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public ChatInputWidget(Context context, AttributeSet attrs) {
		// Keeps its own reference to the context passed here, apart from the one the View holds.
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public ChatInputWidget(Context context) {
		// The one-argument form passes null attributes, so no XML attributes are applied.
		this(context, null);
	}

	/**
	 * 切换功能区展示的面板：功能界面、语音输入或快捷短语
	 */
	private void setChatPanelType(ChatPanelTypeEnum panelType) {
		// The type is stored first. A value that is none of the three, including null, is still
		// stored but changes no view.
		chatPanelType = panelType;
		// Exactly one of the audio, phrase and function panels is left visible. Function is the
		// only case that passes false to resetMoreLayoutHeight, and Audio is the only one that
		// sets the keyboard icon on the toggle button.
		if (chatPanelType == ChatPanelTypeEnum.Function) {
			chatAudioLayout.setVisibility(View.GONE);
			chatPhraseScrollView.setVisibility(View.GONE);
			chatFunctionLayout.setVisibility(View.VISIBLE);
			chatAudioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_audio);
			resetMoreLayoutHeight(false);
		} else if (chatPanelType == ChatPanelTypeEnum.Audio) {
			chatAudioLayout.setVisibility(View.VISIBLE);
			chatPhraseScrollView.setVisibility(View.GONE);
			chatFunctionLayout.setVisibility(View.GONE);
			chatAudioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_keyboard);
			resetMoreLayoutHeight(true);
		} else if (chatPanelType == ChatPanelTypeEnum.Phrase) {
			chatAudioLayout.setVisibility(View.GONE);
			chatPhraseScrollView.setVisibility(View.VISIBLE);
			chatFunctionLayout.setVisibility(View.GONE);
			chatAudioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_audio);
			resetMoreLayoutHeight(true);
		}
	}

	/**
	 * The framework calls this once the child views have been inflated from XML, before the widget
	 * is first laid out.
	 */
	@Override
	protected native void onFinishInflate();

	/**
	 * 初始化各控件的监听
	 */
	private native void initViewListener();

	/**
	 * setChatPanelType passes true for Audio and Phrase and false for Function.
	 */
	private native void resetMoreLayoutHeight(boolean keyboardInput);

	/**
	 * 键盘输入状态，则灰化发送按钮
	 */
	private native void keyboardFocusChange(boolean hasFocus);

	/**
	 * 隐藏软键盘
	 */
	private native void hideKeyboard();

	/**
	 * 显示软键盘
	 */
	private native void showKeyboard();

	/**
	 * 
	 * <Description> : 设置聊天操作回调类，外部使用<br>
	 * <ou>
	 * void
	 * 
	 * @param onChatListener
	 *            聊天操作回调接口<br>
	 *            </ou>
	 */
	public native void setOnOperationListener(//设置聊天的操作回调
															OnChatOperationListener onChatListener);

	/**
	 * 
	 * <Description> : 设置聊天功能项的实现回调类，外部使用<br>
	 * <ou>
	 * void
	 * 
	 * @param onChatFunInflatListener
	 *            聊天功能项的实现回调接口<br>
	 *            </ou>
	 */
	public native void setOnChatFunInflatListener(//设置聊天功能项的实现回调
															OnChatFunInflatListener onChatFunInflatListener);

	/**
	 * 
	 * <Description> : 获取聊天的操作回调类，外部使用<br>
	 * <ou>
	 * @return 聊天操作回调接口<br>
	 *            </ou>
	 */
	public native OnChatOperationListener getOnOperationListener();

	public native EditText getEditText();

	public native View getChatAudioOrKeyboardBtn();

	public native View getMoreBtn();

	/**
	 * 初始化相关视图
	 */
	private native void initView();

	/**
	 * 获取快捷短语
	 */
	public native void getPhraseRequest();

	/**
	 * 生成快捷短语列表的布局
	 */
	@SuppressLint("ResourceAsColor")
	private native void getPhraseDataListLaout();

	/**
	 * 重置，清空输入框内容，清空按钮开始状态
	 */
	private native void clearInputFocused();

	/**
	 * <Description> : 录音准备就绪<br>
	 * <ou>
	 * void
	 * </ou>
	 */
	public native void audioRecordReday(long downTime);

	/**
	 * <Description> : 把录音结束的状态重置<br>
	 * <ou>
	 * void
	 * </ou>
	 */
	private native void resetChatAudioStatus();

	// 设置编辑框的提示文字
	public native void setEditTextHint(String hint);

	// 设置快捷短语数据
	public native void setPhraseData(List<String> inputList);

	/**
	 * Assigns only this field; MAX_ITEM_PER_PAGE keeps the product computed when the widget was
	 * created.
	 */
	public void setDefaultNumColumns(int defaultNumColumns) {
		this.defaultNumColumns = defaultNumColumns;
	}

	public void setDefaultNumRows(int defaultNumRows) {
		this.defaultNumRows = defaultNumRows;
	}

	/**
	 * <Description> : 获取到功能数据列表，参考AioMoreFuntionType。<br>
	 * <ou>
	 * 没做区分，全部显示功能数据
	 * </ou>
	 */
	public native void setFunctionData(//参考setFunctionViewpager，该方法的传入的是具体的实现view的list
										Context context,
										List<ChatFunctionRes> funtionDataList);

	/**
	 * <Description> : 获取到功能数据列表，参考AioMoreFuntionType<br>
	 * <ou>
	 * void
	 * </ou>
	 */
	public native void setFunctionViewpager(Context context,
											List<View> functionViewList, int viewPagerNum);

	/**
	 * 设置控件的显示状态
	 */
	private native void initViewVisibility();

	public native void hideChatInputMore();

	private native void getAudioPointY();

	/**
	 * 以动画显示或隐藏控件
	 * 
	 * @param view
	 *            执行动画的控件
	 * @param show
	 *            是否显示
	 */
	private native void setViewAnimator(View view, boolean show);

	/**
	 * Overload that also takes a speed; only the two-argument form is reachable from the listener
	 * classes, through access$500.
	 */
	private native void setViewAnimator(View view, boolean show, int speed);

	private native void setViewpagerAdapter(List<View> tabViewsList);

	/**
	 * 判断当前对话输入控件是否处于使用中
	 */
	public native boolean isChatInputWidgetUsing();

	public native void setSendBackground(int position);

	/**
	 * 手动录音
	 */
	OnTouchListener onTouchAudioListener = new OnTouchListener() {
		static {
			// Runs when this listener class is first initialized, before onTouch can be called.
			fixHelper.fixfunc(new int[]{6804, 1});
		}

		@Override
		public native boolean onTouch(View v, MotionEvent event);
	};

	/**
	 * 自定义计数器，判断录音时长
	 */
	private class MyCount extends CountDownTimer {
		/**
		 * CountDownTimer keeps its total length private, so the length is stored again here.
		 */
		private long millisInFuture;

		static {
			fixHelper.fixfunc(new int[]{11668, 11669});
		}

		/**
		 * Example: MyCount(60000, 1000) calls onTick about once a second with the milliseconds
		 * left, then calls onFinish once after 60 seconds. cancel() stops both.
		 */
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.millisInFuture = millisInFuture;
		}

		@Override
		public native void onFinish();

		@Override
		public native void onTick(long millisUntilFinished);
	}
}
