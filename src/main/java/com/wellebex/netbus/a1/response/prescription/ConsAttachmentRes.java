/*
 * Holds the file addresses of images a patient attached to a consultation.
 */
package com.wellebex.netbus.a1.response.prescription;

import java.util.List;

/**
 * 咨询单附件(患者上传的图片)：文件地址
 */
public class ConsAttachmentRes {

    private List<String> files;

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
