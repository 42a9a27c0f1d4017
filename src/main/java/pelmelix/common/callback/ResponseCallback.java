package pelmelix.common.callback;

import com.qq.taf.jce.JceStruct;

public interface ResponseCallback {

  /**
   * The server entry has the same JceStruct type as the createSession server arguments.
   */
  void onResponse(int taskId, int cmd2, int ret, int totalTimeMillis,
      JceStruct serverEntry);
}
