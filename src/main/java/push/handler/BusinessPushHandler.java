/*
 * Decodes a downstream push body into a batch of messages, hands messages with a registered tag to
 * their tag handler, and filters the rest against a stored last push time so already-seen messages
 * are not delivered again. Messages that pass are acknowledged through the ack callback, and their
 * AddTimes are recorded in PushTimeFilter on the shared executor. The stored push time and the
 * login push response are updated only when the ack step does not fail. Duplicate and real counts
 * go to ReportManager. Every path of handlePush returns false, and calls are serialised on the
 * singleton instance.
 */
package push.handler;

import android.text.TextUtils;

import com.tencent.wns.jce.PUSHAPI.Push;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.service.NetworkService;

import app.log.Logger;
import app.core.executor.ExecutorHolder;
import app.net.session.LoginManager;
import app.session.WupTool;
import app.statistic.ReportManager;
import app.statistic.Statistic;
import app.wns.request.PushResponseRequest;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/***
 * 核心PUSH处理，其中包含PUSH去重与PUSH确认。
 ***/
public class BusinessPushHandler implements PushHandler {
    private static final String TAG = "BusinessPush";

    /**
     * Eagerly created shared instance returned by getInstance; the ack sender, tag map and report
     * flag below all live on it.
     */
    private static BusinessPushHandler INSTANCE = new BusinessPushHandler();

    public static BusinessPushHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Sends acks for accepted messages; while it is null, handlePush decodes the push but skips
     * filtering, acking and time updates, and reports failure code 610 instead.
     */
    PushAckCallback ackSender = null;

    /**
     * Maps a message's MsgTag to the handler that consumes it in place of deduplication; a tag
     * with no entry falls through to normal filtering.
     */
    private ConcurrentHashMap<String, MsgTagHandler> tagHandlers = new ConcurrentHashMap<String, MsgTagHandler>();

    BusinessPushHandler() {
        // Registers the log-upload handler for its tag, so such messages bypass the push-time
        // filter and are never put in the ack list.
        tagHandlers.put("wns.logupload", LogUploadHandler.getInstance());
    }

    /**
     * uin + keySuffix的方式记录pushtime，原始Key为"pushTime"只是为了向前兼容。
     */
    public static String shareKeySuffix = "WnsShare";

    @Override
    public boolean handlePush(QmfDownstream stream) {
        // Serialises whole pushes, so one push's read of the stored push time and its later update
        // are not interleaved with another push.
        synchronized (this) {
            try {
                // 1.检查推送内容
                if (stream == null || stream.BusiBuff == null) {
                    // A null stream has no uin, so 0 is reported; code 607 marks a missing stream
                    // and 608 a stream without a body.
                    if (stream == null) {
                        Logger.debug(TAG, "Push's content is null");
                        reportFailure(0L, 607);
                    } else {
                        reportFailure(stream.Uin, 608);
                    }
                    return false;
                }

                // 2.解析Push
                Push push = WupTool.decodeWup(Push.class, stream.BusiBuff);
                // An undecodable body is reported with code 609 and nothing is acked.
                if (push == null) {
                    reportFailure(stream.Uin, 609);
                    Logger.warn(TAG, "Push null");
                    return false;
                }

                // The key is the uin with the suffix appended, so uin 12345 is stored by
                // PushTimeFilter under push_time_12345 followed by the suffix. The value is read
                // once, so every message in this batch is compared with what was stored before the
                // batch.
                long oldPushTime = PushTimeFilter.getInstance().getPushTime(stream.Uin + shareKeySuffix);

                Logger.debug(TAG, "oldPushTime=" + oldPushTime);

                if (ackSender != null) {
                    ArrayList<STMsg> ackList = new ArrayList<STMsg>();

                    //批量push消息
                    int dupCount = 0, realCount = 0;
                    // Stays true unless at least one message passes the filter; if it stays true
                    // (all tagged, all duplicates, or an empty batch), no ack is sent.
                    boolean internalPush = true;
                    boolean ignoreDeduplication = false;
                    for (STMsg msg : push.vecMsg) {
                        // 带有已注册标记的push，交给对应的标记处理器处理
                        if (!TextUtils.isEmpty(msg.MsgTag)) {
                            Logger.debug(TAG, "recv push with tag " + msg.MsgTag);
                            MsgTagHandler h = tagHandlers.get(msg.MsgTag);
                            if (h != null) {
                                h.handleSTMsg(msg, stream.Uin);
                                continue;
                            }
                        }

                        // 标记位0x01的push不做去重
                        ignoreDeduplication = (msg.getFlag() & 1) != 0;

                        Logger.debug(TAG, "push AddTime = " + msg.AddTime +
                                ", ignoreDeduplication = " + ignoreDeduplication);

                        // Copied into finals so the executor tasks below capture this message's
                        // values.
                        final long uin = stream.Uin;
                        final long addTime = msg.AddTime;

                        // Example: with oldPushTime 1000 and the flag bit clear, AddTime 1200 is
                        // accepted and acked, while AddTime 1000 or 900 counts as a duplicate;
                        // with the flag bit set, even AddTime 900 is accepted.
                        if (ignoreDeduplication || oldPushTime < msg.AddTime) {
                            realCount++;
                            ackList.add(msg);
                            if (!ignoreDeduplication) {
                                // Only messages that went through the time filter are recorded;
                                // this runs on the executor, so the record may land after
                                // handlePush returns.
                                ExecutorHolder.getExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        PushTimeFilter.getInstance().recordPushTime(uin, addTime);
                                    }
                                });
                            }
                            internalPush = false;
                        } else {
                            final long finalAddTime = addTime;
                            // A message at or below the stored time is not acked; if the per-uin
                            // AddTime list does not yet hold its time, this task records it and
                            // sends a newfilter report.
                            ExecutorHolder.getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    if (!PushTimeFilter.getInstance().containsPushTime(uin, finalAddTime)) {
                                        Logger.debug(TAG, "new filter hit,addtime=" + finalAddTime);
                                        PushTimeFilter.getInstance().recordPushTime(uin, finalAddTime);
                                        ReportManager.getInstance().report("wns.push.newfilter", uin, 0, 0);
                                    }

                                }
                            });


