/*
 * Contract for named report requests, with or without a ResultCallback that receives start,
 * progress and finish events, plus start and stop by name.
 */
package talvarix.internal;

public interface ReportService {
   int request(String name, String data, boolean flag);

   int requestWithCallback(String name, String data, boolean flag, ResultCallback callback);

   void start(String name);

   void stop(String name);

   public interface ResultCallback {
      void onFinish(long id);

      void onProgress(long current, long total);

      void onStart(long id);
   }
}
