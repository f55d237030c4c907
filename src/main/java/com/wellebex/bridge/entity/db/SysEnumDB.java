/*
 * Stores a system parameter, received as SysParamRes, in the local database and adds an @Id
 * localId to the inherited fields.
 */
package com.wellebex.bridge.entity.db;

import com.wellebex.core.db.annotation.Id;
import com.wellebex.netbus.a1.response.system.SysParamRes;

/**
 * 系统参数的本地数据库实体
 */
public class SysEnumDB extends SysParamRes {
    @Id
    private int localId;

    public SysEnumDB() {
    }

    /**
     * Copies the four parameter fields from data one by one and leaves localId at 0; a null data
     * throws NullPointerException at the first getter call.
     */
    public SysEnumDB(SysParamRes data) {
        paramName = data.getParamName();
        paramCode = data.getParamCode();
        paramValue = data.getParamValue();
        paramRemark = data.getParamRemark();
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }
}
