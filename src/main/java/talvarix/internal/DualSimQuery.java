/*
 * Runs a SIM info query synchronously. It sends a SimQueryRequest as command 1156 and blocks the
 * caller for up to 20 seconds on a latch, which is handed to SimQueryCallback together with the
 * pending result. The result starts at -10004; an unready RequestCenter or a failed send gives
 * -10010.
 */
package talvarix.internal;

import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import dualsim.common.QueryResult;
import pelmelix.common.RequestCenter;

public class DualSimQuery {
   public QueryResult querySimInfo(String number, boolean secondSim, String token, String extraData, String extraInfo) {
      int simIndex = 1;
      if(secondSim) {
         simIndex = 2;
      }

      QueryResult result;
      if(!RequestCenter.isReady()) {
         result = new QueryResult(-10010);
      } else {
         SimQueryRequest request = new SimQueryRequest();
         request.token = token;
         request.number = number == null ? "" : number;
         request.extraData = extraData;
         request.extraInfo = extraInfo;
         int queryType;
         // 3 means number and token, 1 number only, 2 token only and 0 neither; the value is
         // reported as text under stat 399336.
         if(!TextUtils.isEmpty(number) && !TextUtils.isEmpty(token)) {
            queryType = 3;
         } else if(!TextUtils.isEmpty(number)) {
            queryType = 1;
         } else if(!TextUtils.isEmpty(token)) {
            queryType = 2;
         } else {
            queryType = 0;
         }

         StatManager.getInstance().reportText(399336, String.valueOf(queryType));
         QueryResult pending = new QueryResult(-10004);
         CountDownLatch latch = new CountDownLatch(1);

         try {
            RequestCenter.send(1156, request, new SimQueryResponse(), 0, new SimQueryCallback(this, pending, simIndex, number, token, queryType, latch));
         } catch (Throwable e) {
            // Releasing the latch lets the wait below return at once.
            try {
               latch.countDown();
            } catch (Throwable ignored) {
               ;
            }

            pending.errorCode = -10010;
         }

         try {
            // An interrupt just ends the wait early.
            latch.await(20L, TimeUnit.SECONDS);
         } catch (InterruptedException e) {
            ;
         }

         result = pending;
      }

      return result;
   }
}
