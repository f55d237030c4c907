package com.wellebex.station.a1.listener;

import android.view.View;

import com.wellebex.netbus.a1.response.station.StationMyCloudDiskRes;
import com.wellebex.station.a1.enums.StationListItemTypeEnums;

/**
 * <p>我的云盘列表监听接口类</p>
 */
public interface IMyCloudDiskListItemListener {
	/**
	 * 
	 * @Description 列表项点击事件监听
	 * @param v 被点击的View
	 * @param type 被点击的View的类型
	 * @param item StationMyCloudDiskRes实体对象
	 */
	public void onMyCloudDiskListItemClick(View v, StationListItemTypeEnums type, StationMyCloudDiskRes item);
	
}
