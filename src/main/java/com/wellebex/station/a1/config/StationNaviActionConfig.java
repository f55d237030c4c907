/*
 * Single instance that answers navigation lookups by string code: the action for a code given a
 * login flag, and whether a code needs power. It holds a String-keyed map field of
 * StationNaviActionEntity and declares a parser from an input stream, with all three of these
 * declared native.
 */
package com.wellebex.station.a1.config;

import android.content.Context;

import com.ali.fixHelper;

import java.io.InputStream;
import java.util.Map;

public class StationNaviActionConfig {

	private static StationNaviActionConfig naviActionConfig;
	
	static{
		fixHelper.fixfunc(new int[]{7588, 7589, 7590});
	}

	private Map<String, StationNaviActionEntity> naviActionCache = null;

	/**
	 * The instance is created on first call and returned unchanged afterwards.
	 */
	public static StationNaviActionConfig getInstance() {
		if (null == naviActionConfig) {
			synchronized (StationNaviActionConfig.class) {
				naviActionConfig = new StationNaviActionConfig();
			}
		}
		return naviActionConfig;
	}

	public native String getNaviAction(String naviCode, boolean needLogin);

	public native boolean isNaviNeedPower(String naviCode);

	/**
	 * 用于解析config配置文件信息
	 */
	private native Map<String, StationNaviActionEntity> parserConfigInfos(
			InputStream is, Context context) throws Exception;
}
