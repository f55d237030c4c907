/*
 * Plain bean for one common phrase: its id, text and sort number, each a boxed type, so an unset
 * field reads as null rather than zero.
 */
package com.wellebex.netbus.a1.response.commonphrase;

/**
 * 常用语
 */
public class CommonPhraseRes {

    private Long commonPhraseId;
    private String content;
    private Integer seq;  // 排序号

    public Long getCommonPhraseId() {
        return commonPhraseId;
    }

    public void setCommonPhraseId(Long commonPhraseId) {
        this.commonPhraseId = commonPhraseId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns null when no sort number was set, and unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }
}
