package com.wellebex.onlinetreat.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.a1.enums.MultimediaChatTypeEnum;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;
import com.wellebex.ui.viewbadger.BadgeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;

/**
 * 
 * (聊天消息通用viewholder).<br>
 */
public class OnlineChatMsgListViewHolder extends ViewHolderBase {
    
	
	private LayoutInflater layoutInflater;
	private DisplayImageOptions articlePicOption;
	private WellebexBaseActivity mParent;
	
	
	/**
	 * Patient and chat context are set once by the constructor and shared by every row this holder
	 * binds.
	 */
	private String patName;
	private Long patId;
	private Long relationId;
	private MultimediaChatTypeEnum chatType;
	private OnlineChatMsgClickListener mListener;
	
	/**
	 * 条目选择图标
	 */
	private ImageView itemSelIv;
	/**
	 * 是否未读
	 */
	private boolean isNotRead = false;
	/**
	 * 是否处于编辑状态
	 */
	private boolean isEdit = false;
	/**
	 * 消息气泡
	 */
	private BadgeView badgeView;
	/**
	 * 消息布局
	 */
	private View chatContainer;

	// 注册由热修复框架加载的本地方法实现
	static {
		// Runs once when the class loads, before the first instance is created or any
		// method here can run.
		fixHelper.fixfunc(new int[]{9539, 9540, 9541, 9542});
	}
	
	/**
	 * isEdit is a primitive copy, so later changes to the caller's flag do not reach this holder.
	 */
	static OnlineChatMsgClickListener access$000(OnlineChatMsgListViewHolder holder) {
		return holder.mListener;
	}

	public OnlineChatMsgListViewHolder(WellebexBaseActivity parent,String pName, Long pId,Long rId,OnlineChatMsgClickListener listener, boolean isEdit,MultimediaChatTypeEnum type) {
		super();
		this.mParent = parent;
		this.patName = pName;
		this.patId = pId;
		this.relationId = rId;
		this.mListener = listener;
		this.isEdit = isEdit;
		this.chatType = type;
		// Built once per holder and reused for every article picture it shows.
		this.articlePicOption = Handler_Image.getImageOptions(R.drawable.wellebex_onlinetreat_article_pic_default);
	}
	
	
	// 动态设置ListView的高度
	public static void setTotalHeightofListView(ListView listView) {
		ListAdapter mAdapter = listView.getAdapter();
		if (mAdapter == null) {
			return;
		} 
		// Calls getView once per row, so the cost grows with the adapter's count.
		int totalHeight = 0;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// Each row gets a fresh view with no convertView, measured UNSPECIFIED both ways, so
			// it reports its natural height whatever the list's current size.
			View mView = mAdapter.getView(i, null, listView);
			mView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
			totalHeight += mView.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows. For example, 3 rows of 100px with 2px dividers give 300
		// + 2*2 = 304.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (mAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}
	

	/**   
	 *    
	 * @see com.wellebex.core.adapter.ViewHolderBase#createView(android.view.LayoutInflater)   
	 */    
	@Override
	public View createView(LayoutInflater inflater) {
		layoutInflater = inflater;
		View view = inflater.inflate(R.layout.a1_onlinetreat_item_online_chat_msg, null);
		itemSelIv = (ImageView) view.findViewById(R.id.itemSelIv);
		itemSelIv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
		chatContainer = view.findViewById(R.id.chatContainer);
		return view;
	}
	
	/**
	* 根据不同类型消息创建不同的view
	 */
	private View getViewByMsgDetailType(MessageDetailType msgDetailType, Object msgData, MessageEnums.MessageSourceType sourceType) {
		BaseCustomMessageEntity entity = (BaseCustomMessageEntity) msgData;
		if (msgDetailType == MessageDetailType.PIC && entity instanceof ImageMessageEntity) {
			ImageMessageEntity image = (ImageMessageEntity) entity;
			String picUrl = image.getLocalPath() != null && new java.io.File(image.getLocalPath()).exists()
					? "file://" + image.getLocalPath() : image.getImageUrl();
			ImageView pic = (ImageView) layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_pic, null);
			ImageLoader.getInstance().displayImage(picUrl, pic);
			pic.setOnClickListener(new OnlineChatMsgListViewHolder$4(this, picUrl));
			return pic;
		}
		if (entity instanceof AudioMessageEntity && sourceType != MessageEnums.MessageSourceType.CENTER) {
			AudioMessageEntity audio = (AudioMessageEntity) entity;
			float density = mParent.getResources().getDisplayMetrics().density;
			boolean left = sourceType == MessageEnums.MessageSourceType.LEFT;
			com.wellebex.multimedia.a1.view.VoiceView voice = new com.wellebex.multimedia.a1.view.VoiceView(mParent,
					(int) (240 * density), (int) (80 * density), R.drawable.wellebex_onlinetreat_voice_horn, audio.getUri());
			voice.setLayoutType(left ? 0 : 1);
			voice.setBackgroundResource(left ? R.drawable.wellebex_onlinetreat_bubble_left : R.drawable.wellebex_onlinetreat_bubble_right);
			voice.setPadding((int) (10 * density), (int) (10 * density), (int) (10 * density), (int) (10 * density));
			voice.setText(entity.getContent() + " " + (audio.getDuration() + 500) / 1000 + "\"");
			voice.setWidth((int) ((audio.getDuration() + 500) / 1000));
			voice.setOnClickListener(new OnlineChatMsgListViewHolder$3(this, audio.getUri(), audio, audio.getDuration()));
			return voice;
		}
		TextView view;
		if (sourceType == MessageEnums.MessageSourceType.CENTER || msgDetailType == MessageDetailType.TIP) {
			view = (TextView) layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_tip, null);
		} else if (sourceType == MessageEnums.MessageSourceType.RIGHT) {
			view = (TextView) layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_text_right, null);
		} else {
			view = (TextView) layoutInflater.inflate(R.layout.a1_onlinetreat_item_chat_text_left, null);
		}
		view.setText(entity instanceof AudioMessageEntity
				? entity.getContent() + " " + (((AudioMessageEntity) entity).getDuration() + 500) / 1000 + "\"" : entity.getContent());
		return view;
	}
	/**   
	 *    
	 * @see com.wellebex.core.adapter.ViewHolderBase#showData(int, java.lang.Object, android.view.View)   
	 */    
	@Override
	public void showData(final int position, Object itemData, View convertView) {
		showData(position, (MultimediaChatMsgEntity<Object>) itemData, convertView);
	}


	/**
	 * This overload is chosen when the argument is statically typed as the chat entity. An
	 * argument typed Object goes to the method above.
	 */
	public void showData(final int position, MultimediaChatMsgEntity<Object> item, final View msgDetailView) {
		TextView timeTxt = (TextView) msgDetailView.findViewById(R.id.chatMsgTimeTxt);
		timeTxt.setText(BridgeUtil.formateTime(mParent, item.getTime()));
		LinearLayout container = (LinearLayout) msgDetailView.findViewById(R.id.chatContainer);
		container.removeAllViews();
		MessageEnums.MessageSourceType source = item.getMessageSourceType();
		container.setGravity(source == MessageEnums.MessageSourceType.RIGHT ? Gravity.END
				: source == MessageEnums.MessageSourceType.LEFT ? Gravity.START : Gravity.CENTER_HORIZONTAL);
		View detail = getViewByMsgDetailType(item.getMessageDetailType(), item.getData(), source);
		if (item.getMessageDetailType() == MessageDetailType.TEXT) {
			detail.setOnLongClickListener(new OnlineChatMsgListViewHolder$2(this, detail, item));
		}
		container.addView(detail);
	}
		
}
