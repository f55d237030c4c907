/*
 * A runtime-retained type annotation read by reflection; one processor class can claim several
 * command ids through tags.
 */
package com.netease.nimlib.message.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 解析器所解析的包：type 为 sid，tags 为 cid
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageSchema {
    int type();

    String[] tags();
}
