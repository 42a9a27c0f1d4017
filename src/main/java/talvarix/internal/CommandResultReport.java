/*
 * Reads and writes the report's list of CommandResult at JCE tag 0.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Report of carried-out commands (Shark command 21).
 */
public final class CommandResultReport extends JceStruct {
    /**
     * A sample list holding one CommandResult, which tells the reader the type of each entry in
     * the list.
     */
    static ArrayList<CommandResult> cache_results = new ArrayList<CommandResult>();
    public ArrayList<CommandResult> results = null;

    static {
        cache_results.add(new CommandResult());
    }

    @Override
    public JceStruct newInit() {
        return new CommandResultReport();
    }

    @Override
    public void readFrom(JceInputStream input) {
        results = (ArrayList<CommandResult>) input.read((Object) cache_results, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null list writes no tag 0; readFrom treats the field as not required.
        if (results != null) {
            output.write(results, 0);
        }
    }
}
