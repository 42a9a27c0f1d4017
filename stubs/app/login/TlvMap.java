// Stand-in for the wtlogin SDK's ticket map (the tickets a wtlogin answer carries, by type), under
// the name its callers use.
package app.login;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvMap {
    /** The WNS tokens a request asks for. */
    public final List<String> wnsTokens = new ArrayList<>();
    final Map<Integer, TlvValue> values = new HashMap<>();
}
