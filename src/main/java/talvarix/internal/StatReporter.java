/*
 * ReportSink that sends counts to StatManager and text to the TMDUALSDKContext reporter; lists are
 * first joined into one text. Every overload returns true and ignores the realtime and important
 * flags.
 */
package talvarix.internal;

import java.util.List;

import roach.core.kit.service.ReportSink;
import pelmelix.common.TMDUALSDKContext;

public class StatReporter implements ReportSink {
   @Override
   public boolean reportCount(int id, int count) {
      return this.reportCount(id, count, false, false);
   }

   @Override
   public boolean reportCount(int id, int count, boolean isRealTime, boolean isImportant) {
      // Failures of the count report are swallowed, unlike reportText, which lets reporter
      // exceptions through.
      try {
         StatManager.getInstance().reportCount(id, count);
      } catch (Throwable e) {
         ;
      }

      return true;
   }

   @Override
   public boolean reportList(int id, List values) {
      return this.reportList(id, values, ";", false, false);
   }

   @Override
   public boolean reportList(int id, List values, String separator) {
      return this.reportList(id, values, separator, false, false);
   }

   @Override
   public boolean reportList(int id, List values, String separator, boolean isRealTime, boolean isImportant) {
      // Elements are treated as strings and joined with the separator, e.g. a and b with ; give
      // a;b. A null or empty list sends null text.
      String joined = null;
      if(values != null && values.size() > 0) {
         for(String value : (List<String>)values) {
            if(joined == null) {
               joined = value;
            } else {
               joined = joined + separator + value;
            }
         }
      }

      return this.reportText(id, joined, isRealTime, isImportant);
   }

   @Override
   public boolean reportText(int id, String text) {
      return this.reportText(id, text, false, false);
   }

   @Override
   public boolean reportText(int id, String text, boolean isRealTime, boolean isImportant) {
      TMDUALSDKContext.getReporter().reportText(id, text);
      return true;
   }
}
