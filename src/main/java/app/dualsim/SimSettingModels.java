/*
 * Answers which SIM slot a setting points to, choosing one of seven strategies by model_case_id.
 * The strategies read plain system settings, a settings value looked up in a provider table, a
 * settings helper, direct table lookups with fixed or bundle-given slot ids, or a constant from
 * the bundle. Most report slot 1 or 2 for raw 0 or 1 (or for the configured first and second ids)
 * and -1 when nothing is found, with errcode -1 when the read throws. query dispatches, and an
 * unknown id yields CallResult(-3, -1).
 */
package app.dualsim;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import talvarix.internal.SettingValueHelper;

public class SimSettingModels extends IoUtils implements ModelContracts.SimQuery {

    public class SystemSettingModel extends BaseCaseModel implements ModelContracts.SimQuery {
        public SystemSettingModel() {
            super(1701, new String[]{"setting_name", "return_value"}, new int[]{2102277, 2102275});
        }

        /**
         * Reads the named Settings.System int. With return_value set, the raw value is returned;
         * otherwise 0 gives 1, 1 gives 2 and any other value leaves -1. A missing setting throws
         * SettingNotFoundException, which gives errcode -1.
         */
        @Override
        public CallResult query(Context context, Bundle params) {
            int code = -1;
            int errcode = 0;
            String settingName = params.getString("setting_name");
            boolean returnValue = params.getBoolean("return_value", false);
            try {
                int value = Settings.System.getInt(context.getContentResolver(), settingName);
                if (returnValue) {
                    code = value;
                } else if (value == 0) {
                    code = 1;
                } else if (1 == value) {
                    code = 2;
                }
            } catch (Throwable e) {
                errcode = -1;
                e.printStackTrace();
            }
            return new CallResult(errcode, code);
        }
    }

    public class SystemSettingTableModel extends BaseCaseModel implements ModelContracts.SimQuery {
        public SystemSettingTableModel() {
            super(1702, new String[]{"setting_name", "table_uri", "column_id", "column_slot"}, new int[]{2102277, 2102277, 2102277, 2102277});
        }

