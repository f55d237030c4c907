package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PatArticleDetailActivity$2$1  implements IHttpRequestListener {
    final PatArticleDetailActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{5615, 5616, 5617});
    }

    PatArticleDetailActivity$2$1(final PatArticleDetailActivity$2 this$1) {
        this.this$1 = this$1;
    }

    /**
     * Typed overload only; the raw IHttpRequestListener interface calls the Object version below,
     * so this runs only when that one forwards here.
     */
    public native void onSuccess(Boolean data, List<Boolean> dataList, String message);

    @Override
    public native void onSuccess(Object data, List dataList, String message);

    @Override
    public native void onFail(String errorNo, String errorInfo);
}
