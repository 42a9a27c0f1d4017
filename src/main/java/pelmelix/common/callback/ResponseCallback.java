package pelmelix.common.callback;

import com.qq.taf.a.g_2;

public interface ResponseCallback {

  /**
   * The server entry has the same g_2 type as the createSession server arguments.
   */
  void onResponse(int taskId, int cmd2, int ret, int totalTimeMillis,
      g_2 serverEntry);
}
