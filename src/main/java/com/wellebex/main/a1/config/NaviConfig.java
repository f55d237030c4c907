/*
 * Maps an app code to a navigation action. It reads a JSON array from assets once, caches it
 * statically, and matches the code, ignoring case, against the string resource each entry names. A
 * match is cached per code as a map with "a" (package name followed by the entry's native action),
 * "c" (cons type) and, if present, "n" (text from a string resource).
 */
package com.wellebex.main.a1.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.util.Handler_Verify;
import com.wellebex.main.a1.entity.config.NaviConfigLocalEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NaviConfig {

    /**
     * These static caches are shared by every caller for the life of the process.
     */
    private static List<NaviConfigLocalEntity> naviConfigList;
    private static Map<String, Map<String, String>> actionMap;

    private static List<NaviConfigLocalEntity> getNaviConfigLocal(Context context) {
        // The result stays null if the asset cannot be read. Only IOException is caught here.
        List<NaviConfigLocalEntity> infos = null;
        BufferedReader bf = null;

        try {
            AssetManager assetManager = context.getAssets();
            //打开本地的json文件读取数据
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("wellebex_main_navi_action.json")));
            String line;
            //将json数据变成字符串
            StringBuffer stringBuffer = new StringBuffer();
            // Lines are joined with no separator, which is harmless for JSON because newlines are
            // only whitespace there.
            while ((line = bf.readLine()) != null) {
                stringBuffer.append(line);
            }
            //将字符串转换成json数组
            infos = JSON.parseArray(stringBuffer.toString().trim(), NaviConfigLocalEntity.class);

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
        return infos;
    }

    public static Map<String, String> getNaviAction(Context context, String appCode) {
        Map<String, String> action = null;
        if (context == null || TextUtils.isEmpty(appCode)) {
            return action;
        }

        // A failed or empty load is not cached, so the asset is read again on the next call.
        if (Handler_Verify.isListTNull(naviConfigList)) {
            naviConfigList = getNaviConfigLocal(context);
            if (Handler_Verify.isListTNull(naviConfigList)) {
                return action;
            }
        }

        // Codes with no match are never stored, so each lookup for them scans the list again and
        // returns null.
        if (actionMap == null) {
            actionMap = new HashMap<String, Map<String,String>>();
        } else if(actionMap.containsKey(appCode)) {
            return actionMap.get(appCode);
        }

        for(NaviConfigLocalEntity naviConfig : naviConfigList) {
            try {
                // An unknown resource name gives id 0, and getString then throws. The catch skips
                // that entry and moves to the next.
                int naviCodeResId = context.getResources().getIdentifier(naviConfig.getNaviCode(),
                        "string", context.getPackageName());
                String naviCodeResValue = context.getResources().getString(naviCodeResId);
                if(naviCodeResValue.equalsIgnoreCase(appCode)) {
                    // The native action is appended directly to the package name. For example,
                    // package "p" with action ".A" gives "p.A".
                    String action1 = context.getPackageName() + naviConfig.getNativeAction();
                    Map<String, String> actionMapTmp = new HashMap<String, String>();
                    actionMapTmp.put("a", action1);
                    actionMapTmp.put("c", naviConfig.getConsType());
                    if(!TextUtils.isEmpty(naviConfig.getNewText())) {
                        int newTextResId = context.getResources().getIdentifier(naviConfig.getNewText(),
                                "string", context.getPackageName());
                        String newText = context.getResources().getString(newTextResId);
                        actionMapTmp.put("n", newText);
                    }
                    actionMap.put(appCode, actionMapTmp);
                    // The first matching entry wins, and later ones are not checked.
                    break;
                }
            }catch (Exception e) {
                continue;
            }
        }

        return actionMap.get(appCode);
    }
}
