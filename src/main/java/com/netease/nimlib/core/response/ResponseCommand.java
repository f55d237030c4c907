/*
 * Runtime retention lets a processor class's serviceId and commandIds be read by reflection; one
 * processor can list several command ids.
 */
package com.netease.nimlib.core.response;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 解析器所解析的包：服务号 sid 与命令号 cid
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResponseCommand {
    int serviceId();

    String[] commandIds();
}
