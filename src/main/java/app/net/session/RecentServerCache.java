package app.net.session;

import java.util.HashMap;
import java.util.Map;

/**
 * The recent servers by network key, for the life of the service process.
 */
public class RecentServerCache {
    private static final RecentServerCache INSTANCE = new RecentServerCache();

    private final Map<String, RecentServerEntry> entries = new HashMap<>();

    public static RecentServerCache getInstance() {
        return INSTANCE;
    }

    public synchronized RecentServerEntry get(String networkKey) {
        return entries.get(networkKey);
    }

    public synchronized void put(String networkKey, RecentServerEntry entry) {
        entries.put(networkKey, entry);
    }
}
