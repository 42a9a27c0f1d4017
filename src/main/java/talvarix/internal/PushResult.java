package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * What became of one command of a push: push key, version, command id, module, status
 * (1 handed on, 3 the push held no commands).
 */
public final class PushResult extends JceStruct {
    public long key = 0L;
    public long version = 0L;
    public int cmdId = 0;
    public int moduleId = 0;
    public int status = 0;

    @Override
    public JceStruct newInit() {
        return new PushResult();
    }

    @Override
    public void readFrom(JceInputStream input) {
        key = input.read(key, 0, false);
        version = input.read(version, 1, false);
        cmdId = input.read(cmdId, 2, false);
        moduleId = input.read(moduleId, 3, false);
        status = input.read(status, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(key, 0);
        output.write(version, 1);
        output.write(cmdId, 2);
        output.write(moduleId, 3);
        output.write(status, 4);
    }
}
