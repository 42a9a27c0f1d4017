/*
 * Holds one push in JCE form: its key at tag 0, version at tag 1 and CloudCommand list at tag 2.
 * readFrom and writeTo use the same tags, so a push that is written reads back field for field.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * One push of the cloud-command pull: its key (push id), version and commands (CloudCommand).
 */
public final class CommandPush extends JceStruct {
    /**
     * A sample list holding one CloudCommand, which gives the reader the element type for tag 2.
     */
    static ArrayList<CloudCommand> cache_commands = new ArrayList<CloudCommand>();
    public long key = 0L;
    public long version = 0L;
    public ArrayList<CloudCommand> commands = null;

    static {
        cache_commands.add(new CloudCommand());
    }

    @Override
    public JceStruct newInit() {
        return new CommandPush();
    }

    @Override
    public void readFrom(JceInputStream input) {
        key = input.read(key, 0, false);
        version = input.read(version, 1, false);
        commands = (ArrayList<CloudCommand>) input.read((Object) cache_commands, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(key, 0);
        output.write(version, 1);
        // When commands is null, nothing is written at tag 2, and on reading the field is
        // optional.
        if (commands != null) {
            output.write(commands, 2);
        }
    }
}
