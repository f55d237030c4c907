/*
 * Feeds a navigation grid with NaviConfigRes entries, capped at four or eight cells. Each cell
 * shows a title, an image loaded through ImageLoader with the options from setImageOption, a
 * message badge and a setup tag. The tag depends on both the item's status and the local action
 * config that UserNaviConfig looks up by the item's app code.
 */
package com.wellebex.user.a1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.user.a1.config.UserNaviConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import com.ali.fixHelper;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class UserNaviAdapter extends ArrayAdapter {

	/**
	 * 首页导航里面图标的显示方式
	 */
	private DisplayImageOptions imageOption;

	/**
	 * 首页导航8个数量平均分配
	 */
	private int totalNum = 8;

	/**
	 * 导航信息列表
	 */
	private List<NaviConfigRes> dataList;

	private Context context;

	// 向热修复运行时登记本类的方法编号
	static {
		fixHelper.fixfunc(new int[]{641, 642, 643, 644});
	}

	@SuppressWarnings("unchecked")
	public UserNaviAdapter(Context context, List<NaviConfigRes> dataList) {
		super(context, 0, dataList);
		this.context = context;
		// dataList falls back to a new empty list when Handler_Verify.isListTNull accepts the
		// argument; the list given to super is not replaced.
		if (Handler_Verify.isListTNull(dataList)) {
			this.dataList = new ArrayList<NaviConfigRes>();
		} else {
			this.dataList = dataList;
		}
	}

	public void setImageOption(DisplayImageOptions imageOption) {
		this.imageOption = imageOption;
	}

	/**
	 * Only two sizes exist: 4 or less gives 4 and anything larger gives 8, so 0 gives 4, 3 gives 4
	 * and 5 gives 8.
	 */
	public void setTotalNum(int totalNum) {
		if (totalNum <= 4) {
			this.totalNum = 4;
		} else {
			this.totalNum = 8;
		}
	}

	@Override
	public int getCount() {
		// Shows at most totalNum items: 10 entries with totalNum 8 gives 8, and 3 entries gives 3.
		return dataList.size() > totalNum ? totalNum : dataList.size();
	}

	public NaviConfigRes getNaviItem(int position) {
		// Positions out of range yield null instead of throwing.
		return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
	}

	@Override
	public Object getItem(int position) {
		return getNaviItem(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.a1_user_item_navi, parent, false);
		}
		// getCount keeps position below the list size, so naviItem is non-null here.
		NaviConfigRes naviItem = getNaviItem(position);
		ImageView naviLogo = (ImageView) convertView.findViewById(R.id.naviLogo);
		TextView naviName = (TextView) convertView.findViewById(R.id.naviName);
		TextView naviMsgTag = (TextView) convertView.findViewById(R.id.naviMsgTag);
		ImageView naviSetTag = (ImageView) convertView.findViewById(R.id.naviSetTag);
		naviName.setText(naviItem.getTitle());
		ImageLoader.getInstance().displayImage(naviItem.getImg(), naviLogo, imageOption);
		Integer msgCount = naviItem.getMsgCount();
		if (msgCount != null && msgCount > 0) {
			// Counts above 99 show as "99+", so 150 displays "99+"; a null or zero count hides the
			// badge.
			naviMsgTag.setText(msgCount > 99 ? "99+" : String.valueOf(msgCount));
			naviMsgTag.setVisibility(View.VISIBLE);
		} else {
			naviMsgTag.setVisibility(View.GONE);
		}
		// "设置": a service the asset marks so, which the doctor has not set up yet.
		Map<String, String> action = UserNaviConfig.getNaviAction(context, naviItem.getAppCode());
		// A missing status counts as not set up, the same as one equal to DcbStatus.NOTHING.
		boolean unset = naviItem.getDcbStatus() == null
				|| UserEnums.DcbStatus.NOTHING.getStatus().equals(naviItem.getDcbStatus());
		// action is null when no local config matches the app code, and then the tag stays hidden.
		naviSetTag.setVisibility(action != null && "true".equals(action.get("s")) && unset ? View.VISIBLE : View.GONE);
		return convertView;
	}

}
