package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * How one command was carried out: module, command id, the command's id class and value, the
 * execution class and its content in c, h or g by that class.
 */
public final class CommandResult extends JceStruct {
    public long moduleId = 0L;
    public long cmdId = 0L;
    public int c = 0;
    public int cmdValue = 0;
    public int cmdIdClass = 0;
    public int executeClass = 0;
    public int g = 0;
    public int h = 0;

    @Override
    public JceStruct newInit() {
        return new CommandResult();
    }

    @Override
    public void readFrom(JceInputStream input) {
        moduleId = input.read(moduleId, 0, false);
        cmdId = input.read(cmdId, 1, false);
        c = input.read(c, 2, false);
        cmdValue = input.read(cmdValue, 3, false);
        cmdIdClass = input.read(cmdIdClass, 4, false);
        executeClass = input.read(executeClass, 5, false);
        g = input.read(g, 6, false);
        h = input.read(h, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(moduleId, 0);
        output.write(cmdId, 1);
        output.write(c, 2);
        output.write(cmdValue, 3);
        output.write(cmdIdClass, 4);
        output.write(executeClass, 5);
        output.write(g, 6);
        output.write(h, 7);
    }
}
