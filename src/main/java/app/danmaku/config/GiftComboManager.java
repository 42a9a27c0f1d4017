/*
 * Buffers received gift-combo records per anchor and per combo id so they can be consumed later in
 * arrival order. addRecvCombo validates its input, creates the anchor map and the per-combo queue
 * on first use, and appends a record whose increment is capped at 50. pollRecvCombo removes and
 * returns the head of the matching queue, or null. One lazily created instance owns the maps. The
 * two outer levels are plain HashMaps and only the innermost queues are concurrent. Nothing in
 * this class removes a queue or an anchor entry once created.
 */
package app.danmaku.config;

import android.text.TextUtils;

import app.util.SinkLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class GiftComboManager {
    private static final String TAG = "GiftComboManager";

    /**
     * Outer key is the anchor id, inner key the combo id; each queue holds records in the order
     * addRecvCombo appended them.
     */
    private Map<Long, Map<String/*comboId*/, Queue<ComboRecord>>> comboRecords;

    public static GiftComboManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private GiftComboManager() {
        comboRecords = new HashMap<>();
    }

    public void addRecvCombo(long anchorId, String comboId, int incrComboCount, int comboTotal) {
        // An empty combo id or a non-positive count or total is dropped before logging, so no
        // record is queued for it.
        if (TextUtils.isEmpty(comboId) || incrComboCount <= 0 || comboTotal <= 0) { //风险保护
            return;
        }

        SinkLogger.info(TAG, "addRecvCombo comboId=" + comboId + " incrComboCount=" + incrComboCount + " comboTotal=" + comboTotal);

        Map<String, Queue<ComboRecord>> comboMap = comboRecords.get(anchorId);

        // This local shadows the field; from here on, this.comboRecords names the outer anchor
        // map.
        Queue<ComboRecord> comboRecords = null;
        if (comboMap != null) {
            comboRecords = comboMap.get(comboId);
        } else {
            comboMap = new HashMap<>();
        }
        if (comboRecords == null) {
            comboRecords = new ConcurrentLinkedQueue<>();
            comboMap.put(comboId, comboRecords);
            // Putting the anchor map is required when it was just created above; for an existing
            // anchor it stores the same map again.
            this.comboRecords.put(anchorId, comboMap);
        }

        ComboRecord comboRecord = new ComboRecord();
        comboRecord.comboId = comboId;
        comboRecord.comboTotal = comboTotal;
        // The stored increment is capped: 120 becomes 50, while 30 stays 30.
        comboRecord.incrComboCount = clampIncrCount(incrComboCount);

        comboRecords.add(comboRecord);

        SinkLogger.info(TAG, "addRecvCombo mRecvComboMap = " + this.comboRecords);
    }

    private int clampIncrCount(int incrComboCount) {
        if (incrComboCount > 50) {
            incrComboCount = 50;
        }
        return incrComboCount;
    }

    public ComboRecord pollRecvCombo(long anchorId, String comboId) {
        SinkLogger.info(TAG, "getRecvCombo uid = " + anchorId + ", comboId=" + comboId + ", mRecvComboMap = " + comboRecords);

        if (TextUtils.isEmpty(comboId)) { //风险保护
            return null;
        }
        Map<String, Queue<ComboRecord>> stringQueueMap = comboRecords.get(anchorId);
        if (stringQueueMap != null) {
            Queue<ComboRecord> comboRecords = stringQueueMap.get(comboId);
            if (comboRecords != null) {
                // poll returns null on an empty queue, so callers get null both for unknown keys
                // and for drained queues.
                return comboRecords.poll();
            }
        }
        return null;
    }

    public static class ComboRecord {
        public String comboId;
        public int comboTotal;
        public int incrComboCount;

        @Override
        public String toString() {
            return "GiftComboHelper{" +
                    "comboId='" + comboId + '\'' +
                    ", comboTotal=" + comboTotal +
                    ", incrComboCount=" + incrComboCount +
                    '}';
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * runs it once.
     */
    private static class InstanceHolder {
        private static final GiftComboManager INSTANCE = new GiftComboManager();
    }
}
