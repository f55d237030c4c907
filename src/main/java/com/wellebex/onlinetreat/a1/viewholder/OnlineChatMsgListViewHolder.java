package com.wellebex.onlinetreat.a1.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.wellebex.multimedia.a1.enums.MultimediaChatTypeEnum;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;
import com.wellebex.ui.viewbadger.BadgeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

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
		// Runs once when the class loads, before the first instance is created or any native
		// method here can run.
		fixHelper.fixfunc(new int[]{9539, 9540, 9541, 9542});
	}
	
	/**
	 * isEdit is a primitive copy, so later changes to the caller's flag do not reach this holder.
	 */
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
	native public View createView(LayoutInflater inflater);
	
	/**
	* 根据不同类型消息创建不同的view
	 */
	native private View getViewByMsgDetailType(MessageDetailType msgDetailType, Object msgData, MessageEnums.MessageSourceType sourceType);
	/**   
	 *    
	 * @see com.wellebex.core.adapter.ViewHolderBase#showData(int, java.lang.Object, android.view.View)   
	 */    
	@Override
	native public void showData(final int position, Object itemData, View convertView);


	/**
	 * This overload is chosen when the argument is statically typed as the chat entity. An
	 * argument typed Object goes to the method above.
	 */
	native public void showData(final int position, MultimediaChatMsgEntity<Object> item, final View msgDetailView);
		
}
