/*
 * Handles WNS pass-through pushes much like WnsPushReceiver, but turns the record bytes straight
 * into a String using the platform default charset and parses that as a JSON object. Each record
 * is dispatched to PushManager on a background task, even when its data is empty, in which case
 * extContentMap stays empty. After scheduling, the calling thread logs the timecost and the first
 * record's text. getWnsClient and getPushHandleThread return null, and report returns false.
 */
package com.tencent.jaltalor.component.push.receiver;

import android.os.HandlerThread;
import android.text.TextUtils;

import e.j.l.b.push.PushManager;
import e.j.l.b.push.message.PushBaseMessage;
import app.util.SinkLogger;
import app.util.thread.BackgroundExecutor;
import wns.client.WnsClient;
import app.login.errors.PushRecord;
import app.log.Logger;
import account.login.args.AbstractPushService;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 在这里处理和解析透传 PUSH
 *
 */
public class WnsPushService extends AbstractPushService {

  public static final String SERVICE_TAG = "WnsPushService";

  @Override
  public WnsClient getWnsClient() {
    return null;
  }

  @Override
  public boolean report(String s, String s1, String s2) {
    return false;
  }

  @Override
  public HandlerThread getPushHandleThread() {
    return null;
  }

  @Override
  public void onWnsTimer(String s, boolean b) {

  }

  @Override
  public boolean onPushReceived(final PushRecord[] pushRecords) {
    long start = System.currentTimeMillis();
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          for (PushRecord pushRecord : pushRecords) {
            SinkLogger.info(SERVICE_TAG, "push data = " + pushRecord);
            PushBaseMessage pushMessage = new PushBaseMessage();
            pushMessage.pushFrom = "wnspush";
            pushMessage.pushType = 2;

            String data = new String(pushRecord.getData());
            if (!TextUtils.isEmpty(data)) {
              JSONObject jsonObject = new JSONObject(data);
              Iterator<String> iter = jsonObject.keys();
              while (iter.hasNext()) {
                String key = iter.next();
                String value = jsonObject.getString(key);
                pushMessage.extContentMap.put(key, value);
              }
            }
            // This call sits outside the isEmpty check, so a record with empty data is still
            // dispatched with an empty extContentMap.
            PushManager.getInstance().notifyReceived(pushMessage);
          }
        } catch (Exception e) {
          // Any parse error ends the loop, so the remaining records in the batch are not
          // dispatched.
          SinkLogger.error(SERVICE_TAG, "wns push data exception:" + e.toString());
        }
      }
    }, null, false);
    Logger.info(SERVICE_TAG, "onPushReceived timecost = " + (System.currentTimeMillis() - start));

    // The first record is decoded again on the calling thread only for logging, independent of the
    // background task.
    String data = new String(pushRecords[0].getData());
    SinkLogger.info(SERVICE_TAG, "onPushReceived: " + data);
    return true;
  }
}
