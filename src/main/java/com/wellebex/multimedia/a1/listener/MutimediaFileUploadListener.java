/*
 * Callback for the outcome of a file upload: success, a failure message, or an exception together
 * with the path of the file.
 */
package com.wellebex.multimedia.a1.listener;

/**
 * 文件上传结果
 */
public interface MutimediaFileUploadListener {
    /**
     * url 为上传后的地址，object 为调用方交给上传的对象
     */
    void onSuccess(String url, Object object);

    void onFiled(String message);

    void onException(String filePath, Throwable throwable);
}
