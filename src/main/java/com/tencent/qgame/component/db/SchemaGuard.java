/*
 * One process-wide reentrant lock shared by every database; a thread may take it again while
 * holding it, but must release it as many times as it took it.
 */
package com.tencent.qgame.component.db;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 改表结构时持有，读写实体的操作等它结束。顺序一律是先打开数据库，再取此锁，再取连接
 */
public final class SchemaGuard {
    private static final ReentrantLock LOCK = new ReentrantLock();

    private SchemaGuard() {
    }

    public static void lock() {
        LOCK.lock();
    }

    public static void unlock() {
        LOCK.unlock();
    }
}
