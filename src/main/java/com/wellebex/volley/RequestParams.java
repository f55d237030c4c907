package com.wellebex.volley;

import com.ali.fixHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;

public class RequestParams {

    protected String contentEncoding = "UTF-8";

    protected ConcurrentHashMap<String, Object> urlParams = new ConcurrentHashMap<>();
    protected ConcurrentHashMap<String, FileWrapper> fileParams = new ConcurrentHashMap<>();

    static {
        fixHelper.fixfunc(new int[]{2598, 2599, 2600, 2601, 2602, 2603, 2604, 2605});
    }

    public static class FileWrapper {
        public File file;
        public String contentType;

        public FileWrapper(File file, String contentType) {
            this.file = file;
            this.contentType = contentType;
        }
    }

    public native void put(String key, Object value);

    public native void put(String key, File file, String contentType)
        throws FileNotFoundException;

    public native void setContentEncoding(String encoding);

    public native void remove(String key);

    public native ConcurrentHashMap<String, Object> getUrlParams();

    public native HttpEntity getMultipartEntity();

    @Override
    public native String toString();

    public native boolean isMultipartEntity();

}
