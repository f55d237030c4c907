/*
 * Bean pairing a price, kept as a string, with a selection flag that starts false.
 */
package com.wellebex.user.a1.entity;

/**
 * 图文咨询可选的一档价格（元）
 */
public class UserAdvicePriceRes {

    private String price;

    private boolean selected;

    public UserAdvicePriceRes() {
    }

    /**
     * Builds an unselected option with the given price.
     */
    public UserAdvicePriceRes(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
