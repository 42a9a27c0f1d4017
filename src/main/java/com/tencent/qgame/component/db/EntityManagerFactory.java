/*
 * Subclasses supply build, which turns the stored name into a DbHelper. createEntityManager wraps
 * a fresh build result, and close calls build again and closes what it returns, skipping null.
 */
package com.tencent.qgame.component.db;

/**
 * 打开名为 name 的数据库，并给出读写实体的 EntityManager
 */
public abstract class EntityManagerFactory {
    private final String name;

    public EntityManagerFactory(String name) {
        this.name = name;
    }

    /**
     * 打开（或建立）数据库
     */
    public abstract DbHelper build(String dbName);

    public EntityManager createEntityManager() {
        return new EntityManager(build(name));
    }

    public void close() {
        DbHelper helper = build(name);
        if (helper != null) {
            helper.close();
        }
    }
}
