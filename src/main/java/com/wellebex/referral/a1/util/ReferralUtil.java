/*
 * Two static helpers for referral screens: one maps a ticket type code to a display string, the
 * other loads a contact list from a JSON file in the app assets.
 */
package com.wellebex.referral.a1.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.wellebex.R;
import com.wellebex.referral.a1.entity.ReferralContactEntity;
import com.wellebex.referral.a1.enums.ReferralEnums;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * <p>
 * <b>工具类</b>
 * </p>
 * <b>详细描述</b> 工具类
 */

public class ReferralUtil {

    /**
     * 根据单双通道获取对应的字符串
     *
     * @param ctx
     * @param type
     * @return
     */
    public static String getReferralType(Context ctx, Integer type) {
        // Stays empty for a null type or for a code that matches neither SINGLE nor ALL.
        String typeStr = "";
        if (null != type) {
            if (type.intValue() == ReferralEnums.TicketType.SINGLE.getCode()) {
                typeStr = ctx.getResources().getString(R.string.wellebex_referral_single_Way);
            } else if (type.intValue() == ReferralEnums.TicketType.ALL.getCode()) {
                typeStr = ctx.getResources().getString(R.string.wellebex_referral_all_Way);
            }
        }
        return typeStr;
    }

    /**
     * 查询本地的联系人
     *
     * @param ctx
     * @param fileName
     * @return
     */
    public static List<ReferralContactEntity> getContactListLocal(Context ctx, String fileName) {
        // Stays null, not an empty list, when the asset cannot be opened, read or parsed, since
        // every exception is swallowed.
        List<ReferralContactEntity> entities = null;
        BufferedReader bf = null;
        try {
            AssetManager assetManager = ctx.getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            StringBuffer stringBuffer = new StringBuffer();
            String line = bf.readLine();
            while (null != line) {
                // readLine strips the line breaks, so the lines are joined end to end before
                // parsing.
                stringBuffer.append(line);
                line = bf.readLine();
            }
            //用fastJson解析
            String s = stringBuffer.toString().trim();
            entities = JSON.parseArray(s, ReferralContactEntity.class);
        } catch (Exception e) {
        } finally {
            // Closing the outer reader also closes the wrapped asset stream; a failed close is
            // ignored.
            if (null != bf) {
                try {
                    bf.close();
                } catch (IOException e) {
                }
            }
        }
        return entities;
    }
}
