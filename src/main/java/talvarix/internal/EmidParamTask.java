/*
 * Runnable for a web bridge call whose JSON params hold an integer emid and a values array. It
 * answers through WebBridge.reportEmid with 0 only when emid is positive and at least one value is
 * present.
 */
package talvarix.internal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class EmidParamTask implements Runnable {
   final WebBridge bridge;
   final String params;
   final String callbackId;
   final int requestId;
   final String methodName;

   EmidParamTask(WebBridge bridge, String params, String callbackId, int requestId, String methodName) {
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

         JSONObject json = new JSONObject(this.params);
         int emid = json.getInt("emid");
         // getJSONArray throws when values is missing, so such params end in callbackError rather
         // than a silent return.
         JSONArray valueArray = json.getJSONArray("values");
         ArrayList values = new ArrayList();

         for(int index = 0; index < valueArray.length(); ++index) {
            values.add(valueArray.getString(index));
         }

         // Otherwise the task ends without any callback, e.g. emid 5 with an empty array.
         if(emid > 0 && values.size() > 0) {
            WebBridge.reportEmid(this.bridge, this.callbackId, this.requestId, 0);
         }
      } catch (Throwable e) {
         this.bridge.callbackError(this.callbackId, this.requestId, "invoke " + this.methodName + "exception: " + e.getMessage());
      }

   }
}
