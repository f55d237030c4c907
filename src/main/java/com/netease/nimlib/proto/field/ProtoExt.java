/*
 * Annotation placed on a class and kept at runtime, so reflection can read its id and keys.
 */
package com.netease.nimlib.proto.field;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 解析器所解析的包：id 为 sid，keys 为 cid
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProtoExt {
    int id();

    String[] keys();
}
