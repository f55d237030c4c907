/*
 * Click listener for a navigation item that stores the target data the item needs: activity, app
 * code, link type, link and title. There are three constructors: one with the activity only, one
 * that adds a numeric extraType, and one that adds a list of extra navigation items. Each fills
 * only its own fields, so extraType stays 0 or extraNaviItems stays null depending on which
 * constructor was used.
 */
package com.wellebex.station.a1.listener;

import android.view.View;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.station.a1.entity.db.StationNaviItemDB;

import java.util.ArrayList;

/**
 * <p>导航列表项每个item需要的不同点击事件</p>
 */
public class NaviItemOnClickListener extends OnClickEffectiveListener {
	
	private WellebexBaseActivity context;
	private String appCode;
	private String linkType;
	private String link;
	private String title;
	private int extraType;
	private ArrayList<StationNaviItemDB> extraNaviItems = null;
	
	public NaviItemOnClickListener(WellebexBaseActivity context) {
		this.context = context;
	}
	
	public NaviItemOnClickListener(WellebexBaseActivity context, String appCode, String linkType, String link, String title, int extraType) {
		this.context = context;
		this.appCode = appCode;
		this.linkType = linkType;
		this.link = link;
		this.title = title;
		this.extraType = extraType;
	}
	
	public NaviItemOnClickListener(WellebexBaseActivity context, String appCode, String linkType, String link, String title, ArrayList<StationNaviItemDB> extraNaviItems) {
		this.context = context;
		this.appCode = appCode;
		this.linkType = linkType;
		this.link = link;
		this.title = title;
		this.extraNaviItems = extraNaviItems;
	}

	@Override
	public void onClickEffective(View v) {
	}


}
