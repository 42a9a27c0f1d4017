// Stand-in for the wtlogin SDK's log listener (oicq.wlogin_sdk.tools.e_2 in its callers): log lines,
// the extra JSON of an answer, plain messages.
package oicq.wlogin_sdk.tools;

import org.json.JSONObject;

public interface LogListener {
    void onLog(String tag, String message);

    void onExtra(JSONObject extra);

    void onMessage(String message);
}
