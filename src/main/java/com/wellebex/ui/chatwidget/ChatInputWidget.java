/*
 * A chat input bar built on LinearLayout: onFinishInflate inflates its layout, wires listeners and
 * sets the starting state. It holds a text field, send and more buttons and one shared more panel
 * that shows function grid pages, a voice recorder or a phrase list. The listener classes change
 * its state only through the static access methods, and moreLayoutShow, softKeyboardShow and
 * chatPanelType are shared among them. Voice recording runs from the touch listener on the audio
 * image and a 60-second countdown timer, and the outcome goes to the OnChatOperationListener.
 */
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
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.ui.chatwidget.adapter.ChatFunctionAdapter;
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
	private OnChatOperationListener onChatListener;// 操作回调类接口
	private OnChatFunInflatListener onChatFunInflater;
	/**
	 * Given to the function page adapters: builds each item and passes it on to onChatFunInflater
	 * when one has been set, whenever that happens.
	 */
	private final OnChatFunInflatListener functionInflater = (parentView, view, chatFunctionRes) -> {
		if (onChatFunInflater != null) {
			onChatFunInflater.onChatFunInflated(parentView, view, chatFunctionRes);
		}
	};
	// 编辑输入区
	private ImageButton chatAudioOrKeyboardBtn;
	private EditText chatInputEdit;
	private TextView chatSendBtn;
	private ImageButton chatMoreBtn;
	private TextView chatPhraseBtn;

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
	/**
	 * Set by setViewAnimator as soon as a fade on chatMoreLayout starts, before it ends, so checks
	 * made right after a call already see the new state.
	 */
	private boolean moreLayoutShow = false;
	/**
	 * Set once the countdown enters its last 10 seconds; cleared by audioRecordReday and
	 * resetChatAudioStatus.
	 */
	private boolean isLeftTime = false;
	// MoreLayout的高度
	private int audioLayoutHeight;
	private int defaultNumColumns = 4;
	private int defaultNumRows = 2;
	/**
	 * Computed when the field initializers run: 4 columns × 2 rows = 8 items per page.
	 * setDefaultNumColumns and setDefaultNumRows compute it again from the new values.
	 */
	private int MAX_ITEM_PER_PAGE = defaultNumColumns * defaultNumRows;// 每页显示的item数量
	/**
	 * Both heights come from dimension resources in initView; resetMoreLayoutHeight picks one per
	 * panel type.
	 */
	private int funLayoutHeight;
	private int viewPagerNum;// 用于ViewPager的指示器展示
	private List<ImageView> pointViews;
	/**
	 * Starts as Function, so initViewVisibility opens with the function grid contents.
	 */
	private ChatPanelTypeEnum chatPanelType = ChatPanelTypeEnum.Function;
	/**
	 * Screen Y of the audio image's top edge, taken at each press; a move above it counts as
	 * moving out.
	 */
	private int audioYpositon;
	// 语音相关属性
	private String voiceHintTmp;
	/**
	 * Countdown for the current recording; null before the first press and after a recording ends
	 * by timeout.
	 */
	private MyCount mc;
	/**
	 * True while the finger is above audioYpositon; a release then reports 0 as a cancel.
	 */
	private boolean moveOutFlag;
	/**
	 * Milliseconds elapsed, updated on each tick and set to the full limit when the timer
	 * finishes.
	 */
	private long duration;// 录音时长
	private Context context;// 提供上下文内容

	// 注册本地方法的实现
	static {
		// Static initialization finishes before the first instance is built, so this runs before
		// any method of an instance can be called.
		fixHelper.fixfunc(new int[]{8126, 8127, 8128, 8129, 8130, 8131, 8132, 8133, 8134, 8135, 8136, 8137, 8138, 8139,
				8140, 8141, 8142, 8143, 8144, 8145, 8146, 8147, 8148, 8149, 8150, 8151, 8152, 8153, 8154, 8155});
	}

	// 供各监听类按名称访问的方法
	static EditText access$000(ChatInputWidget widget) {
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
	 * The setters ending in 02 store the value and return it, like an assignment expression.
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

	/**
	 * The listeners' fades of the more panel all pass through here, which keeps moreLayoutShow in
	 * step.
	 */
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
	 * The doctor's phrases as last loaded; a phrase not among them is new to the doctor.
	 */
	static List<String> access$2500(ChatInputWidget widget) {
		return widget.phraseList;
	}

	/**
	 * The phrases have come: the phrase panel lists them and opens in place of the keyboard.
	 */
	static void access$2600(ChatInputWidget widget, List<String> phrases) {
		widget.setPhraseData(phrases);
		widget.hideKeyboard();
		widget.setChatPanelType(ChatPanelTypeEnum.Phrase);
		// If the panel is already open, for example on the function grid, its contents switch in
		// place without a fade.
		if (!widget.moreLayoutShow) {
			widget.setViewAnimator(widget.chatMoreLayout, true);
		}
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public ChatInputWidget(Context context, AttributeSet attrs) {
		// Only stores the context; child view fields stay null until onFinishInflate runs
		// initView.
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public ChatInputWidget(Context context) {
		this(context, null);
	}

	/**
	 * 切换功能区展示的面板：功能界面、语音输入或快捷短语
	 */
	private void setChatPanelType(ChatPanelTypeEnum panelType) {
		// Each branch shows exactly one of the three content views, sets the toggle icon (keyboard
		// only for Audio, where the toggle leads back to typing) and resizes the panel; any other
		// value only records the type.
		chatPanelType = panelType;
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

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// initView must run first, since it finds the child views that the next two calls use.
		initView();
		initViewListener();
		initViewVisibility();
	}

	/**
	 * 初始化各控件的监听
	 */
	private void initViewListener() {
		chatAudioOrKeyboardBtn.setOnClickListener(new ChatInputWidget$1(this));
		chatInputEdit.addTextChangedListener(new ChatInputWidget$2(this));
		chatInputEdit.setOnFocusChangeListener(new ChatInputWidget$3(this));
		chatMoreBtn.setOnClickListener(new ChatInputWidget$4(this));
		chatSendBtn.setOnClickListener(new ChatInputWidget$5(this));
		chatFuctionViewpager.addOnPageChangeListener(new ChatInputWidget$6(this));
		// A touch listener rather than a click so press, move and release are handled separately.
		chatAudioImage.setOnTouchListener(onTouchAudioListener);
		chatPhraseScrollView.setOnClickListener(new ChatInputWidget$11(this));
		chatPhraseBtn.setOnClickListener(new ChatInputWidget$12(this));
	}

	private void resetMoreLayoutHeight(boolean keyboardInput) {
		android.view.ViewGroup.LayoutParams params = chatMoreLayout.getLayoutParams();
		// true selects audioLayoutHeight, as passed for the Audio and Phrase panels; false selects
		// funLayoutHeight for Function.
		params.height = keyboardInput ? audioLayoutHeight : funLayoutHeight;
		chatMoreLayout.setLayoutParams(params);
	}

	/**
	 * 键盘输入状态，则灰化发送按钮
	 */
	private void keyboardFocusChange(boolean hasFocus) {
		// Losing focus changes no panel or keyboard flag; only the send button state is refreshed
		// below.
		if (hasFocus) {
			// Gaining focus means typing, so an open more panel fades out and the toggle shows the
			// audio icon again.
			if (moreLayoutShow) {
				setViewAnimator(chatMoreLayout, false);
			}
			chatAudioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_audio);
			softKeyboardShow = true;
		}
		// Same trimmed test as the text watcher: "  " gives 0 and disables send.
		setSendBackground(chatInputEdit.getText().toString().trim().length() == 0 ? 0 : 1);
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() {
		android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// The field's window token is used, so this only has an effect once the view is
			// attached to a window.
			imm.hideSoftInputFromWindow(chatInputEdit.getWindowToken(), 0);
		}
		// Cleared even when the input method service is unavailable.
		softKeyboardShow = false;
	}

	/**
	 * 显示软键盘
	 */
	private void showKeyboard() {
		// Focusing first fires the focus listener, which fades out an open more panel, and gives
		// the input method a focused field to attach to.
		chatInputEdit.requestFocus();
		android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(chatInputEdit, 0);
		}
		softKeyboardShow = true;
	}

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
	public void setOnOperationListener(//设置聊天的操作回调
															OnChatOperationListener onChatListener) {
		this.onChatListener = onChatListener;
	}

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
	public void setOnChatFunInflatListener(//设置聊天功能项的实现回调
															OnChatFunInflatListener onChatFunInflatListener) {
		this.onChatFunInflater = onChatFunInflatListener;
	}

	/**
	 * 
	 * <Description> : 获取聊天的操作回调类，外部使用<br>
	 * <ou>
	 * @return 聊天操作回调接口<br>
	 *            </ou>
	 */
	public OnChatOperationListener getOnOperationListener() {
		return onChatListener;
	}

	public EditText getEditText() {
		return chatInputEdit;
	}

	public View getChatAudioOrKeyboardBtn() {
		return chatAudioOrKeyboardBtn;
	}

	public View getMoreBtn() {
		return chatMoreBtn;
	}

	/**
	 * 初始化相关视图
	 */
	private void initView() {
		setOrientation(VERTICAL);
		// With attachToRoot true the inflated children become children of this widget, so the
		// lookups below search that subtree.
		android.view.LayoutInflater.from(context).inflate(R.layout.wellebex_chat_input_widget, this, true);
		chatAudioOrKeyboardBtn = (ImageButton) findViewById(R.id.chatAudioOrKeyboardBtn);
		chatInputEdit = (EditText) findViewById(R.id.chatInputEdit);
		chatSendBtn = (TextView) findViewById(R.id.chatSendBtn);
		chatMoreBtn = (ImageButton) findViewById(R.id.chatMoreBtn);
		chatPhraseBtn = (TextView) findViewById(R.id.chatPhraseBtn);
		chatMoreLayout = findViewById(R.id.chatMoreLayout);
		chatFunctionLayout = findViewById(R.id.chatFunctionLayout);
		chatFuctionViewpager = (ViewPager) findViewById(R.id.chatFuctionViewpager);
		chatViewpagerIndicator = (LinearLayout) findViewById(R.id.chatViewpagerIndicator);
		chatPhraseScrollView = (ScrollView) findViewById(R.id.chatPhraseScrollView);
		chatAudioLayout = findViewById(R.id.chatAudioLayout);
		chatAudioHintText = (TextView) findViewById(R.id.chatAudioHintText);
		chatAudioTimeText = (TextView) findViewById(R.id.chatAudioTimeText);
		chatAudioImage = (ImageView) findViewById(R.id.chatAudioImage);
		// Created empty here so setFunctionViewpager and the page listener can use it before any
		// function data arrives.
		pointViews = new java.util.ArrayList<ImageView>();
		audioLayoutHeight = getResources().getDimensionPixelSize(R.dimen.wellebex_chat_audio_layout_height);
		funLayoutHeight = getResources().getDimensionPixelSize(R.dimen.wellebex_chat_function_layout_height);
	}

	/**
	 * 获取快捷短语
	 */
	public void getPhraseRequest() {
		// Asks for page 1 with COMMONS_PAGE_SIZE entries and passes a callback bound to this
		// widget.
		ConsultationRequestManager.getCommonPhraseList(context, 1, OnlinetreatChatContants.COMMONS_PAGE_SIZE, new ChatInputWidget$13(this));
	}

	/**
	 * 生成快捷短语列表的布局
	 */
	@SuppressLint("ResourceAsColor")
	private void getPhraseDataListLaout() {
		// The scroll view's first child must be a LinearLayout; it is emptied first so each call
		// rebuilds the rows instead of appending.
		LinearLayout phraseLayout = (LinearLayout) chatPhraseScrollView.getChildAt(0);
		phraseLayout.removeAllViews();
		// With no phrases loaded the list stays empty, even when text has been typed.
		if (phraseList == null) {
			return;
		}
		int padding = getResources().getDimensionPixelSize(R.dimen.wellebex_chat_phrase_padding);
		// A copy, so inserting the typed text leaves phraseList unchanged.
		List<String> rows = new java.util.ArrayList<String>(phraseList);
		// the text being typed comes first when it is not yet one of the doctor's phrases
		String typed = chatInputEdit.getText().toString().trim();
		// Example: phrases ["Hello", "Thanks"] and typed " Hi " give rows ["Hi", "Hello",
		// "Thanks"]; typed "Hello" adds no duplicate row.
		if (typed.length() > 0 && !phraseList.contains(typed)) {
			rows.add(0, typed);
		}
		for (String phrase : rows) {
			TextView phraseView = new TextView(context);
			phraseView.setText(phrase);
			phraseView.setTextColor(getResources().getColor(R.color.text_dark_color));
			phraseView.setPadding(padding, padding, padding, padding);
			// Each row gets its own listener holding that row's text.
			phraseView.setOnClickListener(new ChatInputWidget$10(this, phrase));
			phraseLayout.addView(phraseView);
		}
	}

	/**
	 * 重置，清空输入框内容，清空按钮开始状态
	 */
	private void clearInputFocused() {
		// Setting empty text also fires the text watcher, which swaps the buttons back; the next
		// line disables send directly.
		chatInputEdit.setText("");
		setSendBackground(0);
	}

	/**
	 * <Description> : 录音准备就绪<br>
	 * <ou>
	 * void
	 * </ou>
	 */
	public void audioRecordReday(long downTime) {
		// Runs on each press of the recorder: resets the per-recording state, cancels any earlier
		// timer, starts a new countdown and then asks the listener to start audio.
		duration = 0;
		moveOutFlag = false;
		isLeftTime = false;
		voiceHintTmp = null;
		chatAudioHintText.setText(R.string.wellebex_chat_audio_release_to_send);
		chatAudioTimeText.setText("0\"");
		if (mc != null) {
			mc.cancel();
		}
		// 60 * 1000 ms is a 60-second limit with 1000 ms ticks; onFinish ends the recording by
		// itself at the limit.
		mc = new MyCount(60 * 1000, 1000);
		mc.start();
		if (onChatListener != null) {
			onChatListener.onChatRequestAudio();
		}
	}

	/**
	 * <Description> : 把录音结束的状态重置<br>
	 * <ou>
	 * void
	 * </ou>
	 */
	private void resetChatAudioStatus() {
		// Only cancels the timer; mc and duration are left in place.
		if (mc != null) {
			mc.cancel();
		}
		moveOutFlag = false;
		isLeftTime = false;
		voiceHintTmp = null;
		chatAudioHintText.setText(R.string.wellebex_chat_audio_press_to_talk);
		chatAudioTimeText.setText("");
	}

	// 设置编辑框的提示文字
	public void setEditTextHint(String hint) {
		chatInputEdit.setHint(hint);
	}

	// 设置快捷短语数据
	public void setPhraseData(List<String> inputList) {
		// Rebuilds the rows at once; passing null empties the panel.
		this.phraseList = inputList;
		getPhraseDataListLaout();
	}

	/**
	 * Assigns this field and computes MAX_ITEM_PER_PAGE again from the columns and rows.
	 */
	public void setDefaultNumColumns(int defaultNumColumns) {
		this.defaultNumColumns = defaultNumColumns;
		MAX_ITEM_PER_PAGE = this.defaultNumColumns * defaultNumRows;
	}

	public void setDefaultNumRows(int defaultNumRows) {
		this.defaultNumRows = defaultNumRows;
		// Same recomputation as setDefaultNumColumns; 4 columns and 3 rows give 12. Only
		// setFunctionData calls made afterwards use the new page size.
		MAX_ITEM_PER_PAGE = defaultNumColumns * this.defaultNumRows;
	}

	/**
	 * <Description> : 获取到功能数据列表，参考AioMoreFuntionType。<br>
	 * <ou>
	 * 没做区分，全部显示功能数据
	 * </ou>
	 */
	public void setFunctionData(//参考setFunctionViewpager，该方法的传入的是具体的实现view的list
										Context context,
										List<ChatFunctionRes> funtionDataList) {
		List<View> functionViewList = new java.util.ArrayList<View>();
		// A null list counts as empty: pageNum is 0, no pages are built and the pager gets an
		// empty adapter.
		int size = funtionDataList == null ? 0 : funtionDataList.size();
		// Ceiling division: 10 items at 8 per page give (10 + 7) / 8 = 2 pages, and exactly 8 give
		// 1.
		int pageNum = (size + MAX_ITEM_PER_PAGE - 1) / MAX_ITEM_PER_PAGE;
		for (int page = 0; page < pageNum; page++) {
			// subList is a view of the caller's list; in the 10-item example page 0 covers indices
			// 0 to 7 and page 1 covers 8 to 9.
			List<ChatFunctionRes> pageList = funtionDataList.subList(page * MAX_ITEM_PER_PAGE,
					Math.min(size, (page + 1) * MAX_ITEM_PER_PAGE));
			android.widget.GridView gridView = new android.widget.GridView(context);
			// Only the column count is set; rows follow from how many items the slice holds.
			gridView.setNumColumns(defaultNumColumns);
			gridView.setSelector(android.R.color.transparent);
			gridView.setGravity(android.view.Gravity.CENTER);
			ChatFunctionAdapter functionAdapter = new ChatFunctionAdapter(context, pageList, functionInflater);
			gridView.setAdapter(functionAdapter);
			gridView.setOnItemClickListener(new ChatInputWidget$7(this, funtionDataList, page, functionAdapter));
			functionViewList.add(gridView);
		}
		setFunctionViewpager(context, functionViewList, pageNum);
	}

	/**
	 * <Description> : 获取到功能数据列表，参考AioMoreFuntionType<br>
	 * <ou>
	 * void
	 * </ou>
	 */
	public void setFunctionViewpager(Context context,
											List<View> functionViewList, int viewPagerNum) {
		this.viewPagerNum = viewPagerNum;
		// Dots and pointViews are rebuilt from scratch on each call, so no dots from earlier data
		// remain.
		chatViewpagerIndicator.removeAllViews();
		pointViews.clear();
		// 只有一页时不显示指示器
		if (viewPagerNum > 1) {
			int margin = getResources().getDimensionPixelSize(R.dimen.wellebex_chat_point_margin);
			for (int i = 0; i < viewPagerNum; i++) {
				ImageView point = new ImageView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				params.leftMargin = margin;
				params.rightMargin = margin;
				// Dot 0 starts selected; later changes come from the page-change listener.
				point.setImageResource(i == 0 ? R.drawable.wellebex_chat_point_selected : R.drawable.wellebex_chat_point_normal);
				chatViewpagerIndicator.addView(point, params);
				pointViews.add(point);
			}
		}
		setViewpagerAdapter(functionViewList);
	}

	/**
	 * 设置控件的显示状态
	 */
	private void initViewVisibility() {
		// The flag is set directly, not through setViewAnimator, so the panel starts hidden
		// without a fade.
		chatMoreLayout.setVisibility(View.GONE);
		moreLayoutShow = false;
		chatSendBtn.setVisibility(View.GONE);
		chatMoreBtn.setVisibility(View.VISIBLE);
		// Puts the recorder hint and time text in their idle state; mc is still null here, so no
		// timer is cancelled.
		resetChatAudioStatus();
		// Applies the starting type so content views, toggle icon and panel height agree from the
		// start.
		setChatPanelType(chatPanelType);
	}

	/**
	 * Closes both the more panel and the keyboard; afterwards isChatInputWidgetUsing returns
	 * false.
	 */
	public void hideChatInputMore() {
		if (moreLayoutShow) {
			setViewAnimator(chatMoreLayout, false);
		}
		hideKeyboard();
	}

	private void getAudioPointY() {
		int[] location = new int[2];
		chatAudioImage.getLocationOnScreen(location);
		// location[1] is the image's top edge on screen, in the same coordinates as
		// MotionEvent.getRawY.
		audioYpositon = location[1];
	}

	/**
	 * 以动画显示或隐藏控件
	 * 
	 * @param view
	 *            执行动画的控件
	 * @param show
	 *            是否显示
	 */
	private void setViewAnimator(View view, boolean show) {
		// The default fade lasts 200 ms.
		setViewAnimator(view, show, 200);
	}

	private void setViewAnimator(View view, boolean show, int speed) {
		// Only chatMoreLayout updates moreLayoutShow, and it does so before the animation runs, so
		// callers see the target state immediately.
		if (view == chatMoreLayout) {
			moreLayoutShow = show;
		}
		com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator
				.ofFloat(view, "alpha", show ? 0f : 1f, show ? 1f : 0f);
		animator.setDuration(speed);
		animator.addListener(new ChatInputWidget$9(this, show, view));
		animator.start();
	}

	private void setViewpagerAdapter(List<View> tabViewsList) {
		// A new adapter each time, so every page is replaced.
		chatFuctionViewpager.setAdapter(new ChatInputWidget$8(this, tabViewsList));
	}

	/**
	 * 判断当前对话输入控件是否处于使用中
	 */
	public boolean isChatInputWidgetUsing() {
		// Both flags are this widget's own bookkeeping, not a query of the actual keyboard.
		return moreLayoutShow || softKeyboardShow;
	}

	/**
	 * 0：输入框为空，发送按钮灰化；其他：可发送
	 */
	public void setSendBackground(int position) {
		// Any nonzero value enables; 1 from the text watcher gives the enabled drawable.
		chatSendBtn.setEnabled(position != 0);
		chatSendBtn.setBackgroundResource(position == 0 ? R.drawable.wellebex_chat_send_disable
				: R.drawable.wellebex_chat_send_enable);
	}

	/**
	 * 手动录音
	 */
	OnTouchListener onTouchAudioListener = new OnTouchListener() {
		static {
			fixHelper.fixfunc(new int[]{6804, 1});
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Each handled action returns true so the rest of the gesture keeps arriving; other
			// actions return false.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Records the image's top before starting, since later moves are compared
					// against it.
					getAudioPointY();
					audioRecordReday(event.getDownTime());
					return true;
				case MotionEvent.ACTION_MOVE:
					// 手指移出录音按钮上方，松开即取消发送
					boolean out = event.getRawY() < audioYpositon;
					// Only crossing the line changes the hint: going out saves the current hint
					// and shows the cancel hint, and coming back restores the saved one.
					if (out != moveOutFlag) {
						moveOutFlag = out;
						if (out) {
							voiceHintTmp = chatAudioHintText.getText().toString();
							chatAudioHintText.setText(R.string.wellebex_chat_audio_release_to_cancel);
						} else if (voiceHintTmp != null) {
							chatAudioHintText.setText(voiceHintTmp);
						}
					}
					return true;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// mc is null before any press and after a timeout, which has already reported,
					// so the release reports nothing then.
					if (mc == null) {
						return true;
					}
					// Released above the image or cancelled by the system counts as a cancel, and
					// the listener gets 0 instead of the elapsed time.
					boolean cancel = moveOutFlag || event.getAction() == MotionEvent.ACTION_CANCEL;
					// Read before the reset; this is the value handed to the listener.
					long recordTime = duration;
					resetChatAudioStatus();
					if (onChatListener != null) {
						onChatListener.onChatAudioEnd(cancel ? 0 : recordTime);
					}
					return true;
			}
			return false;
		}
	};

	/**
	 * 自定义计数器，判断录音时长
	 */
	private class MyCount extends CountDownTimer {
		/**
		 * Kept because CountDownTimer only reports time remaining, and elapsed time is derived
		 * from it.
		 */
		private long millisInFuture;

		static {
			fixHelper.fixfunc(new int[]{11668, 11669});
		}

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.millisInFuture = millisInFuture;
		}

		@Override
		public void onFinish() {
			// 到达最长录音时间，自动结束并发送
			boolean cancel = moveOutFlag;
			// At the limit duration is the full 60000 ms rather than the last tick's value.
			duration = millisInFuture;
			resetChatAudioStatus();
			// Nulling mc makes a later release report nothing, so the recording ends only once.
			mc = null;
			if (onChatListener != null) {
				onChatListener.onChatAudioEnd(cancel ? 0 : duration);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Elapsed is total minus remaining: 60000 − 45000 = 15000 ms.
			duration = millisInFuture - millisUntilFinished;
			// Rounds remaining time to the nearest second: 9600 ms gives (9600 + 500) / 1000 = 10,
			// so the last 10 seconds show a countdown.
			long left = (millisUntilFinished + 500) / 1000;
			if (left <= 10) {
				isLeftTime = true;
				chatAudioTimeText.setText(getResources().getString(R.string.wellebex_chat_audio_time_left, left));
			} else {
				// Elapsed seconds rounded the same way: 15400 ms shows 15".
				chatAudioTimeText.setText((duration + 500) / 1000 + "\"");
			}
		}
	}
}
