/*
 * Maps a navigation app code to a native action by matching it against a local JSON asset. On
 * first use the asset is read and parsed into NaviConfigLocalEntity items, which are kept in
 * static fields shared by all callers. Each matched app code's result map is cached too, so later
 * lookups of that code skip the scan.
 */
package com.wellebex.user.a1.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.user.a1.entity.NaviConfigLocalEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserNaviConfig {

	private static List<NaviConfigLocalEntity> naviConfigList;

	/**
	 * actionMap 存放 appCode->map
	 * map a(原生action) c(consType)
	 * s = 是否需要设置tag
	 */
	private static Map<String, Map<String, String>> actionMap;

	private static List<NaviConfigLocalEntity> getNaviConfigLocal(Context context) {
		// Stays null if the asset cannot be opened or read: the IOException is printed and the
		// caller gets null.
		List<NaviConfigLocalEntity> naviEntityList = null;
		BufferedReader bf = null;
		try {
			AssetManager assetManager = context.getAssets();
			bf = new BufferedReader(new InputStreamReader(assetManager.open("wellebex_user_navi_action.json")));
			String line;
			StringBuffer stringBuffer = new StringBuffer();
			while ((line = bf.readLine()) != null) {
				stringBuffer.append(line);
			}
			naviEntityList = JSON.parseArray(stringBuffer.toString().trim(), NaviConfigLocalEntity.class);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bf != null) {
				try {
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return naviEntityList;
	}

	public static Map<String, String> getNaviAction(Context context,String appCode) {
		Map<String, String> actionMapTmp = null;
		if (context == null || TextUtils.isEmpty(appCode)) {
			return actionMapTmp;
		}

		// The asset is read again on each later call for as long as Handler_Verify.isListTNull
		// reports the cached list.
		if (Handler_Verify.isListTNull(naviConfigList)) {
			naviConfigList = getNaviConfigLocal(context);
			if (Handler_Verify.isListTNull(naviConfigList)) {
				return actionMapTmp;
			}
		}


		if (actionMap == null) {
			actionMap = new HashMap<String, Map<String, String>>();
		} else {
			// Only matches are cached, so a code with no match rescans the whole list on every
			// call.
			if (actionMap.containsKey(appCode)) {
				return actionMap.get(appCode);
			}
		}

		for (NaviConfigLocalEntity naviConfig : naviConfigList) {
			try {
				// naviCode names a string resource, and its value rather than the name is compared
				// with appCode, ignoring case. An unknown name gives id 0, getString then throws,
				// and the catch below skips that entry.
				int appCodeResId = context.getResources().getIdentifier(naviConfig.getNaviCode(), "string", context.getPackageName());
				String appCodeResValue = context.getResources().getString(appCodeResId);
				if (appCodeResValue.equalsIgnoreCase(appCode)) {
					// The native action is appended directly to the package name, with no
					// separator added.
					String action = context.getPackageName()  + naviConfig.getNativeAction();
					actionMapTmp = new HashMap<String, String>();
					actionMapTmp.put("a", action);
					actionMapTmp.put("c", naviConfig.getConsType());
					actionMapTmp.put("s",String.valueOf(naviConfig.isNeedSetTag()));
					// Cached under appCode as given, so codes differing only in case get separate
					// entries.
					actionMap.put(appCode, actionMapTmp);
					break;
				}
			} catch (Exception e) {
				// 该配置无法解析时跳过，继续匹配下一项
			}
		}

		// Null when nothing matched.
		return actionMap.get(appCode);
	}

}
