/*
 * Holds one file download's state: status takes one of the three STATUS constants, url and
 * filePath name the source and the local file, progress and total count the bytes so far against
 * the full size, and message carries text such as an error. Each value is set once by the
 * constructor and then only read.
 */
package com.wellebex.core.download;

/**
 * A file download's progress or outcome, posted on the EventBus while the file loads.
 */
public class FileResultEntity {

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;

    private int status;
    private String url;
    private String filePath;
    private long progress;
    private long total;
    private String message;

    public FileResultEntity(int status, String url, String filePath, long progress, long total, String message) {
        this.status = status;
        this.url = url;
        this.filePath = filePath;
        this.progress = progress;
        this.total = total;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }

    public String getMessage() {
        return message;
    }
}
