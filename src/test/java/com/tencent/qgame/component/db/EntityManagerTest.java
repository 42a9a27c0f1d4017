/*
 * Exercises EntityManager on a Robolectric SQLite database, using BadgeDetail rows. setUp builds a
 * factory whose build returns one DbHelper over a SQLiteOpenHelper with empty callbacks, so no
 * tables are declared here. Tests cover replacing a row on the same badge and level, discarding
 * writes when a transaction ends without commit, and update and remove of a found row. They also
 * cover a plain write and a transaction started on two threads while the test holds SchemaGuard.
 */
package com.tencent.qgame.component.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.robolectric.RuntimeEnvironment;

import com.tencent.qgame.component.danmaku.business.entity.BadgeDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntityManagerTest {
    private EntityManager em;

    @Before
    public void setUp() {
        // The helper is kept in the anonymous factory so every build call returns the same
        // DbHelper, and with it the same database file.
        EntityManagerFactory factory = new EntityManagerFactory("test") {
            private DbHelper helper;

            @Override
            public DbHelper build(String dbName) {
                if (helper == null) {
                    // Version 1 with empty onCreate and onUpgrade, so the schema is not declared
                    // here.
                    helper = new DbHelper(new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), dbName + ".db", null, 1) {
                        @Override
                        public void onCreate(SQLiteDatabase db) {
                        }

                        @Override
                        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        }
                    });
                }
                return helper;
            }
        };
        em = factory.createEntityManager();
    }

    private static BadgeDetail badge(int id, int level, String name) {
        BadgeDetail b = new BadgeDetail();
        b.badgeId = id;
        b.level = level;
        b.name = name;
        return b;
    }

    @Test
    public void badgesAreCachedOnePerBadgeAndLevel() {
        em.getTransaction().begin();
        // Both rows share badgeId 12 and level 3, so the second replaces the first, while level 4
        // adds a separate row. This gives 2 rows in all, and the name new for the (12, 3) row.
        em.persistOrReplace(badge(12, 3, "old"));
        em.persistOrReplace(badge(12, 3, "new"));
        em.persistOrReplace(badge(12, 4, "other"));
        em.getTransaction().commit();
        // Each transaction here runs begin, then commit, then end.
        em.getTransaction().end();

        List all = em.findAll(BadgeDetail.class);
        assertEquals(2, all.size());
        BadgeDetail found = (BadgeDetail) em.find(BadgeDetail.class, "badgeId=? and level=?", new String[]{"12", "3"});
        assertEquals("new", found.name);
    }

    @Test
    public void uncommittedTransactionLeavesNoRows() {
        em.getTransaction().begin();
        em.persist(badge(1, 1, "a"));
        // end without a commit discards the persisted row, so the table is empty afterwards.
        em.getTransaction().end();

        assertTrue(em.findAll(BadgeDetail.class).isEmpty());
    }

    @Test
    public void updateAndRemoveFollowTheStoredRow() {
        // With no transaction begun, the row is readable at once.
        em.persist(badge(7, 1, "a"));
        BadgeDetail stored = (BadgeDetail) em.find(BadgeDetail.class, "badgeId=?", new String[]{"7"});
        stored.name = "b";
        // update returns true, and the find that follows reads the new name b from the stored row.
        assertTrue(em.update(stored));
        assertEquals("b", ((BadgeDetail) em.find(BadgeDetail.class, "badgeId=?", new String[]{"7"})).name);

        assertTrue(em.remove(stored));
        assertNull(em.find(BadgeDetail.class, "badgeId=?", new String[]{"7"}));
        // Clearing a table that does not exist returns false.
        assertFalse(em.clearTable("NoSuchTable"));
    }

    @Test
    public void aWriteAndATransactionQueuedBehindTheSchemaGuardBothFinish() throws Exception {
        // This row is written before the guard is taken, so it is not one of the waiting writes;
        // it is counted in the final 3.
        em.persist(badge(0, 0, "table made"));
        Thread writer = new Thread(() -> em.persist(badge(1, 1, "plain")));
        Thread transaction = new Thread(() -> {
            em.getTransaction().begin();
            em.persistOrReplace(badge(2, 1, "in transaction"));
            em.getTransaction().commit();
            em.getTransaction().end();
        });
        // Daemon threads cannot keep the JVM alive if they stay stuck at the guard after a
        // failure.
        writer.setDaemon(true);
        transaction.setDaemon(true);
        // a schema change holds the guard while the write, then the transaction, come to it
        SchemaGuard.lock();
        try {
            writer.start();
            // Waiting for the WAITING state orders the two threads: the plain write is parked at
            // the guard before the transaction starts.
            awaitWaiting(writer);
            transaction.start();
            awaitWaiting(transaction);
        } finally {
            // The guard is released in finally so that a failure while starting the threads cannot
            // leave it held.
            SchemaGuard.unlock();
        }
        // Each join waits at most 10 s, and a thread still alive afterwards is reported as stuck.
        writer.join(10000);
        transaction.join(10000);

        assertFalse("the write is stuck", writer.isAlive());
        assertFalse("the transaction is stuck", transaction.isAlive());
        // The 3 rows are badges 0, 1 and 2.
        assertEquals(3, em.findAll(BadgeDetail.class).size());
    }

    /**
     * Polls every 5 ms for up to 10 s and returns quietly on timeout, leaving the isAlive checks
     * to report the failure. TIMED_WAITING does not count as waiting.
     */
    private static void awaitWaiting(Thread t) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (t.getState() != Thread.State.WAITING && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
    }
}
