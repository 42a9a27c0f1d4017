/*
 * Holds one statistics record as a fixed array of 22 indexed field values plus a free-form string
 * map, and turns records into URL query strings. Instances are reused through a static pool:
 * obtain pops a record from a linked free list and recycle wipes it and pushes it back, with both
 * guarded by POOL_LOCK. toQueryString writes a single record as key=value pairs. A list of records
 * becomes one batched string with a shared key header, numbered value cells and a count. The
 * params map is never written into these query strings.
 */
package app.statistic;

import android.util.SparseArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("WeakerAccess")
public class Statistic {

    static final String DEVICE_KEY = "device";
    static final String SDK_VERSION_KEY = "sdkversion";
    static final String DEVICE_INFO_KEY = "deviceinfo";
    static final String FREQUENCY_KEY = "frequency";

    /**
     * Private, so callers get instances through obtain. The array has FIELD_COUNT slots, which
     * makes indices 0 to 21 the valid range.
     */
    private Statistic() {
        values = new Object[FIELD_COUNT];
        params = new ConcurrentHashMap<>();
    }

    /**
     * Head of the free list, which is chained through each pooled record's next field and read or
     * written only under POOL_LOCK.
     */
    private static Statistic sPool;
    private static final int MAX_POOL_SIZE = 100;

    /**
     * Only meaningful while the record sits in the pool; obtain resets it to null before handing
     * the record out.
     */
    private Statistic next;
    private Map<String, String> params;

    public static final int APN = 0;
    public static final int STIME = 1;
    public static final int APP_ID = 2;
    public static final int RELEASE_VERSION = 3;
    public static final int BUILD = 4;
    public static final int QUA = 5;
    public static final int DTYPE = 6;
    public static final int ODETAILS = 7;
    public static final int TEST = 8;
    public static final int TOUIN = 9;
    public static final int COMMAND_ID = 10;
    public static final int RESULT_CODE = 11;
    public static final int TM_COST = 12;
    public static final int REQ_SIZE = 13;
    public static final int RSP_SIZE = 14;
    public static final int SERVER_IP = 15;
    public static final int PORT = 16;
    public static final int DETAIL = 17;
    public static final int SEQ = 18;
    public static final int RUN_MODE = 19;
    public static final int CIP_USER = 20;
    public static final int LDNS = 21;
    /**
     * One past the last field index; it sizes the values array and bounds the field scan in the
     * batched query string.
     */
    public static final int FIELD_COUNT = 22;

    /**
     * Maps each field index to its query key. Put order is irrelevant because lookups go by int
     * key, and an index with no entry yields null.
     */
    private static final SparseArray<String> KEY_NAMES = new SparseArray<>();
    static {
        KEY_NAMES.put(0, "apn");
        KEY_NAMES.put(1, "stime");
        KEY_NAMES.put(2, "appid");
        KEY_NAMES.put(3, "releaseversion");
        KEY_NAMES.put(4, "build");
        KEY_NAMES.put(5, "qua");
        KEY_NAMES.put(19, "runmode");
        KEY_NAMES.put(20, "cipuser");
        KEY_NAMES.put(21, "ldns");
        KEY_NAMES.put(6, "dtype");
        KEY_NAMES.put(7, "odetails");
        KEY_NAMES.put(8, "test");
        KEY_NAMES.put(9, "touin");
        KEY_NAMES.put(10, "commandid");
        KEY_NAMES.put(11, "resultcode");
        KEY_NAMES.put(12, "tmcost");
        KEY_NAMES.put(13, "reqsize");
        KEY_NAMES.put(14, "rspsize");
        KEY_NAMES.put(15, "serverip");
        KEY_NAMES.put(16, "port");
        KEY_NAMES.put(17, "detail");
        KEY_NAMES.put(18, "seq");
    }

    public static String getKeyName(int index) {
        return KEY_NAMES.get(index);
    }

    private Object[] values;

    /**
     * Nulls every slot and empties params under the record's own monitor, so a reused record
     * carries no old data.
     */
    private void clear() {
        synchronized (this) {
            for(int i = 0; i < values.length; i++){
                values[i] = null;
            }
            params.clear();
        }
    }

