package com.wellebex.netbus.a1.response.tag;

import com.ali.fixHelper;

public class TagVoRes {

    // registers the id of isChecked()
    static {
        fixHelper.fixfunc(new int[]{5441, 1});
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * The primitive field it pairs with defaults to false, so
     * an unchecked tag needs no setChecked call.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getPatNum() {
        return patNum;
    }

    public void setPatNum(Integer patNum) {
        this.patNum = patNum;
    }

    /**
     * Boxed Boolean: null when unset, which is distinct from false (invalid).
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * 标签ID
     */
    private Long tagId;
    /**
     * 标签名称
     */
    private String tagName;
    /**
     * 标签类型   /true 有效 false 无效
     */
    private Boolean status;

    /**
     * 标签下有多少成员
     */
    private Integer patNum;

    /**
     * 设置选中状态
     */
    private boolean checked;

}
