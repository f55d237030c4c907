package com.netease.nimlib.receipt;

import com.ali.fixHelper;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ReceiptManager {
    public Map<String, Long> lastReadTimes = new ConcurrentHashMap<>();
    public Map<String, ReceiptEntry> receiptsByKey = new ConcurrentHashMap<>();

    static {
        fixHelper.fixfunc(new int[]{9404, 9405, 9406, 9407});
    }

    public final native void a(List<ReceiptEntry> list);

    public final native boolean a(MessageReceipt messageReceipt);

    public final native void b(MessageReceipt messageReceipt);

    public final native void b(List<MessageReceipt> list);

    public static final class SingletonHolder {
        public static final ReceiptManager instance = new ReceiptManager();
    }
}