                            dupCount++;
                        }

                    }

                    Logger.debug(TAG, "duplicate push count = " + dupCount + ", real push count=" + realCount);
                    reportPushCounts(dupCount, realCount, stream.Uin);

                    // Acks carry only the accepted messages. If the sender reports it did not
                    // send, the method returns before the stored push time and push response are
                    // updated, so the old push time stays in force for the next delivery.
                    if (!internalPush) {
                        if (ackSender.sendAck(stream.Uin, ackList, (byte) 0) == false) {
                            Logger.debug(TAG, "did not send ack,onlyInternalPush=" + internalPush);
                            return false;
                        }
                    }

                    // ignoreDeduplication取的是最后一条参与去重判断的消息的标记
                    if (!ignoreDeduplication) {
                        // The stored mark becomes the batch's ptime rather than any message's
                        // AddTime. It is skipped whenever the last filtered message had the flag
                        // bit set; with no filtered message at all the flag stays false, so the
                        // time is still updated.
                        Logger.debug(TAG, "update pushTime " + push.ptime + ", and acking svr");
                        PushTimeFilter.getInstance().setPushTime(stream.Uin + shareKeySuffix, push.ptime);
                    }

                    // Hands ptime and Mark to the login layer for the next push response; this
                    // also happens when no ack was needed.
                    LoginManager.getInstance().setPushResponse(stream.Uin,
                            new PushResponseRequest.PushResponseInfo(push.ptime, push.Mark));
                    // 返回false，不需要主动触发下次callback
                    return false;
                } else {
                    Logger.debug(TAG, "no push listener!");
                    reportFailure(stream.Uin, 610);
                }


            } catch (Exception e) {
                Logger.warn(TAG, "handlePush fail", e);
            }

            // Reached after the missing-listener branch or a caught exception.
            return false;
        }
    }

    /**
     * All failures share one report key and differ only by scode.
     */
    private void reportFailure(long uin, int scode) {
        ReportManager.getInstance().report("wns.push.fail", uin, scode, 0);
    }

    public PushAckCallback getAckSender() {
        return ackSender;
    }

    public void setAckSender(PushAckCallback ackSender) {
        this.ackSender = ackSender;
    }


    /**
     * Cleared by the first reportPushCounts call whichever branch runs, so the second report key
     * is emitted at most once for this instance.
     */
    private volatile boolean firstReport = true;


    /**
     * @param dupcount  去重掉的push消息数
     * @param pushCount 真正push的消息数
     * @param uin       用户uin
     */
    private void reportPushCounts(int dupcount, int pushCount, long uin) {
        // Emits one statistic per message rather than one per batch, flushing after each, so 3
        // duplicates and 2 real messages yield 5 reports. Duplicate entries set slot 11 to 1 and
        // real ones to 0, and slot 12 is always 0.
        Integer value = 0;
        for (int i = 0; i < dupcount; i++) {
            Statistic statistic = ReportManager.getInstance().createStatistic();
            statistic.setValue(9, uin);
            statistic.setValue(10, "wns.push.count");
            statistic.setValue(12, value);
            statistic.setValue(11, 1);
            ReportManager.getInstance().report(statistic);
            ReportManager.getInstance().flush();
        }

        for (int i = 0; i < pushCount; i++) {
            Statistic statistic = ReportManager.getInstance().createStatistic();
            statistic.setValue(9, uin);
            statistic.setValue(10, "wns.push.count");
            statistic.setValue(12, value);
            statistic.setValue(11, value);
            ReportManager.getInstance().report(statistic);
            ReportManager.getInstance().flush();
        }

        // Only on the first call, and only when the network state holder reports state 2, are the
        // same per-message statistics repeated under the second report key.
        if (firstReport
                && NetworkService.stateHolder.getState() == 2) {
            firstReport = false;

            for (int i = 0; i < dupcount; i++) {
                Statistic statistic = ReportManager.getInstance().createStatistic();
                statistic.setValue(9, uin);
                statistic.setValue(10, "wns.push.mobileqq");
                statistic.setValue(12, value);
                statistic.setValue(11, 1);
                ReportManager.getInstance().report(statistic);
                ReportManager.getInstance().flush();
            }

            for (int i = 0; i < pushCount; i++) {
                Statistic statistic = ReportManager.getInstance().createStatistic();
                statistic.setValue(9, uin);
                statistic.setValue(10, "wns.push.mobileqq");
                statistic.setValue(12, value);
                statistic.setValue(11, value);
                ReportManager.getInstance().report(statistic);
                ReportManager.getInstance().flush();
            }
        } else {
            firstReport = false;
        }
        // Runs even when both counts are 0.
        ReportManager.getInstance().flushAll();
    }

    @Override
    public void handlePushAsync(QmfDownstream stream, Callback callback) {

    }
}
