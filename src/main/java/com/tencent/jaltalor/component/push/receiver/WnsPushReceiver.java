/*
 * Receives WNS push batches, hands decoding to a background task and returns true at once. Each
 * record's bytes are decoded with PushDataEncoder as UTF-8. The "data" field is parsed as a JSON
 * object, and every top-level key and value is copied as strings into a PushBaseMessage, which
 * PushManager then dispatches. Records with empty data are not forwarded. report and onWnsTimer do
 * no work.
 */
package com.tencent.jaltalor.component.push.receiver;

import android.text.TextUtils;

import e.j.l.b.push.PushManager;
import e.j.l.b.push.message.PushBaseMessage;
import app.util.SinkLogger;
import app.util.thread.BackgroundExecutor;
import wns.client.WnsClient;
import app.login.errors.PushRecord;
import account.login.args.PushBroadcastReceiver;
import app.jce.wup.codec.PushDataEncoder;


import java.util.Iterator;

import org.json.JSONObject;

public class WnsPushReceiver extends PushBroadcastReceiver {

  private static final String TAG = "WnsPushReceiver";
  private static final String CHARSET_NAME = "utf-8";
  private static final String DATA_KEY = "data";

  @Override
  public boolean report(String funcName, String pushType, String trackId) {
    return false;
  }

  @Override
  public WnsClient getWnsClient() {
    // The client comes from the app's own WnsClient singleton, not from the imported wns.client
    // type.
    return com.tencent.jaltalor.component.wns.WnsClient.getInstance().getService();
  }

  @Override
  public void onWnsTimer(String serviceName, boolean status) {
    // 定时任务回调
  }

  @Override
  public boolean onPushReceived(final PushRecord[] pushRecords) {
    // The timecost logged below covers only scheduling the background task, not the decoding.
    long startTime = System.currentTimeMillis();
    BackgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          for (PushRecord pushRecord : pushRecords) {
            SinkLogger.info(TAG, "push data = " + pushRecord);
            PushBaseMessage pushMessage = new PushBaseMessage();
            pushMessage.pushFrom = "wnspush";
            pushMessage.pushType = 2;

            PushDataEncoder decode = new PushDataEncoder();
            decode.setEncodeName(CHARSET_NAME);
            decode.decode(pushRecord.getData());
            String data = (String) decode.get(DATA_KEY);
            if (!TextUtils.isEmpty(data)) {
              SinkLogger.info(TAG, "onPushReceived real data = " + data);
              JSONObject jsonObject = new JSONObject(data);
              Iterator<String> iter = jsonObject.keys();
              while (iter.hasNext()) {
                String key = iter.next();
                // getString returns non-string values such as numbers in their text form, so
                // extContentMap holds only strings.
                String value = jsonObject.getString(key);
                pushMessage.extContentMap.put(key, value);
              }
              PushManager.getInstance().notifyReceived(pushMessage);
            }
          }
        } catch (Exception e) {
          SinkLogger.error(TAG, "wns push data exception:" + e.toString());
        }
      }
    }, null, false);
    SinkLogger.info(TAG, "onPushReceived timecost = " + (System.currentTimeMillis() - startTime));
    return true;
  }
}
