/*
 * Holds the URL of one consultation attachment, set once at construction.
 */
package com.wellebex.prescription.a1.activity;

/**
 * 咨询附件中的一个文件
 */
class FileBean {

    private String FILE_URL;

    FileBean(String fileUrl) {
        this.FILE_URL = fileUrl;
    }

    String getFILE_URL() {
        return FILE_URL;
    }
}
