/*
 * A JCE structure holding one optional list at tag 0.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ItemListStruct extends JceStruct {
    /**
     * Holds one ItemEntry so the JCE reader knows the element type of the list it decodes.
     */
    static ArrayList defaultItems = new ArrayList();
    public ArrayList items;

    public ItemListStruct() {
        this.items = null;
    }

    static {
        defaultItems.add(new ItemEntry());
    }

    @Override
    public JceStruct newInit() {
        return new ItemListStruct();
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // Tag 0 is not required, so a missing field does not fail the read.
        this.items = (ArrayList) reader.read((Object) defaultItems, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        // A null list is left out entirely, so the encoded struct has no tag 0.
        if (this.items != null) {
            writer.write(this.items, 0);
        }
    }
}