        /**
         * Looks up the row whose columnId equals id and returns its columnSlot value, or -1 when
         * no row matches. The cursor is closed in finally even if the query throws, and the
         * exception still propagates to the caller.
         */
        private int queryColumnValue(Context context, int id, String tableUri, String columnId, String columnSlot) {
            Uri uri = Uri.parse(tableUri);
            ContentQueryHelper helper = new ContentQueryHelper(context);
            QueryCursor cursor = null;
            try {
                cursor = helper.query(uri, new String[]{columnId, columnSlot}, new StringBuilder(String.valueOf(columnId)).append(" = ?").toString(), new String[]{String.valueOf(id)}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int slot = cursor.getInt(cursor.getColumnIndex(columnSlot));
                    return slot;
                }
                return -1;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Uses the Settings.System value as a row id in table_uri, then maps the slot found there:
         * 0 gives 1, 1 gives 2, and anything else, including no row, stays -1.
         */
        @Override
        public CallResult query(Context context, Bundle params) {
            int code = -1;
            int errcode = 0;
            String settingName = params.getString("setting_name");
            String tableUri = params.getString("table_uri");
            String columnId = params.getString("column_id");
            String columnSlot = params.getString("column_slot");
            try {
                int value = queryColumnValue(context, Settings.System.getInt(context.getContentResolver(), settingName), tableUri, columnId, columnSlot);
                if (value == 0) {
                    code = 1;
                } else if (1 == value) {
                    code = 2;
                }
            } catch (Throwable e) {
                errcode = -1;
                e.printStackTrace();
            }
            return new CallResult(errcode, code);
        }
    }

    public class DefaultSlotModel extends BaseCaseModel implements ModelContracts.SimQuery {
        public DefaultSlotModel() {
            super(1703, new String[]{"setting_name"}, new int[]{2102277});
        }

        @Override
        public CallResult query(Context context, Bundle params) {
            String name = params.getString("setting_name");
            // SettingValueHelper.read is given the default 0; a result of 0 gives slot 1, and any
            // other string gives 2.
            return new CallResult(0, SettingValueHelper.read(name, String.valueOf(0)).equals("0") ? 1 : 2);
        }
    }

    public class TableValueModel extends BaseCaseModel implements ModelContracts.SimQuery {
        public TableValueModel() {
            super(1704, new String[]{"setting_name", "table_uri", "column_name", "column_value"}, new int[]{2102277, 2102277, 2102277, 2102277});
        }

        /**
         * Finds the first row of table_uri whose column_name equals setting_name and reads
         * column_value from it. A value of 0 gives 1, 1 gives 2, and other values pass through; a
         * missing row or column leaves -1.
         */
        @Override
        public CallResult query(Context context, Bundle params) {
            int code = -1;
            int errcode = 0;
            String settingName = params.getString("setting_name");
            String tableUri = params.getString("table_uri");
            String columnName = params.getString("column_name");
            String columnValue = params.getString("column_value");
            ContentQueryHelper helper = new ContentQueryHelper(context);
            QueryCursor cursor = null;
            try {
                cursor = helper.query(Uri.parse(tableUri), new String[]{columnName, columnValue}, new StringBuilder(String.valueOf(columnName)).append(" = ?").toString(), new String[]{settingName}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(columnValue);
                    // getColumnIndex returns -1 for an unknown column, which leaves code at -1
                    // instead of reading.
                    if (columnIndex > -1) {
                        int simId = cursor.getInt(columnIndex);
                        if (simId == 0) {
                            code = 1;
                        } else if (1 == simId) {
                            code = 2;
                        } else {
                            code = simId;
                        }
                    }
                }
            } catch (Throwable e) {
                errcode = -1;
            }
            // Closed after the try, so the cursor is released on both the success and the
            // exception paths.
            if (cursor != null) {
                cursor.close();
            }
            return new CallResult(errcode, code);
        }
    }

    public class ValueModel extends BaseCaseModel implements ModelContracts.SimQuery {
        public ValueModel() {
            super(1705, new String[]{"value"}, new int[]{2102273});
        }

        @Override
        public CallResult query(Context context, Bundle params) {
            // Returns the bundle's value as is; a missing key reads as 0.
            return new CallResult(0, params.getInt("value"));
        }
    }

    public class SettingTableModel extends BaseCaseModel implements ModelContracts.SimQuery {
        public SettingTableModel() {
            super(1706, new String[]{"setting_name", "table_uri", "column_name", "column_value", "sim_first", "sim_second"}, new int[]{2102277, 2102277, 2102277, 2102277, 2102273, 2102273});
        }

        /**
         * Same lookup as case 1704, but the raw id is compared against sim_first and sim_second.
         * With sim_first 3 and sim_second 4, a stored 4 gives 2 and a stored 7 passes through as
         * 7. Missing keys read as 0, so when both are absent only the first test can match.
         */
        @Override
        public CallResult query(Context context, Bundle params) {
            int code = -1;
            int errcode = 0;
            String settingName = params.getString("setting_name");
            String tableUri = params.getString("table_uri");
            String columnName = params.getString("column_name");
            String columnValue = params.getString("column_value");
            int firstSIM = params.getInt("sim_first");
            int secondSIM = params.getInt("sim_second");
            ContentQueryHelper helper = new ContentQueryHelper(context);
            QueryCursor cursor = null;
            try {
                cursor = helper.query(Uri.parse(tableUri), new String[]{columnName, columnValue}, new StringBuilder(String.valueOf(columnName)).append(" = ?").toString(), new String[]{settingName}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(columnValue);
                    if (columnIndex > -1) {
                        int simId = cursor.getInt(columnIndex);
                        if (firstSIM == simId) {
                            simId = 1;
                        } else if (secondSIM == simId) {
                            simId = 2;
                        }
                        code = simId;
                    }
                }
            } catch (Throwable e) {
                errcode = -1;
            }
            if (cursor != null) {
                cursor.close();
            }
            return new CallResult(errcode, code);
        }
    }

    public class SimIdModel extends BaseCaseModel implements ModelContracts.SimQuery {
        public SimIdModel() {
            super(1707, new String[]{"sim_id_type", "setting_name", "first_table_uri", "column_name", "column_value", "sim_first", "sim_second", "second_table_uri", "column_id", "column_slot"}, new int[]{2102273, 2102277, 2102277, 2102277, 2102277, 2102273, 2102273, 2102277, 2102277, 2102277});
        }

        /**
         * Same lookup as in SystemSettingTableModel: the row whose columnId equals id, returning
         * its columnSlot or -1.
         */
        private int queryColumnValue(Context context, int id, String tableUri, String columnId, String columnSlot) {
            Uri uri = Uri.parse(tableUri);
            ContentQueryHelper helper = new ContentQueryHelper(context);
            QueryCursor cursor = null;
            try {
                cursor = helper.query(uri, new String[]{columnId, columnSlot}, new StringBuilder(String.valueOf(columnId)).append(" = ?").toString(), new String[]{String.valueOf(id)}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int slot = cursor.getInt(cursor.getColumnIndex(columnSlot));
                    return slot;
                }
                return -1;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Reads an id from first_table_uri as case 1706 does, then acts by sim_id_type. Type 1
         * maps that id against sim_first and sim_second, which default to 0 and 1. Type 2 first
         * turns the id into a slot through second_table_uri and maps the slot. Any other type
         * returns the raw id. A failure in the first query gives CallResult(-1, -1); a failure in
         * the second gives errcode -1 with the raw id.
         */
        @Override
        public CallResult query(Context context, Bundle params) {
            int id = params.getInt("sim_id_type");
            String settingName = params.getString("setting_name");
            String firstTableUri = params.getString("first_table_uri");
            String columnName = params.getString("column_name");
            String columnValue = params.getString("column_value");
            int firstSIM = params.getInt("sim_first", 0);
            int secondSIM = params.getInt("sim_second", 1);
            ContentQueryHelper helper = new ContentQueryHelper(context);
            QueryCursor cursor = null;
            boolean found = false;
            int simId = -1;
            try {
                cursor = helper.query(Uri.parse(firstTableUri), new String[]{columnName, columnValue}, new StringBuilder(String.valueOf(columnName)).append(" = ?").toString(), new String[]{settingName}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(columnValue);
                    if (columnIndex > -1) {
                        simId = cursor.getInt(columnIndex);
                        found = true;
                    }
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    cursor.close();
                }
                return new CallResult(-1, -1);
            }
            int code;
            // With no row or column found, code is -1 whatever the type.
            if (!found) {
                code = -1;
            } else if (id == 1) {
                if (firstSIM == simId) {
                    code = 1;
                } else if (secondSIM == simId) {
                    code = 2;
                } else {
                    code = simId;
                }
            } else if (id == 2) {
                // the first table gives an id that a second table maps to a slot
                int slot;
                try {
                    String secondTableUri = params.getString("second_table_uri");
                    slot = queryColumnValue(context, simId, secondTableUri, params.getString("column_id"), params.getString("column_slot"));
                } catch (Throwable e) {
                    cursor.close();
                    return new CallResult(-1, simId);
                }
                if (firstSIM == slot) {
                    code = 1;
                } else if (secondSIM == slot) {
                    code = 2;
                } else {
                    // An unmatched slot falls back to the id from the first table, so id 12
                    // mapping to slot 5 with the default ids returns 12.
                    code = simId;
                }
            } else {
                code = simId;
            }
            if (cursor != null) {
                cursor.close();
            }
            return new CallResult(0, code);
        }
    }

    /**
     * Each id from 1701 to 1707 builds a new model; any other id returns null.
     */
    public ModelContracts.SimQuery getCaseModel(int caseId) {
        switch (caseId) {
            case 1701:
                return new SystemSettingModel();
            case 1702:
                return new SystemSettingTableModel();
            case 1703:
                return new DefaultSlotModel();
            case 1704:
                return new TableValueModel();
            case 1705:
                return new ValueModel();
            case 1706:
                return new SettingTableModel();
            case 1707:
                return new SimIdModel();
        }
        return null;
    }

    /**
     * A missing model_case_id reads as 0 and so yields CallResult(-3, -1).
     */
    @Override
    public CallResult query(Context context, Bundle params) {
        ModelContracts.SimQuery query = getCaseModel(params.getInt("model_case_id"));
        if (query == null) {
            return new CallResult(-3, -1);
        }
        return query.query(context, params);
    }
}
