/*
 * Value object describing another logged-in client of the same account, filled from a
 * SparseAttributes record by read and exposed through the OnlineClient getters. Two instances are
 * equal when device id and client type match, whatever their address, login time, OS or name, and
 * hashCode uses the same two fields.
 */
package com.netease.nimlib.session;

import android.text.TextUtils;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.sdk.auth.OnlineClient;

/**
 * 在线客户端信息
 */
public final class OnlineClientInfo implements OnlineClient {

    private static final long serialVersionUID = 1L;

    private int clientType;
    private String clientIp;
    private long loginTime;
    private String osName;
    private String deviceId;
    /**
     * Public and set by read, but not part of equality or hashing.
     */
    public String clientName;

    static {
        fixHelper.fixfunc(new int[]{6773, 6774, 6775, 6776, 6777});
    }

    /**
     * Each field comes from a fixed numeric attribute key; whatever the getters return for a
     * missing key is stored as it is.
     */
    public static OnlineClientInfo read(SparseAttributes attributes) {
        OnlineClientInfo onlineClientInfo = new OnlineClientInfo();
        onlineClientInfo.clientType = attributes.getInt(3);
        onlineClientInfo.clientIp = attributes.getString(4);
        onlineClientInfo.loginTime = attributes.getLong(109);
        onlineClientInfo.osName = attributes.getString(103);
        onlineClientInfo.deviceId = attributes.getString(102);
        onlineClientInfo.clientName = attributes.getString(13);
        return onlineClientInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public final int getClientType() {
        return clientType;
    }

    @Override
    public final String getClientIp() {
        return clientIp;
    }

    @Override
    public final long getLoginTime() {
        return loginTime;
    }

    @Override
    public final String getOs() {
        return osName;
    }

    @Override
    public final boolean equals(Object o) {
        // TextUtils.equals treats two null device ids as equal, so clients without a device id
        // match on type alone.
        return o instanceof OnlineClientInfo && TextUtils.equals(deviceId, ((OnlineClientInfo) o).deviceId) && clientType == ((OnlineClientInfo) o).clientType;
    }

    @Override
    public final int hashCode() {
        // A null device id hashes as 0, e.g. null id and type 2 give 31*0+2 = 2, which keeps
        // hashCode consistent with equals.
        int result = deviceId != null ? deviceId.hashCode() : 0;
        return 31 * result + clientType;
    }
}
