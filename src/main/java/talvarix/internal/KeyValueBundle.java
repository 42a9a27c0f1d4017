/*
 * A Jce-serializable record of two strings and four ints, tagged 0 through 5 in field order.
 * readFrom reads every tag as optional. writeTo mirrors it but skips null strings and zero ints,
 * so a zero int is absent on the wire and reads back as zero.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class KeyValueBundle extends JceStruct {
    
    public String textA = "";
    public String textB = "";
    public int codeC = 0;
    public int codeD = 0;
    public int codeE = 0;
    public int codeF = 0;

    @Override
    public JceStruct newInit() {
        return new KeyValueBundle();
    }

    @Override
    public void readFrom(JceInputStream input) {
        String s = input.readString(0, false);
        textA = s;
        s = input.readString(1, false);
        textB = s;
        // Each int read passes the field's current value as the default used when the tag is
        // missing.
        codeC = input.read(codeC, 2, false);
        codeD = input.read(codeD, 3, false);
        codeE = input.read(codeE, 4, false);
        codeF = input.read(codeF, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (textA != null)
            output.write(textA, 0);
        if (textB != null)
            output.write(textB, 1);
        if (codeC != 0)
            output.write(codeC, 2);
        if (codeD != 0)
            output.write(codeD, 3);
        if (codeE != 0)
            output.write(codeE, 4);
        if (codeF != 0)
            output.write(codeF, 5);
    }
}
