/*
 * Holds one consultation price as text, plus a flag marking whether it is the chosen option.
 */
package com.wellebex.doctor.a1.entity;

/**
 * 会诊价格选项
 */
public class CooperationPriceRes {

    /**
     * 价格
     */
    private String price;

    /**
     * 是否选中
     */
    private boolean selected;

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
