// Stand-in for the popup library's event-tracker interface (app.common.base.report, not served):
// the members the app's EmptyEventTracker implements.
package app.common.base.report;

import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.FetchState;

import java.util.Properties;

public interface EventTracker {

    void reportEvent(String eventKey, Properties properties, boolean immediate);

    boolean isEnabled();

    BaseNetworkFetcher<FetchState> getNetworkFetcher();
}
