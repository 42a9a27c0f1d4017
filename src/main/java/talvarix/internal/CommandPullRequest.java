package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of the cloud-command pull (Shark command 11): the module whose commands are asked for.
 */
public final class CommandPullRequest extends JceStruct {
    public int moduleId = 0;

    @Override
    public JceStruct newInit() {
        return new CommandPullRequest();
    }

    @Override
    public void readFrom(JceInputStream input) {
        moduleId = input.read(moduleId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(moduleId, 1);
    }
}
