/*
 * Deduplicates incoming push intents and acknowledges them to the server. handlePush parses the
 * records and drops those that are not newer than two per-uin watermarks: a push time kept in
 * PrefsStore and an add time kept in PushTimeFilter. The remaining records go to the client. If
 * the client accepts them, both watermarks advance and the highest push time is acked. postPush
 * moves this work onto a handler thread. That handler is static and is built from the first
 * client's thread, so every later client shares it.
 */
package account.login.args;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import wns.client.WnsLog;
import app.login.errors.PrefsStore;
import app.login.errors.PushRecord;
import push.handler.PushTimeFilter;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PushFilter {
    private static final int MSG_PUSH = 0;
    private static final String TAG = "PushUtil";
    private static volatile PushHandler handler;
    private static final String LAST_PUSH_TIME_KEY = "last_push_time";
    private static final String SHARE_NAME = "mainShare";

    /**
     * Bit 0 of the flag marks a record that passes both filters unconditionally and is skipped
     * when computing either maximum. A null record counts as unflagged.
     */
    public static boolean isPushFlagged(PushRecord msg){
        return msg != null && (msg.getFlag() & 1) != 0;
    }
    /**
     * Returns -1 for an empty array or when every record is flagged. For example, unflagged times
     * 5 and 9 plus a flagged 12 give 9.
     */
    public static long maxPushTime(PushRecord[] messages){
        long maxTime = -1;
        for(PushRecord msg : messages){
            if(!isPushFlagged(msg) &&  maxTime < msg.getTime()) {
                maxTime = msg.getTime();
            }
        }
        return maxTime;
    }

    /**
     * Returns the largest add time among unflagged records, not an id, or -1 when there is none.
     */
    public static long maxPushId(PushRecord[] messages) {
        long maxTime = -1;
        for(PushRecord msg : messages){
            if(!isPushFlagged(msg) &&  maxTime < msg.getAddTime())
                maxTime = msg.getAddTime();
        }
        return maxTime;
    }

    /**
     * The stored time only moves forward. A lastTime at or below the saved value leaves it
     * unchanged.
     */
    public static void updateLastPushTime(long lastTime, long uin) {
        long time = loadLastPushTime(uin);
        if(time < lastTime)
            saveLastPushTime(uin, lastTime);
    }

    /**
     * Keeps flagged records and those strictly newer than the saved time, which defaults to 0. For
     * example, with 100 saved, time 101 is kept and time 100 is dropped.
     */
    public static PushRecord[] filterByCacheTime(
            PushRecord[] messages, long uin) {
        long lastTime = loadLastPushTime(uin);
        List<PushRecord> result = new ArrayList<PushRecord>();
        for(int i = 0; i < messages.length; i++){
            if(isPushFlagged(messages[i]) || messages[i].getTime() > lastTime){
                result.add(messages[i]);
            }else{
                WnsLog.logInfo(TAG, "filterByCacheTime push.time ="+messages[i].getTime()+",lastTime="+lastTime);
            }
        }
        return result.toArray(new PushRecord[]{});
    }



    public static void handlePush(PushClient client, Intent intent) {
        if(intent!=null && PushClient.ACTION_PUSH.equals(intent.getAction())) {
            try {
                // Type 1 carries push records, 2 signals onRebornTime and 3 carries a timer event.
                // Any other value is ignored.
                int type = intent.getIntExtra("push.type", 0);
                if(type == 1) {
                    long uin = intent.getLongExtra("uin", 0);
                    PushRecord[] messages = PushRecord.parseFromIntent(intent);
                    // The maximum is taken before filtering, so the ack also covers records that
                    // were dropped as duplicates.
                    long maxTime = maxPushTime(messages);
                    int dupCount = messages.length;
                    messages = filterByCacheTime(messages, uin);
                    Logger.log(4, TAG, "cache filterByCacheTime dupcount = " + dupCount + ", push count=" + (dupCount - messages.length), null);
                    dupCount = messages.length;
                    // The add-time filter is keyed by the uin digits followed by SHARE_NAME, which
                    // keeps it separate from the PrefsStore key.
                    messages=  filterByAddTime(messages, uin+SHARE_NAME, client);
                    Logger.log(4, TAG, "filterByAddTime push count=" + (dupCount - messages.length), null);
                    boolean ack = client.onPushReceived(messages);
                    // Acks only when an unflagged record had a positive time and either the client
                    // accepted the batch or nothing survived filtering. For example, a batch made
                    // entirely of duplicates is still acked and advances the saved time.
                    if(maxTime > 0 && (ack || messages.length == 0)) {
                        updateLastPushTime(maxTime, uin);
                        // maxPushId runs on the filtered batch. If that batch is empty it yields
                        // -1, and the add-time watermark stays unchanged.
                        updateLastAddTime(maxPushId(messages), uin+SHARE_NAME);
                        Logger.log(4, TAG, "acking push time = "+maxTime+",uin="+uin, null);
                        client.getWnsClient().ackPush(uin, maxTime);
                    } else {
                        Logger.log(4, TAG, "didn't send ack to wns, ack="+ack+",pushes.len="+messages.length + ", time = " + maxTime, null);
                    }
                } else if(type == 3) {
                    boolean expired = intent.getBooleanExtra("push.expired", false);
                    client.onWnsTimer(intent.getStringExtra("push.data"), expired);
                } else if(type == 2){
                    client.onRebornTime();
                }
            } catch (Throwable e) {
                Logger.log(16, TAG,  "" , e);
            }
        } else {
            Logger.log(4, TAG, "recv unknown intent = "+intent, null);
        }
    }

    /**
     * Uses the PushTimeFilter value for this key as the cut-off. Each record it drops sends one
     * report event through the client.
     */
    public static PushRecord[] filterByAddTime(PushRecord[] messages, String uin, PushClient client) {
        long lastTime = PushTimeFilter.getInstance().getPushTime(uin);
        List<PushRecord> result = new ArrayList<PushRecord>();
        for(int i = 0; i < messages.length; i++){
            if(isPushFlagged(messages[i]) || messages[i].getAddTime() > lastTime){
                result.add(messages[i]);
            }else{
                WnsLog.logInfo(TAG, "filterByAddTime push.time ="+messages[i].getAddTime()+",lastTime="+lastTime);
                client.report("push.filter.addtime", "ret", "0");
            }
        }
        return result.toArray(new PushRecord[] {});
    }

    /**
     * Like updateLastPushTime, this only raises the stored add time and never lowers it.
     */
    public static void updateLastAddTime(long maxPushTime, String uin) {

        if(PushTimeFilter.getInstance().getPushTime(uin) < maxPushTime){
            PushTimeFilter.getInstance().setPushTime(uin, maxPushTime);
        }
    }

    private static long loadLastPushTime(long uin) {
        return PrefsStore.getLong(LAST_PUSH_TIME_KEY+uin, 0);
    }

    private static void saveLastPushTime(long uin, long lastTime) {
        PrefsStore.putLong(LAST_PUSH_TIME_KEY+uin, lastTime).commit();
    }

    private static final class PushHandler extends Handler {
        public PushHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_PUSH:
                    // The message carries both client and intent because one handler serves every
                    // client.
                    Pair<PushClient, Intent> pair = (Pair<PushClient, Intent>) msg.obj;
                    handlePush(pair.first, pair.second);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    public static void postPush(PushClient client, Intent intent) {
        // The handler is created on first use from this client's thread and reused for all later
        // posts, whichever client makes them.
        if(handler == null) {
            HandlerThread thread = client.getPushHandleThread();
            if (thread == null) {
                throw new IllegalArgumentException("please implement IPushClient.getPushHandleThread() with non-null return");
            }
            handler = new PushHandler(thread.getLooper());
        }
        Message msg = handler.obtainMessage(MSG_PUSH);
        msg.obj = new Pair<PushClient, Intent>(client, intent);
        msg.sendToTarget();
    }
}
