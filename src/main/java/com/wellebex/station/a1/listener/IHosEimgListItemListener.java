package com.wellebex.station.a1.listener;

import android.view.View;

import com.wellebex.netbus.a1.response.station.StationHosEimgRes;
import com.wellebex.station.a1.enums.StationListItemTypeEnums;

/**
 * <p>电子影像功能列表监听接口类</p>
 */
public interface IHosEimgListItemListener {
	
	/**
	 * 
	 * @Description 列表项点击事件监听
	 * @param v 被点击的View
	 * @param type 被点击的View的类型
	 * @param item StationHosEimgRes实体对象
	 */
	public void onHosEimgListItemClick(View v, StationListItemTypeEnums type, StationHosEimgRes item);
	
}
