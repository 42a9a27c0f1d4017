/*
 * Jce struct holding one int at tag 0, read as optional with the current value as default.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class IntRequest extends JceStruct {
   public int value = 0;

   @Override
   public JceStruct newInit() {
      return new IntRequest();
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.value = input.read(this.value, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      int value = this.value;
      // Zero is not written; on reading, the absent tag keeps the default 0.
      if(value != 0) {
         output.write(value, 0);
      }

   }
}
