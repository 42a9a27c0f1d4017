/*
 * Field annotation that DbSql and DbOpenHelper read to make an integer column NOT NULL, with
 * defaultInteger as its default.
 */
package com.tencent.qgame.component.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 非空整数列的缺省值
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultInt {
    int defaultInteger() default 0;
}
