/*
 * Handler on a given looper that passes each what 1 message's EventItem to
 * EventCenter.handleEvent; other codes get only the default Handler handling.
 */
package talvarix.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TaskHandler extends Handler {
   final EventCenter service;

   TaskHandler(EventCenter eventCenter, Looper looper) {
      super(looper);
      this.service = eventCenter;
   }

   @Override
   public void handleMessage(Message message) {
      super.handleMessage(message);
      if(message.what == 1) {
         EventCenter.handleEvent(this.service, (EventCenter.EventItem)message.obj);
      }

   }
}
