package talvarix.internal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * One KeyValueStore per name, kept in the context's shared preferences of that name.
 */
public class StoreProvider {
    private static final Map<String, KeyValueStore> STORES = new HashMap<String, KeyValueStore>();

    public static synchronized KeyValueStore getStore(Context context, String name) {
        KeyValueStore store = STORES.get(name);
        if (store == null) {
            store = new KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            STORES.put(name, store);
        }
        return store;
    }
}
