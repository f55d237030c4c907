/*
 * Collects request fields and files and renders them either as a form-encoded string or as a
 * multipart entity. Fields go to urlParams and files to fileParams; both are ConcurrentHashMaps,
 * so iteration order is unspecified and nulls are filtered before insertion. isMultipartEntity
 * says whether any file was added, which tells a caller whether to send getMultipartEntity or
 * toString. contentEncoding sets the charset for both forms.
 */
package com.wellebex.volley;

import com.ali.fixHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class RequestParams {

    /**
     * An unknown charset name is only detected when used: Charset.forName throws in
     * getMultipartEntity, and toString throws IllegalStateException.
     */
    protected String contentEncoding = "UTF-8";

    /**
     * ConcurrentHashMap rejects null keys and values, which is why the put methods check for them.
     */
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

    public void put(String key, Object value) {
        // A null key or value is dropped silently instead of throwing.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public void put(String key, File file, String contentType)
        throws FileNotFoundException {
        // The file check runs before the key check, so a missing file throws even with a null key,
        // while a null key with an existing file is ignored.
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        if (key != null) {
            // A repeated key replaces the earlier file; the same key can also exist as a field at
            // the same time.
            fileParams.put(key, new FileWrapper(file, contentType));
        }
    }

    public void setContentEncoding(String encoding) {
        if (encoding != null) {
            this.contentEncoding = encoding;
        }
    }

    public void remove(String key) {
        // Clears the key from both maps; a null key throws NullPointerException here.
        urlParams.remove(key);
        fileParams.remove(key);
    }

    public ConcurrentHashMap<String, Object> getUrlParams() {
        // Returns the live map, so caller changes alter the request.
        return urlParams;
    }

    /**
     * The fields as text parts and the files as binary parts, in contentEncoding.
     */
    public HttpEntity getMultipartEntity() {
        Charset charset = Charset.forName(contentEncoding);
        MultipartEntityBuilder builder = MultipartEntityBuilder.create()
            .setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(charset);
        for (Map.Entry<String, Object> entry : urlParams.entrySet()) {
            // Values become text through String.valueOf, so an Integer 5 is sent as "5".
            builder.addTextBody(entry.getKey(), String.valueOf(entry.getValue()),
                ContentType.create("text/plain", charset));
        }
        for (Map.Entry<String, FileWrapper> entry : fileParams.entrySet()) {
            FileWrapper wrapper = entry.getValue();
            // No content type means application/octet-stream; ContentType.create throws
            // IllegalArgumentException for a type containing reserved characters such as ';'.
            ContentType type = wrapper.contentType == null ? ContentType.APPLICATION_OCTET_STREAM
                : ContentType.create(wrapper.contentType);
            // The file is read when the entity is written, so a file deleted after put fails only
            // then.
            builder.addBinaryBody(entry.getKey(), wrapper.file, type, wrapper.file.getName());
        }
        return builder.build();
    }

    /**
     * The fields form-encoded in contentEncoding ("a=1&b=2"), which is the body of a request
     * without files.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : urlParams.entrySet()) {
                // The '&' goes only between pairs, so a single field gives "a=1" and no fields
                // give "".
                if (result.length() > 0) {
                    result.append('&');
                }
                // Key and value are both encoded, so key "a b" with value "x&y" becomes
                // "a+b=x%26y".
                result.append(URLEncoder.encode(entry.getKey(), contentEncoding)).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), contentEncoding));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return result.toString();
    }

    public boolean isMultipartEntity() {
        // True as soon as any file was added, even when fields are present too.
        return !fileParams.isEmpty();
    }

}
