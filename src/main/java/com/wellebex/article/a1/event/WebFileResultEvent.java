/*
 * Carries one activity result, set once in the constructor, to the fragment hosting the web page.
 * The result is the request code, the result code and the returned Intent, which Android may pass
 * as null.
 */
package com.wellebex.article.a1.event;

import android.content.Intent;

/**
 * 网页选择文件的结果(页面的onActivityResult交给承载网页的fragment)
 */
public class WebFileResultEvent {

    private int requestCode;
    private int resultCode;
    private Intent data;

    public WebFileResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
