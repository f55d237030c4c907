/*
 * Plain data holder for one row of a flattened hospital address-book list. A row is either a city
 * heading or a hospital entry, told apart by the city flag, with a separate selection flag kept
 * alongside.
 */
package com.wellebex.referral.a1.entity;

/**
 * Description: 通讯录医院列表的一行：城市标题行或医院行（由ReferralCityRes展开）
 */
public class ReferralAdBooksHosLocalRes {

    /** true：城市标题行；false：医院行 */
    private boolean city;
    private String cityName;
    private Long hosId;
    private String hosName;
    /**
     * Selection state of the row; as a primitive boolean it starts false for every new instance.
     */
    private boolean select;

    public boolean isCity() {
        return city;
    }

    public void setCity(boolean city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
