/*
 * Adds delivery of raw data chunks, with sequence and continuation fields, to response callbacks.
 */
package pelmelix.common.callback;

public interface DataCallback extends ResponseCallback {

  void onDataReceived(int cmdId, int cmd2,
      int flag, int seqNo, int hasNext,
      int timeoutLeftMillis, byte[] data);
}
