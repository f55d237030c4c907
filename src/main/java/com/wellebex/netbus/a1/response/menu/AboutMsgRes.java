package com.wellebex.netbus.a1.response.menu;

/**
 * 我的-关于
 * @see: 描述：获取APP关于信息
 */
public class AboutMsgRes {

    /**
     * 产品名称
     */
    private String prdName;

    /**
     * 支持
     */
    private String support;

    /**
     * 版权CN
     */
    private String copyrightCn;


    /**
     * 版权EN
     */
    private String copyrightEn;

    /**
     * 跳转地址
     */
    private String appStoreUrl;

    /**
     * APP产品绘切图  最佳尺寸：412x437
     */
    private String prdLogo;



    /**
     * 平台医院/客户产品标识
     */
    private String refUserPrdCode;

    /**
     * H5的Code
     */
    private String protocol;

    public String getPrdName() {
        return prdName;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public String getCopyrightCn() {
        return copyrightCn;
    }

    public void setCopyrightCn(String copyrightCn) {
        this.copyrightCn = copyrightCn;
    }

    public String getCopyrightEn() {
        return copyrightEn;
    }

    public void setCopyrightEn(String copyrightEn) {
        this.copyrightEn = copyrightEn;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public String getPrdLogo() {
        // Holds whatever string was set; the size given on the field is only a note and is not
        // checked here.
        return prdLogo;
    }

    public void setPrdLogo(String prdLogo) {
        this.prdLogo = prdLogo;
    }

    public String getProtocol() {
        // The field is named protocol but by its own note holds an H5 code, and both accessors
        // keep that name as it stands.
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getRefUserPrdCode() {
        return refUserPrdCode;
    }

    public void setRefUserPrdCode(String refUserPrdCode) {
        this.refUserPrdCode = refUserPrdCode;
    }
}
