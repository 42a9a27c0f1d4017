package com.tencent.component.db;

/**
 * Names are spelled exactly as SQLite's ON CONFLICT keywords; keep that spelling.
 */
public enum ConflictClause {	
	
	/**
     * a resolution algorithm supported by SQLite.
     */
	ROLLBACK,
    /**
     * a resolution algorithm supported by SQLite.
     */
	ABORT,
    /**
     * a resolution algorithm supported by SQLite.
     */
	FAIL,
    /**
     * a resolution algorithm supported by SQLite.
     */
	IGNORE,
    /**
     * a resolution algorithm supported by SQLite.
     */
	REPLACE,
}
