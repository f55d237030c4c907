package com.netease.nimlib.plugin.core.group;

/**
 * 一组协议插件，group 是它服务的业务（链路 1、登录 2、用户 3、同步 4、…、消息 7、群 8）：
 * a() 是这组的包解析器类名，b() 是这组提供的服务 "接口类名=实现类名"
 */
public abstract class PluginGroup {
    public final int group;

    public PluginGroup(int group) {
        this.group = group;
    }

    public abstract String[] a();

    public abstract String[] b();
}
