/*
 * Carries the upgrade details from the server and can be written to an Android Parcel so that it
 * survives being passed between components. The Parcel constructor and writeToParcel must handle
 * the same six fields in the same order, because a Parcel holds values by position, not by name.
 * The CREATOR field is what Android uses to rebuild an instance from a Parcel.
 */
package com.wellebex.netbus.a1.response.menu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本升级信息: status STATUS_NORMAL = no newer version, "2" = optional upgrade, any other = forced.
 * Travels to UpgradeActivity as the extra "upgradeParcel".
 */
public class UpgradeMsgRes implements Parcelable {

    /**
     * Compared against status to decide that no newer version exists.
     */
    public static final String STATUS_NORMAL = "0";

    /**
     * 升级状态
     */
    private String status;

    /**
     * 最新版本号
     */
    private String version;

    /**
     * 下载地址
     */
    private String url;

    /**
     * 升级说明
     */
    private String desc;

    /**
     * 下载保存的文件名
     */
    private String fileName;

    /**
     * true = forced upgrade
     */
    private boolean upgrade;

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public UpgradeMsgRes() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; inserting, removing or
     * reordering a field on one side only would shift every later value.
     */
    protected UpgradeMsgRes(Parcel in) {
        status = in.readString();
        version = in.readString();
        url = in.readString();
        desc = in.readString();
        fileName = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written below.
        upgrade = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(version);
        dest.writeString(url);
        dest.writeString(desc);
        dest.writeString(fileName);
        // The boolean is stored as a single byte: 1 for true, 0 for false.
        dest.writeByte((byte) (upgrade ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the parcelled fields.
        return 0;
    }

    /**
     * Required by Parcelable so the framework can recreate single instances and arrays of this
     * type.
     */
    public static final Creator<UpgradeMsgRes> CREATOR = new Creator<UpgradeMsgRes>() {
        @Override
        public UpgradeMsgRes createFromParcel(Parcel in) {
            return new UpgradeMsgRes(in);
        }

        @Override
        public UpgradeMsgRes[] newArray(int size) {
            return new UpgradeMsgRes[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }
}
