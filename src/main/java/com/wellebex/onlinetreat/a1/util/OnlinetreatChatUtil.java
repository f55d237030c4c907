/*
 * Static helpers for the online consultation chat screen, with no shared fields. Some turn
 * identity or consultation-type strings into MessageIdentityEnum values, and one converts an IM
 * message entity into a ChatMsgRes record of JSON strings. Others build views at runtime: a bubble
 * menu sized by measuring its items before layout, badges on the input widget, and the size and
 * position of a video layout. The badge helpers share state through view tags and
 * SharedPreferences keys. checkNewFlagMenu attaches badges and a count that handleNewFlagMenu
 * later reads from those tags, so the check must run before clicks are handled.
 */
package com.wellebex.onlinetreat.a1.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.util.SharedPreferencesUtil;
import com.wellebex.base.util.ToastUtil;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.MessageEnums.MessageIdentityEnum;
import com.wellebex.bridge.enums.MessageEnums.MessageSourceType;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.bridge.utils.OnlineChatImageUtil;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.util.Handler_String;
import com.wellebex.core.util.Handler_System;
import com.wellebex.core.util.Handler_Time;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.multimedia.a1.animation.MultimediaAnimation;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TextMessageEntity;
import com.wellebex.multimedia.a1.errcode.MultimediaVideoErrorCode;
import com.wellebex.multimedia.a1.listener.MultimediaAnimationListener;
import com.wellebex.netbus.a1.response.consult.ChatMsgRes;
import com.wellebex.onlinetreat.a1.listener.ChatMessageMenuClickLinstener;
import com.wellebex.ui.bubbleview.BubblePopupWindow;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.OnChatFunInflatListener;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.List;

/**
 * 聊天工具类
 */
public class OnlinetreatChatUtil {
	
	/**
	 * 根据消息分类名称获取消息分类
	 * @param classTypeName
	 * @return
	 */
	public static MessageEnums.MessageIdentityEnum getClassTypeForClassTypeName(String classTypeName){
		// The name is tested against each identity string in turn and the first match wins. A name
		// that matches none of them returns null, so callers must handle a null result.
		MessageEnums.MessageIdentityEnum classType = null;
		if(MessageIdentityEnum.MESSAGE_IDENTITY_GREAT.getIdentity().equals(classTypeName)){//大医专家
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_GREAT;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity().equals(classTypeName)) {//分诊
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity().equals(classTypeName)) {//通知
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_OLT.getIdentity().equals(classTypeName)) {
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_OLT;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity().equals(classTypeName)) {
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_SYS;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity().equals(classTypeName)) {
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_CHA;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity().equals(classTypeName)) {
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_MYP;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity().equals(classTypeName)) {
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(classTypeName)) {
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_CONS.getIdentity().equals(classTypeName)) {
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_CONS;
		} else if (MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity().equals(classTypeName)) {
			classType = MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC;
		}
		return classType;
	} 
	
	/**
	 * 根据问诊类型获取消息分类
	 * @param consType
	 * @return
	 */
	public static MessageEnums.MessageIdentityEnum getClassTypeForConsType(String consType){
		// Text, personalized-service and revisit consultations all map to the notify identity. Any
		// other code, including one with no branch here, returns null.
		MessageEnums.MessageIdentityEnum classType = null;
		if(UserEnums.ConsType.GREAT_PAT.getCodeName().equals(consType)){//大医专家
			classType = MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT;
		} else if (UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(consType)) {//分诊
			classType = MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE;
		} else if (UserEnums.ConsType.Text.getCodeName().equals(consType)||
				UserEnums.ConsType.PERSONALIZED_SERVICE.getCodeName().equals(consType)||
				UserEnums.ConsType.REVISIT.getCodeName().equals(consType)) {//通知
			classType = MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY;
		} else if (UserEnums.ConsType.Olt.getCodeName().equals(consType)) {
			classType = MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT;
		}
		
		return classType;
	} 
	
