/*
 * Reads and writes the reply's list of CommandPush at JCE tag 1.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Reply of the cloud-command pull (Shark command 11): the pushes, each a CommandPush.
 */
public final class CommandPullReply extends JceStruct {
    /**
     * This is a sample list with one element; the JCE reader uses that element to learn what type
     * each decoded entry of the list has.
     */
    static ArrayList<CommandPush> cache_pushes = new ArrayList<CommandPush>();
    public ArrayList<CommandPush> pushes = null;

    static {
        cache_pushes.add(new CommandPush());
    }

    @Override
    public JceStruct newInit() {
        return new CommandPullReply();
    }

    @Override
    public void readFrom(JceInputStream input) {
        pushes = (ArrayList<CommandPush>) input.read((Object) cache_pushes, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null list writes no tag 1; readFrom accepts that, because it reads the field as not
        // required.
        if (pushes != null) {
            output.write(pushes, 1);
        }
    }
}
