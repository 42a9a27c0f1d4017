/*
 * Singleton table that converts between full command names and short codes, filled once in the
 * private constructor. toCommandCode does a direct lookup by name. toCommandName accepts a known
 * name unchanged, and otherwise scans the stored codes ignoring case. Both return their input when
 * nothing matches, so unknown commands pass through untouched.
 */
package app.login.errors;

import java.util.HashMap;
import java.util.Map;

public class CommandMap {
    private static CommandMap instance;
    /**
     * Keyed by full command name, with the short code as the value; both lookup directions read
     * this one map.
     */
    Map<String, String> commands = new HashMap();
    private boolean enabled = false;

    // Maps a short command code (e.g. "$A1") back to its full command name.
    public String toCommandName(String commandCode) {
        if (this.commands == null) {
            return commandCode;
        }
        // A value that is already a full name is returned as is, so calling this twice is
        // harmless.
        if (this.commands.containsKey(commandCode)) {
            return commandCode;
        }
        // Linear scan over the values ignoring case: "$a5" resolves to "wns.heartbeat". Codes are
        // unique in the table, so at most one entry can match.
        for (Map.Entry<String, String> entry : this.commands.entrySet()) {
            String name = entry.getKey();
            String code = entry.getValue();
            if (code == null || !code.equalsIgnoreCase(commandCode)) {
                continue;
            }
            if (name != null) {
                return name;
            }
            // A match whose name is null stops the scan and falls through to returning the input
            // code.
            break;
        }
        return commandCode;
    }

    private CommandMap() {
        if (this.commands != null) {
            this.commands.put("wns.login", "$A1");
            this.commands.put("wns.deviceReport", "$A2");
            this.commands.put("wns.logoff", "$A3");
            this.commands.put("wns.deviceCut", "$A4");
            this.commands.put("wns.heartbeat", "$A5");
            this.commands.put("wns.serverlist", "$A7");
            this.commands.put("wns.speed4test", "$A8");
            this.commands.put("wns.push.register", "$A9");
            this.commands.put("wns.pushrsp", "$AA");
            this.commands.put("wns.logupload", "$AB");
            this.commands.put("wns.logcontrol", "$AC");
            this.commands.put("wns.forceReportLog", "$AD");
            this.commands.put("wns.getconfig", "$AE");
        }
    }

    /**
     * Creates the single instance lazily on first call, under the class lock, so concurrent
     * callers share one table.
     */
    public static synchronized CommandMap getInstance() {
        CommandMap commandMap;
        synchronized (CommandMap.class) {
            if (instance == null) {
                instance = new CommandMap();
            }
            commandMap = instance;
        }
        return commandMap;
    }

    /**
     * Direct lookup: "wns.logoff" gives "$A3". A null name, or one not in the table such as
     * "wns.echo", comes back unchanged.
     */
    public String toCommandCode(String commandName) {
        if (this.commands == null || commandName == null) {
            return commandName;
        }
        String code = this.commands.get(commandName);
        return code != null ? code : commandName;
    }

    public void setEnabled(boolean enabled) {
    }

    public boolean isEnabled() {
        return false;
    }
}
