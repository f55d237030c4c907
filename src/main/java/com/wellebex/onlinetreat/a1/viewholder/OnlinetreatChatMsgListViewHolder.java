/*
 * Chat message row holder that turns a MultimediaChatMsgEntity into a view chosen by message
 * detail type and source side, matching the enum switch tables in $12. It keeps per-conversation
 * state (patient name and id, relation id and parent activity) together with the click listeners
 * the caller passes in. Its inner listener classes read these private fields through the static
 * access$ methods. A static helper sizes a ListView to the full height of its content.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.a1.listener.MultimediaAudioClickListener;
import com.wellebex.onlinetreat.a1.listener.CheckReportSaveListener;
import com.wellebex.onlinetreat.a1.listener.ConsPresriptionClickListener;
import com.wellebex.onlinetreat.a1.listener.PresriptionDemoClickListener;
import com.wellebex.ui.viewbadger.BadgeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 描述：会话消息列表的ViewHolder （过时）
 * @Title: OnlinetreatChatMsgListViewHolder.java
 */
@Deprecated
@SuppressLint({ "InflateParams", "RtlHardcoded" })
public class OnlinetreatChatMsgListViewHolder extends ViewHolderBase {

	private LayoutInflater layoutInflater;
	private BadgeView badgeView;
	private View chatContainer;
	// Defaults to false, and inner listeners read it through access$400.
	private boolean isNotRead = false;
	private String patName;
	private Long patId;
	private Long relationId;
	private WellebexBaseActivity mParent;
	private DisplayImageOptions articlePicOption;
	private MultimediaAudioClickListener audioListener;
	private PresriptionDemoClickListener preDemoClickListener;
	private ConsPresriptionClickListener consPresriptionClickListener;

	// 方法体由热修复框架在运行时注册
	static {
		fixHelper.fixfunc(new int[]{3171, 3172, 3173, 3174});
	}

	// Each access$ method returns the field's value at call time, not a copy taken when a listener
	// was made. A listener therefore sees any later change to these fields.
	static Long access$000(OnlinetreatChatMsgListViewHolder holder) {
		return holder.relationId;
	}

	static Long access$100(OnlinetreatChatMsgListViewHolder holder) {
		return holder.patId;
	}

	static WellebexBaseActivity access$200(OnlinetreatChatMsgListViewHolder holder) {
		return holder.mParent;
	}

	static MultimediaAudioClickListener access$300(OnlinetreatChatMsgListViewHolder holder) {
		return holder.audioListener;
	}

	static boolean access$400(OnlinetreatChatMsgListViewHolder holder) {
		return holder.isNotRead;
	}

	static ConsPresriptionClickListener access$500(OnlinetreatChatMsgListViewHolder holder) {
		return holder.consPresriptionClickListener;
	}

	static PresriptionDemoClickListener access$600(OnlinetreatChatMsgListViewHolder holder) {
		return holder.preDemoClickListener;
	}

	public OnlinetreatChatMsgListViewHolder(WellebexBaseActivity parent,String patName,Long patId,Long relationId,
			MultimediaAudioClickListener audioListener,
			CheckReportSaveListener checkReport1SaveListener,
			PresriptionDemoClickListener preDemoClickListener,
			ConsPresriptionClickListener consPresriptionClickListener) {
		mParent = parent;
		this.patName = patName;
		this.patId = patId;
		this.relationId = relationId;
		this.audioListener = audioListener;
		this.preDemoClickListener = preDemoClickListener;
		this.consPresriptionClickListener = consPresriptionClickListener;
		// Built once per holder from the default article drawable, so binding rows does not
		// rebuild the image options.
		articlePicOption = Handler_Image.getImageOptions(R.drawable.wellebex_onlinetreat_article_pic_default);
	}

	/**
	 * 根据各子项高度计算并设置ListView的总高度
	 *
	 * @param listView
	 *            需要计算高度的ListView
	 */
	public static void setTotalHeightofListView(ListView listView) {
		ListAdapter mAdapter = listView.getAdapter();
		// A ListView without an adapter is left untouched.
		if (mAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < mAdapter.getCount(); i++) {
				View mView = mAdapter.getView(i, null, listView);
				// Every item is inflated fresh, with convertView null, and measured with
				// UNSPECIFIED specs of size 0, so it reports its wanted height without a bound.
				// The loop sums these heights.
				mView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
				totalHeight += mView.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Dividers sit only between items, hence the count minus one, floored at 0 for an
			// empty list. For example, items of 40, 50 and 60 px with a 2 px divider give 150 + 2
			// * 2 = 154, and zero items give a height of 0.
			params.height = listView.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1) + totalHeight;
			listView.setLayoutParams(params);
			listView.requestLayout();
		}
	}

	/**
	 * 获取各类内容
	 *
	 * @param msgDetailType
	 * 						消息子类型
	 * @param data
	 *            		具体的消息内容实体
	 * @param template
	 * 						消息源
	 * @return
	 */
	private native View getViewByMsgDetailType(MessageDetailType msgDetailType, Object data,
			MessageEnums.MessageSourceType template);

	@Override
	public native View createView(LayoutInflater layoutInflater);

	// Typed overload beside the Object override that ViewHolderBase requires. Both receive the
	// item for position and the convertView to fill.
	public native void showData(int position, MultimediaChatMsgEntity<Object> itemData, View convertView);

	@Override
	public native void showData(int position, Object data, View convertView);
}
