/*
 * Declares transport operations: creating a session that returns a weak reference and answers
 * through a response callback, reporting statistics, cancelling or removing tasks by integer id,
 * and submitting records.
 */
package pelmelix.common.transport;

import com.qq.taf.jce.JceStruct;

import app.core.conch.service.cache.ConchListener;
import pelmelix.common.callback.ResponseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public interface Transport {

  WeakReference createSession(int uin, JceStruct serverEntry, JceStruct serverEntry1, int i, ResponseCallback responseCallback);

  void reportStats(long l, long l1, int i, int i1, int i2, int i3);

  void cancel(int i);

  void removeTask(int i);

  void submitRecords(List list, ConchListener conchListener);

  void submitBatch(ArrayList recordArrayList);
}
