/*
 * Plain data holder for a consultation section that can be listed and ticked;
 * ConsultSectionSelectFragment fills only the id and name, and flips the select flag on each tap.
 */
package com.wellebex.referral.a1.entity;

/**
 * Description: 会诊科室（父科室/子科室，可勾选）
 */
public class ReferralSectionEntity {

    private Long id;
    private String sectionName;
    private String levelName;
    private String advantage;
    /**
     * Tick state; starts false and is toggled in place by the selection fragment, so list rows
     * read it directly.
     */
    private boolean select;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
