/*
 * Local database row for one chat image: the sender's head photo, the image URL and which side of
 * the conversation it is drawn on. The three-argument constructor fills everything except id, the
 * @Id key, which stays 0.
 */
package com.wellebex.bridge.entity.db;

import com.ali.fixHelper;
import com.wellebex.core.db.annotation.Id;

/**
 * 在线问诊详情、我的咨询详情使用到的接口返回值
 */
public class OnlineChatImageResDB {
    @Id
    private int id;
    private String headPhoto;
    private String imageUrl;
    /**
     * Defaults to false, so an entity made with the empty constructor counts as a right-side image
     * until setIsLeft(true) is called.
     */
    private boolean isLeft;

    // 向热修复运行时登记本类的方法编号
    static {
        // The id of isLeft() below, the one method the packer stripped.
        fixHelper.fixfunc(new int[]{9771, 1});
    }

    public OnlineChatImageResDB() {

    }

    public OnlineChatImageResDB(String headPhoto, String imageUrl, boolean isLeft) {
        this.headPhoto = headPhoto;
        this.imageUrl = imageUrl;
        this.isLeft = isLeft;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isLeft() {
        return isLeft;
    }

    /**
     * Pairs with the isLeft() getter; this setter is named setIsLeft.
     */
    public void setIsLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }
}
