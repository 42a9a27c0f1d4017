/*
 * Runnable that checks a web bridge call: it parses params as JSON, reads the integer emid and,
 * when that is positive, answers through WebBridge.reportEmid with 0.
 */
package talvarix.internal;

import org.json.JSONObject;

class EmidCheckTask implements Runnable {
   final WebBridge bridge;
   final String params;
   final String callbackId;
   final int requestId;
   final String methodName;

   EmidCheckTask(WebBridge bridge, String params, String callbackId, int requestId, String methodName) {
      this.bridge = bridge;
      this.params = params;
      this.callbackId = callbackId;
      this.requestId = requestId;
      this.methodName = methodName;
   }

   @Override
   public void run() {
      try {
         if(this.params == null) {
            this.bridge.callbackError(this.callbackId, this.requestId, "check_arg:params is null");
            return;
         }

         int emid = (new JSONObject(this.params)).getInt("emid");
         // A non-positive emid ends the task with no callback at all.
         if(emid <= 0) {
            return;
         }

         WebBridge.reportEmid(this.bridge, this.callbackId, this.requestId, 0);
      } catch (Throwable e) {
         this.bridge.callbackError(this.callbackId, this.requestId, "invoke " + this.methodName + "exception: " + e.getMessage());
      }

   }
}
