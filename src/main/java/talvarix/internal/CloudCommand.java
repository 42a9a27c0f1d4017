package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One cloud command: the module it is for (the listeners' key) and its command id.
 */
public final class CloudCommand extends JceStruct {
    public int moduleId = 0;
    public int cmdId = 0;

    @Override
    public JceStruct newInit() {
        return new CloudCommand();
    }

    @Override
    public void readFrom(JceInputStream input) {
        moduleId = input.read(moduleId, 0, false);
        cmdId = input.read(cmdId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(moduleId, 0);
        output.write(cmdId, 2);
    }
}
