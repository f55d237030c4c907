package com.netease.nimlib.invocation;

/**
 * 服务实现的基类；logout 时 release 释放它持有的帐号数据
 */
public class BaseService {
    public void release() {
    }
}
