/*
 * Base for every stored row type; _id holds the row id that EntityManager fills in on read or on a
 * successful insert, and getTableName resolves through DbSql.tableName.
 */
package com.tencent.qgame.component.db;

/**
 * 数据库实体：每个公有字段一列，表名为类名（或类里的静态字段 sBasicTableName）
 */
public abstract class DbEntity {
    /**
     * 行号，从数据库读出或写入后才有，-1 表示还不在表里
     */
    @DbIgnore
    public long _id = -1;

    /**
     * 调用方给实体标的状态（1000 新建，1001 已在表里）；EntityManager 的各方法自己决定插入还是更新，不读它
     */
    @DbIgnore
    private int status = 1000;

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTableName() {
        return DbSql.tableName(getClass());
    }
}