	/**
	 * 显示菜单气泡
	 * @param context
	 * @param parentView
	 * @param menuList
	 * @param linstener
	 */
	public static void showPopupWindow(Context context, View parentView, List<String> menuList, final ChatMessageMenuClickLinstener linstener) {
		BubblePopupWindow bubblePopupWindow = new BubblePopupWindow(context);
		bubblePopupWindow.setOutsideTouchable(true);
		bubblePopupWindow.setFocusable(false);
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		// The layout has not been laid out yet, so its width is built up by hand from each item's
		// measured width plus each divider's width. This total drives both the popup's offset and
		// where it points.
		int linearLayoutWidth = 0;
		// i counts items so that a divider goes between items but not after the last one.
		int i = 0;
		for (final String menu : menuList) {
			TextView menuTextView = newAMenuView(context, menu);
			linearLayout.addView(menuTextView);
			menuTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (linstener != null) {
						// indexOf returns the first equal string, so if two menu labels are the
						// same, both report the index of the first.
						linstener.onClick(menuList.indexOf(menu));
					}
				}
			});
			// UNSPECIFIED specs let the TextView report its natural width, including the padding
			// set in newAMenuView.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			menuTextView.measure(w, h);
			linearLayoutWidth += menuTextView.getMeasuredWidth();
			if (i != menuList.size() - 1) {
				LinearLayout linearLayout2 = new LinearLayout(context);
				linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
				int width = context.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_normal_divide);
				int height = context.getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_large_spacing);
				linearLayout2.setLayoutParams(new LayoutParams(width, height));
				linearLayout2.setBackgroundColor(Color.WHITE);
				linearLayout.addView(linearLayout2);
				linearLayoutWidth += width;
			}
			i++;
		}
		LayoutParams layoutParams1 = new LayoutParams(linearLayoutWidth, LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(layoutParams1);
		// This starts by centring the menu over the parent. For example, a parent 300 wide with a
		// menu 200 wide gives offset 50 and position 150.
		int offset = (parentView.getWidth() - linearLayoutWidth) / 2;
		int position = parentView.getWidth() / 2;
		int[] location = new int[2];
		parentView.getLocationOnScreen(location);
		// The parent's right edge on screen is left of the menu's full width, so a centred menu
		// would run off the left edge. The offset becomes 0 and position stays at half the
		// parent's width.
		if (location[0] + parentView.getWidth() < linearLayoutWidth) {
			offset = 0;
		} else if (parentView.getWidth() < linearLayoutWidth - 2 * offset) {
			offset = 2 * offset;
			position = (linearLayoutWidth) * 4 / 5;
		} else {
			// For a menu no wider than the parent, position is the menu's midpoint. For example,
			// parent 300 and menu 200 give 300 < 100, which is false, so position is 100 and the
			// offset stays 50.
			position = linearLayoutWidth / 2;
		}
		bubblePopupWindow.setBubbleView(linearLayout, position, R.layout.wellebex_bubble_popup_view);
		bubblePopupWindow.show(parentView, Gravity.TOP, offset);
	}

	/**
	 * 动态加载菜单文字
	 * @param context
	 * @param menu
	 * @return
	 */
	public static TextView newAMenuView(Context context, String menu) {
		TextView menuTextView = new TextView(context);
		menuTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		menuTextView.setText(menu);
		menuTextView.setTextColor(Color.WHITE);
		menuTextView.setGravity(Gravity.CENTER);
		// The padding is given in raw pixels rather than dp, so the item size changes with screen
		// density.
		menuTextView.setPadding(30, 45, 30, 45);
		return menuTextView;
	}
	
	/**
	 * 复制文本
	 * @param context
	 * @param textMessage
	 */
	public static void copyText(Context context, String textMessage){
		// Below Honeycomb (API 11), only the android.text clipboard class exists. From Honeycomb
		// on, the android.content class is used. Both store the text with setText.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
			ClipboardManager copy = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			copy.setText(textMessage);
		}else{  
			android.content.ClipboardManager copy = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			// 复制
			copy.setText(textMessage);
		} 
	}

	/**
	 * 检查更多菜单上是否需要展示新标识
	 * @param context
	 * @param chatInputWidget
	 * @param functionReses 
	 */
	public static void checkNewFlagMenu(Context context,ChatInputWidget chatInputWidget,List<ChatFunctionRes> functionReses) {

		// An early return here also skips installing the inflate listener below, so item badges
		// are never shown either.
		if (context == null || chatInputWidget == null || Handler_Verify.isListTNull(functionReses)) {
			return;
		}
		int count =0;
		for (ChatFunctionRes functionRes : functionReses) {
			// The key is the versioned class name plus the function name. handleNewFlagMenu writes
			// the same key, so a recorded click stops that function from being counted. For
			// example, three new functions with one already clicked give a count of 2.
			String flag = BridgeUtil.getClassNameWithVersion(context) + functionRes.getFunName();
			boolean isClick = SharedPreferencesUtil.getXmlBooleanData(flag);
			if (functionRes.isNewFlag() && !isClick) {
				count++;
			}
		}
		
		// With a count of 0 no badge is created on the more button, so any badge found there
		// always carries a positive count.
		if (count>0) {
			//加载新标识
			createMoreBadgeView(context, chatInputWidget.getMoreBtn(), count);
		}
		// 展开更多时检查子对象是否显示新标识
		chatInputWidget.setOnChatFunInflatListener(new OnChatFunInflatListener() {
			@Override
			public void onChatFunInflated(ViewGroup parentView, View view, ChatFunctionRes chatFunctionRes) {
				if (chatFunctionRes.isNewFlag()) {
					String flag = BridgeUtil.getClassNameWithVersion(parentView.getContext()) + chatFunctionRes.getFunName();
					boolean isClick = SharedPreferencesUtil.getXmlBooleanData(flag);
					if (!isClick) {
						// The badge is drawn on the item view, but the BadgeView is stored as the
						// tag of parentView. handleNewFlagMenu therefore expects that parent as
						// its clickView.
						createMenuBadgeView(parentView.getContext(), parentView, view);
					}
				}
			}
		});
	
	}

	

	/**
	 * 显示更多菜单点击子菜单时新标识的相关操作
	 * @param context
	 * @param chatInputWidget
	 * @param clickView
	 * @param chatFunctionRes
	 */
	public static void handleNewFlagMenu(Context context,ChatInputWidget chatInputWidget,View clickView,ChatFunctionRes chatFunctionRes){
		if (context == null || chatInputWidget == null || clickView == null|| chatFunctionRes == null) {
			return;
		}
		
		// 子菜单收更多菜单新标识(用于更多菜单上必须有标识)
		Object clickViewTag = clickView.getTag();
		// This acts only when the clicked view's tag is a BadgeView, meaning a badge made by
		// checkNewFlagMenu's listener. Items with no badge are ignored.
		if (clickViewTag != null && clickViewTag instanceof BadgeView) {
			BadgeView badgeView = (BadgeView) clickViewTag;
			//2）、隐藏标识
			badgeView.hide();
			//3）、记录已经点击
			String flag = BridgeUtil.getClassNameWithVersion(context) + chatFunctionRes.getFunName();
			// Saving the click under the same key used when counting stops this item from being
			// badged or counted again later.
			SharedPreferencesUtil.setData(flag, true);
			//4)未点击个数-1
			Object moreBtnTag = chatInputWidget.getMoreBtn().getTag();
			// The more button's tag holds its BadgeView, and that badge's own tag holds the
			// unclicked count.
			if (moreBtnTag != null && moreBtnTag instanceof BadgeView) {
				BadgeView moreBadgeView = (BadgeView) moreBtnTag;
				Object moreBadgeViewTag = moreBadgeView.getTag();
				if (moreBadgeViewTag != null && moreBadgeViewTag instanceof Integer) {	
					int badgeViewNum = (Integer)moreBadgeViewTag;
					// For example, a count of 2 drops to 1 and the badge stays visible. The next
					// badged click drops it to 0 and the badge is hidden.
					badgeViewNum--;
					moreBadgeView.setTag(badgeViewNum);
					if (badgeViewNum<=0) {
						moreBadgeView.hide();
					}
				}
			}
		}
		
	}
	
	/**
	 * 子菜单加载新标识
	 * @param context
	 * @param lableView
	 * @param labledView
	 */
	private static void createMenuBadgeView(Context context,ViewGroup lableView,View labledView) {
		createBadgeView(context, lableView, labledView, 0);
	}
	
	/**
	 * 更多菜单加载新标识
	 * @param context
	 * @param labledView
	 * @param bageViewNum
	 */
	private static void createMoreBadgeView(Context context,View labledView,int bageViewNum) {
		createBadgeView(context, null, labledView, bageViewNum);
	}
	/**
	 * 加载新标识
	 * @param context
	 * @param parentView
	 * @param lableView
	 * @param bageViewNum
	 */
	private static void createBadgeView(Context context,ViewGroup parentView,View lableView,int bageViewNum) {
		
		// The badge is built against lableView, which is the view it decorates.
		BadgeView badgeView = new BadgeView(context, lableView);
		badgeView.setBackgroundResource(R.drawable.wellebex_shape_badge_oval_small);
		badgeView.setGravity(Gravity.CENTER);
		// 配置TextView属性
		badgeView.setTextSize(7.0f);
		// 距离右边和下面的距离。如果Background不是圆，而是一个矩形的话
		badgeView.setBadgeMargin(0, 0);
		badgeView.show();
		// Only the more button's badge gets a count tag. Item badges pass 0, so they carry no
		// Integer tag.
		if (bageViewNum>0) {
			badgeView.setTag(bageViewNum);
		}
		// An item badge is stored on the parent container. The more button's badge, which has no
		// parent passed, is stored on the button itself.
		if (parentView!=null) {
			parentView.setTag(badgeView);
		}else{
			lableView.setTag(badgeView);
		}
	
	}
	/**
	 * 设置全屏视频动画
	 * @param onlineBaseActivity
	 * @param isSmall
	 * @param llLayout
	 */
	public static void setVideoLayoutSize(WellebexBaseActivity onlineBaseActivity, boolean isSmall,LinearLayout llLayout) {
		// The display metrics give the full-screen pixel size used when enlarging.
		DisplayMetrics dm = new DisplayMetrics();
		onlineBaseActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// This cast requires llLayout to sit inside a FrameLayout, or a ClassCastException is
		// thrown.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llLayout.getLayoutParams();
		// Shrinking only plays the animation and leaves the layout params as they are.
		if (isSmall) {
			// 缩小
			MultimediaAnimation mBigScreen = new MultimediaAnimation(onlineBaseActivity, R.anim.wellebex_anim_video_shrink, new MultimediaAnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
				}
			});
			mBigScreen.startAnimation(llLayout);
		} else {
			// 放大，全屏
			MultimediaAnimation mBigScreen = new MultimediaAnimation(onlineBaseActivity, R.anim.wellebex_anim_video_magnify, null);
			mBigScreen.startAnimation(llLayout);
			float width = dm.widthPixels;
			float height = dm.heightPixels;
			// Clearing the margins and setting the size to the display's pixels makes the layout
			// fill the screen.
			params.setMargins(0, 0, 0, 0);
			params.width = (int) width;
			params.height = (int) height;
			llLayout.setLayoutParams(params);
		}
	}
	/**
	 * 视频布局上下移动
	 * @param llLayout
	 * @param isUpTranslation
	 * @param chatVideoLayoutDefalutHeight
	 */
	public static void setVideoLayoutPosition(LinearLayout llLayout,boolean isUpTranslation,int chatVideoLayoutDefalutHeight) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llLayout.getLayoutParams();
	
		// The current top margin moves by the default height. For example, a top margin of 100
		// with height 300 becomes -200 when moving up, or 400 when moving down. Nothing limits
		// repeated moves.
		int topMargin = params.topMargin;
		if (isUpTranslation) {
			// 向上移动
			topMargin-=chatVideoLayoutDefalutHeight;
			// Both directions reset the left and bottom margins to 0 and the right margin to 5dp.
			params.setMargins(0, topMargin, Handler_System.dip2px(5), 0);
		} else {
			// 向下移动
			topMargin+=chatVideoLayoutDefalutHeight;
			params.setMargins(0,topMargin , Handler_System.dip2px(5), 0);
		}
		llLayout.setLayoutParams(params);
	}	
	
	/**
	 * 保存图片到缓存中
	 * @param imageMessageEntity
	 * @param patName
	 */
	public static void saveImageToLocal(ImageMessageEntity imageMessageEntity, final String patName){
		// Only images whose source is LEFT are cached. Images from other sources are skipped
		// without any action.
		boolean isLeftMessageSource = imageMessageEntity.getMessageSourceType() == MessageEnums.MessageSourceType.LEFT;
		
		// 病人发送的图片保存到缓存中
		if(isLeftMessageSource){
			String path = OnlinetreatToolsMethod.getPatHeadPhoto(patName);
			// A missing image URL stops the method before any cache record is created.
			if(imageMessageEntity.getImageUrl() == null){
				return;
			}
			OnlineChatImageResDB onlineChatImageResDB = new OnlineChatImageResDB(path, imageMessageEntity.getImageUrl(), isLeftMessageSource);
			OnlineChatImageUtil.saveImage(onlineChatImageResDB);
		}
	}	
	
	/**
	 * 验证RoomNo
	 * @return
	 */
	public static boolean verifyKeyAndRoomNo(Context mContext, String channelName, String vendorKey){
		// The channel name is checked first, so when both values are empty, only the channel error
		// is reported. Each failure logs its message through onLocalError and returns false.
		boolean run = false;
		if (Handler_String.isEmpty(channelName)) {
			OnlinetreatChatUtil.onLocalError(mContext, MultimediaVideoErrorCode.ERR_EMPTY_CHANNEL_NAME.getCode());
			return run;
		}
		if (Handler_String.isEmpty(vendorKey)) {
			OnlinetreatChatUtil.onLocalError(mContext, MultimediaVideoErrorCode.ERR_EMPTY_VENDOR_KEY.getCode());
			return run;
		}
		return true;
	}
	
	public static void onLocalError(Context mContext, int errorCode) {
		// The two empty-value codes are only logged. A lost network also shows a toast, and any
		// other code is ignored.
		if (errorCode == MultimediaVideoErrorCode.ERR_EMPTY_VENDOR_KEY.getCode()) {
			Ioc.getIoc().getLogger().e(mContext.getString(R.string.wellebex_onlinetreat_err_empty_vendor_key));
		} else if (errorCode == MultimediaVideoErrorCode.ERR_EMPTY_CHANNEL_NAME.getCode()) {
			Ioc.getIoc().getLogger().e(mContext.getString(R.string.wellebex_onlinetreat_err_empty_channel_name));
		} else if (errorCode == MultimediaVideoErrorCode.ERR_NETWORK_LOST.getCode()) {
			ToastUtil.showCustomToast(mContext, R.string.wellebex_onlinetreat_err_network_lost);
			Ioc.getIoc().getLogger().e(mContext.getString(R.string.wellebex_onlinetreat_err_network_lost));
		}
	}
	
	/**
	 * 将IM消息实体转换成问诊记录
	 * 
	 * @param customMessageEntity
	 * @param messageSourceType
	 * @return
	 */
	public static ChatMsgRes paserToRecordEntityRes(BaseCustomMessageEntity customMessageEntity, MessageSourceType messageSourceType) {
		ChatMsgRes chatMessageEntityRes = new ChatMsgRes();
		/**转换content*/
		BaseJSONObject contentJson = new BaseJSONObject();
		// Text maps to msgType 0 and image to msgType 1. Any other entity type leaves msgType
		// unset and the content JSON with no keys.
		if (customMessageEntity instanceof TextMessageEntity) {
			TextMessageEntity textMessageEntity = (TextMessageEntity) customMessageEntity;
			chatMessageEntityRes.setMsgType(0);
			contentJson.put("msg", textMessageEntity.getContent());
		} else if (customMessageEntity instanceof ImageMessageEntity) {
			ImageMessageEntity imageMessageEntity = (ImageMessageEntity) customMessageEntity;
			chatMessageEntityRes.setMsgType(1);
			// The name is a fixed label followed by the message's date, formatted by Handler_Time.
			contentJson.put("name", "图片发送于" + Handler_Time.getInstance(imageMessageEntity.getTime()).getYYYYMMDD());
			// When the entity has no MD5, its UUID is used instead, so the md5 field is still
			// filled.
			contentJson.put("md5", Handler_String.isBlank(imageMessageEntity.getMd5()) ? imageMessageEntity.getUuId() : imageMessageEntity.getMd5());
			contentJson.put("url", imageMessageEntity.getImageUrl());
			String url = imageMessageEntity.getImageUrl();
			if (!Handler_String.isBlank(url)) {
				try {
					// ext keeps the dot, e.g. "a.jpg" gives ".jpg". A URL whose last path
					// segment has no dot leaves ext out.
					int dotIndex = url.lastIndexOf(".");
					// Comparing with the last slash stops a dot in the host or a folder name, as
					// in "x.com/img", from being read as an extension. A query string stays
					// attached, so "a.jpg?v=1" gives ".jpg?v=1".
					if (dotIndex > url.lastIndexOf("/")) {
						contentJson.put("ext", url.substring(dotIndex, url.length()));
					}
				} catch (Exception e) {
				}
			}
			contentJson.put("w", imageMessageEntity.getWidth());
			contentJson.put("h", imageMessageEntity.getHeight());
			contentJson.put("size", imageMessageEntity.getSize());
		}
		chatMessageEntityRes.setMsgContent(contentJson.toString());
		/**转换msgSource*/
		if (messageSourceType == MessageEnums.MessageSourceType.LEFT) {
			chatMessageEntityRes.setMsgSource(0);
		} else if (messageSourceType == MessageEnums.MessageSourceType.RIGHT) {
			chatMessageEntityRes.setMsgSource(1);
		}
		/**转换发送时间*/
		chatMessageEntityRes.setSendTime(customMessageEntity.getTime());
		/**转换ext*/
		{
			// These ext fields are copied from the base entity for every message type, not only
			// for text and image.
			BaseJSONObject extJson = new BaseJSONObject();
			extJson.put("patId", customMessageEntity.getPatId());
			extJson.put("classType", customMessageEntity.getClassType());
			extJson.put("orderId", customMessageEntity.getOrderId());
			extJson.put("dcbId", customMessageEntity.getDcbId());
			extJson.put("deprecated", customMessageEntity.getDeprecated());
			extJson.put("revokeId", customMessageEntity.getRevokeId());
			chatMessageEntityRes.setExt(extJson.toString());
		}
		return chatMessageEntityRes;
	}
	
}
