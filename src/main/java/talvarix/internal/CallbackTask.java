/*
 * Runnable that looks up an EventCenter event by sequence number and, if it is still found,
 * reports it through notifyResult with an error code and no payload.
 */
package talvarix.internal;

class CallbackTask implements Runnable {
   final EventCenter eventCenter;
   final EventCenter.EventItem item;

   CallbackTask(EventCenter eventCenter, EventCenter.EventItem item) {
      this.eventCenter = eventCenter;
      this.item = item;
   }

   @Override
   public void run() {
      EventCenter.EventItem found = EventCenter.findEvent(this.eventCenter, this.item.seqNo);
      if(found != null) {
         int errorCode;
         // Sent events get -21050000, unsent ones -21000020.
         if(found.sent) {
            errorCode = -21050000;
         } else {
            errorCode = -21000020;
         }

         EventCenter.notifyResult(this.eventCenter, this.item.cmdId, found, errorCode, 0, null);
      }

   }
}
