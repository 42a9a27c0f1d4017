/*
 * Log sink with four levels; DbOpenHelper calls i for its create and upgrade messages.
 */
package com.tencent.qgame.component.db;

/**
 * DbOpenHelper 的日志出口
 */
public interface DbLogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);
}
