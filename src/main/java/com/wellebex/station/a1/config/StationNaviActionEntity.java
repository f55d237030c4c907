/*
 * Data holder for one navigation action: a flag for whether login power is needed, plus native and
 * web action strings. It has plain getters and setters, except that the flag's getter is declared
 * native.
 */
package com.wellebex.station.a1.config;

import com.ali.fixHelper;

public class StationNaviActionEntity {

	/**
	 * 
	 * @Fields needPower : 数据是否需要用户登陆权限 
	 *
	 */
	private boolean needPower;

	/**
	 * 
	 * @Fields nativeAction : 代表原生界面的跳转标识 
	 *
	 */
	private String nativeAction;

	/**
	 * 
	 * @Fields webAction : 网络模块跳转地址信息 
	 *
	 */
	private String webAction;
	
	static{
		fixHelper.fixfunc(new int[]{6651, 1});
	}

	public native boolean isNeedPower();

	public void setNeedPower(boolean needPower) {
		this.needPower = needPower;
	}

	public String getNativeAction() {
		return nativeAction;
	}

	public void setNativeAction(String nativeAction) {
		this.nativeAction = nativeAction;
	}

	public String getWebAction() {
		return webAction;
	}

	public void setWebAction(String webAction) {
		this.webAction = webAction;
	}

}
