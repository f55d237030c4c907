/*
 * Holds an image message's remote address, the sender's local copy, a checksum, pixel dimensions
 * and byte size on top of the base message entity. It has no serialization method of its own.
 */
package com.wellebex.multimedia.a1.entity.local;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 图片消息；content 为摘要（[图片]）
 */
public class ImageMessageEntity extends BaseCustomMessageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String imageUrl;    // 图片地址
    private String localPath;   // 本机文件（自己发送的）
    /**
     * The md5 value is stored as given; nothing here computes or checks it.
     */
    private String md5;
    /**
     * Primitive width, height and size default to 0 when never set, so a 0 cannot be told apart
     * from a missing value.
     */
    private int width;
    private int height;
    private long size;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
