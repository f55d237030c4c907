package com.wellebex.bridge.utils;

import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.db.sqlite.Selector;

/**
 * 聊天中患者发来的图片，存到本地库（选图页从这里取）
 */
public class OnlineChatImageUtil {

    /**
     * 同一图片地址只存一次
     */
    public static void saveImage(OnlineChatImageResDB image) {
        try {
            Selector selector = Selector.from(OnlineChatImageResDB.class);
            selector.where("imageUrl", "=", image.getImageUrl());
            OnlineChatImageResDB exist = Ioc.getIoc().getDb().findFirst(selector);
            if (exist == null) {
                Ioc.getIoc().getDb().saveBindingId(image);
            }
        } catch (Exception e) {
        }
    }
}