    /**
     * Pops the head of the free list; with a pool of A then B, it returns A, leaves B as head and
     * lowers the size by one. An empty pool falls through to a fresh allocation outside the lock.
     */
    public static Statistic obtain() {
        synchronized (POOL_LOCK) {
            if (sPool != null) {
                Statistic m = sPool;
                sPool = m.next;
                m.next = null;
                sPoolSize--;
                return m;
            }
        }
        return new Statistic();
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Clears first, then pushes onto the pool. Once 100 records are pooled, extra ones are simply
     * not kept. The caller must stop using the record, since a later obtain may hand it to someone
     * else.
     */
    public void recycle() {
        clear();
        synchronized (POOL_LOCK) {
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    @Override
    public String toString() {
        return "Statistic{" +
                "next=" + next +
                ", values=" + Arrays.toString(values) +
                '}';
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Object[] getValues() {
        return values;
    }

    /**
     * An out-of-range index is ignored without error.
     */
    public void setValue(int index, Object value) {
        if (0 <= index && index < values.length) {
            values[index] = value;
        }
    }

    /**
     * An out-of-range index gives "", the same result as an unset slot.
     */
    public String getEncodedValue(int index) {
        if (0 <= index && index < values.length) {
            return encode(values[index]);
        }
        return "";
    }

    /**
     * Null becomes "". Otherwise toString is URL-encoded as UTF-8, so a space becomes + and &
     * becomes %26. If UTF-8 were unsupported, the raw text is returned.
     */
    public static String encode(Object o) {
        try {
            if(o == null){
                return "";
            }
            return URLEncoder.encode(o.toString(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return o.toString();
        }
    }

    public static String toQueryString(Statistic m) {
        return toQueryString(null, m);
    }

    public static String toQueryString(List<Statistic> list) {
        return toQueryString(null, list);
    }

    /**
     * Writes each non-null slot in index order, and unset slots are left out entirely. '&' is
     * added only when the builder already holds text, so APN "wifi" and PORT 80 give
     * "apn=wifi&port=80".
     */
    public static String toQueryString(StringBuilder joiner, Statistic m) {
        if (joiner == null) {
            joiner = new StringBuilder();
        }

        Object values[] = m.getValues();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            Object v;
            if((v = values[i]) != null){
                if (joiner.length() > 0) {
                    joiner.append('&');
                }
                joiner.append(getKeyName(i));
                joiner.append('=');
                joiner.append(Statistic.encode(v));
            }
        }
        return joiner.toString();
    }

    /**
     * Returns null for an empty list and delegates to the single-record form for one entry.
     */
    public static String toQueryString(StringBuilder joiner, List<Statistic> list) {
        int listSize = list.size();
        if (listSize < 1) {
            return null;
        }
        if(listSize == 1){
            return toQueryString(joiner, list.get(0));
        }
        if (joiner == null) {
            joiner = new StringBuilder();
        }

        // Fields that are set in at least one entry of the list
        LinkedList<Integer> availableFields = new LinkedList<>();
        // A field is recorded at the first entry found with it set, and break skips the remaining
        // entries, so each field appears once in ascending index order.
        for(int j = 0; j < FIELD_COUNT; j++){
            for(int k = 0; k < listSize; k++){
                if(list.get(k).getValues()[j] != null){
                    availableFields.add(j);
                    break;
                }
            }
        }
        Integer[] fieldsArr = new Integer[availableFields.size()];
        availableFields.toArray(fieldsArr);
        int fields = fieldsArr.length;
        // If no entry has any field set, the result is null and nothing is appended.
        if(fields < 1){
            return null;
        }

        if(joiner.length() > 0){
            joiner.append('&');
        }
        // Header listing the key names, comma-separated, in the same order as the numbered cells
        // below.
        joiner.append("key=");

        int index = 0;
        for(; index < fields - 1; index++){
            joiner.append(getKeyName(fieldsArr[index])).append(',');
        }
        joiner.append(getKeyName(fieldsArr[index]));

        // Each cell is named entryNumber_fieldPosition, both 1-based. With APN set on both entries
        // and PORT only on the second, this gives 1_1=a&2_1=b&1_2=&2_2=80, where an unset value
        // leaves an empty cell.
        for(index = 0; index < fields; index++){
            int field = fieldsArr[index];
            int column = 0;
            for(; column < listSize; column++){
                joiner.append('&').append(column + 1).append('_').append(index + 1).append('=').append(list.get(column).getEncodedValue(field));
            }
        }

        joiner.append("&count=").append(listSize);

        return joiner.toString();
    }

    /**
     * Guards sPool and sPoolSize together so obtain and recycle see a consistent list and count.
     */
    private static final Object POOL_LOCK = new Object();
    private static int sPoolSize = 0;
}
