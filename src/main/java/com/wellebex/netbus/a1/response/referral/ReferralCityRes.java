/*
 * Groups the hospitals of one city under that city's name, for example one entry per city in a
 * directory.
 */
package com.wellebex.netbus.a1.response.referral;

import java.util.List;

/**
 * Description: 通讯录：某城市的医院
 */

public class ReferralCityRes {

    /*
     * cityName	城市名称	String
     * hospitals	该城市的医院	List<ReferralHosRes>
     **/

    private String cityName;
    /**
     * The setter stores the given list itself, so later changes to that list show here.
     */
    private List<ReferralHosRes> hospitals;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public List<ReferralHosRes> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<ReferralHosRes> hospitals) {
        this.hospitals = hospitals;
    }

}
