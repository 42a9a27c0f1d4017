/*
 * Class annotation that DbSql reads through its columnNames and clause methods, to add UNIQUE(...)
 * ON CONFLICT clauses to CREATE TABLE and to pick rows in EntityManager.
 */
package com.tencent.qgame.component.db;

import com.tencent.component.db.ConflictClause;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表的唯一约束：columnNames 中的列（逗号分隔）合起来唯一，冲突时按 clause 处理
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UniqueConstraint {
    ConflictClause clause() default ConflictClause.ABORT;

    String[] columnNames();
}
