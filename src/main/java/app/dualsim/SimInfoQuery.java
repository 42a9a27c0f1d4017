/*
 * Reads one SIM-related value from a content-provider row chosen by slot index and returns it as a
 * string. queryWithDefaults fills in a telephony siminfo URI, an _id column, a slot column and a
 * "slot = ?" selection when no table URI is given, then defers to querySimColumn. querySimColumn
 * runs the query and formats the first row according to a numeric return type. convertArgs turns
 * string-encoded arguments into typed values, and QueryKeys builds per-slot setting keys with a
 * parallel list of type markers.
 */
package app.dualsim;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Utility for querying SIM information from a content provider.
 */
public final class SimInfoQuery {

    /**
     * Queries the content provider with defaults applied for table and column values.
     *
     * @param ctx        calling context
     * @param simSlot    slot index
     * @param tableUri   content URI string; uses default if null/empty
     * @param idColumn   primary id column
     * @param slotColumn column marking SIM slot
     * @param filter     associated filter
     * @param returnType return type discriminator
     * @return selected string representation when found.
     */
    public static String queryWithDefaults(Context ctx,
                                           int simSlot,
                                           String tableUri,
                                           String idColumn,
                                           String slotColumn,
                                           String filter,
                                           int returnType) {
        String table = tableUri;
        String column = idColumn;
        String slot = slotColumn;
        String filterExpr = filter;

        // The defaults are all-or-nothing: an empty or null tableUri replaces the caller's column
        // and filter values too, while a non-empty one uses every argument exactly as passed,
        // nulls included.
        if (TextUtils.isEmpty(tableUri)) {
            filterExpr = "slot = ?";
            slot = "slot";
            table = "content://telephony/siminfo";
            column = "_id";
        }

        return querySimColumn(
                ctx,
                simSlot,
                table,
                column,
                slot,
                filterExpr,
                returnType);
    }

    /**
     * Converts raw string arguments into their typed representations based on metadata flags.
     */
    public static Object[] convertArgs(String[] types, String[] raw, boolean[] isVar, Object[] values) {
        int count = types.length;
        Object[] out = new Object[count];
        // The isVar, raw and values arrays must be at least as long as types. A type other than
        // STRING, INT or BOOLEAN leaves that entry null.
        for (int i = 0; i < count; i++) {
            if (isVar[i]) {
                // For a variable argument the raw text is an index into values, so raw "2" yields
                // values[2]. Non-numeric text throws NumberFormatException, and an out-of-range
                // index throws ArrayIndexOutOfBoundsException.
                int index = Integer.parseInt(raw[i]);
                out[i] = values[index];
            } else if (types[i].equals("STRING")) {
                out[i] = raw[i];
            } else if (types[i].equals("INT")) {
                out[i] = Integer.parseInt(raw[i]);
            } else if (types[i].equals("BOOLEAN")) {
                out[i] = Boolean.parseBoolean(raw[i]);
            }
        }
        return out;
    }

    public static String querySimColumn(Context ctx,
                                        int simSlot,
                                        String tableUri,
                                        String idColumn,
                                        String slotColumn,
                                        String whereClause,
                                        int returnType) {
        QueryCursor cursor = null;
        String result = null;
        try {
            Uri uri = Uri.parse(tableUri);
            ContentQueryHelper queryHelper = new ContentQueryHelper(ctx);
            String[] projection = new String[]{idColumn, slotColumn};
            // The slot number is the single selection argument, so the where clause needs exactly
            // one placeholder. For example, slot 1 with "slot = ?" selects rows whose slot is 1.
            String[] selectionArgs = new String[]{String.valueOf(simSlot)};
            cursor = queryHelper.query(uri, projection, whereClause, selectionArgs, null);
            // Only the first row is read; a null cursor or an empty result yields "" rather than
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                // Every branch reads idColumn; slotColumn is only part of the projection. Type 1
                // reads int, 2 long, 3 double, 4 float, and any other value reads a plain string,
                // so type 2 with an id of 7 returns "7".
                switch (returnType) {
                    case 1:
                        result = String.valueOf(cursor.getInt(cursor.getColumnIndex(idColumn)));
                        break;
                    case 2:
                        result = String.valueOf(cursor.getLong(cursor.getColumnIndex(idColumn)));
                        break;
                    case 3:
                        result = String.valueOf(cursor.getDouble(cursor.getColumnIndex(idColumn)));
                        break;
                    case 4:
                        result = String.valueOf(cursor.getFloat(cursor.getColumnIndex(idColumn)));
                        break;
                    default:
                        result = cursor.getString(cursor.getColumnIndex(idColumn));
                        break;
                }
            } else {
                result = "";
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static class QueryKeys {

        /**
         * Appends the slot text to each key, so slot "0" gives "key_db_table_uri_0". The returned
         * order is table, id column, slot column, cursor type, then selection, which differs from
         * the declaration order above.
         */
        public static String[] columnKeys(String simSlot) {
            String tableUriKey = "key_db_table_uri_" + simSlot;
            String idColumnKey = "key_db_column_id_" + simSlot;
            String slotColumnKey = "key_db_column_slot_" + simSlot;
            String selectionKey = "key_db_selection_" + simSlot;
            String cursorTypeKey = "key_db_cursor_type_" + simSlot;
            return new String[]{tableUriKey, idColumnKey, slotColumnKey, cursorTypeKey, selectionKey};
        }

        /**
         * Parallel to columnKeys: only the fourth entry, the cursor type, uses the INT marker, and
         * the rest use STRING.
         */
        public static int[] columnTypes() {
            int STRING = 2102277;
            int INT = 2102273;
            return new int[]{STRING, STRING, STRING, INT, STRING};
        }
    }
}
