/*
 * Tracks one named TLV series. It keeps a creation time, a 1-based index used to build keys such
 * as "name_tlvIndex1", a running total length and a per-item length. Age is measured from creation
 * or the last resetTime call.
 */
package app.wns.request;

public class TlvInfo {
    public long createdAt = System.currentTimeMillis();
    public int index = 1;
    String name = null;
    protected int length = 0;
    protected int perLength = 0;

    public TlvInfo() {
    }

    public TlvInfo(String mName) {
        this.name = mName;
    }

    public void incrementIndex() {
        this.index++;
    }

    /**
     * With name "push" and index 3 the key is "push_tlvIndex3"; an unset name gives
     * "null_tlvIndex1".
     */
    public String buildKey() {
        return String.format("%s_tlvIndex%d", new Object[]{this.name, Integer.valueOf(this.index)});
    }

    public String getName() {
        return this.name;
    }

    /**
     * Milliseconds since construction or the last resetTime call.
     */
    public long getAge() {
        return System.currentTimeMillis() - this.createdAt;
    }

    public int getIndex() {
        return this.index;
    }

    public int getLength() {
        return this.length;
    }

    public int getPerLength() {
        return this.perLength;
    }

    public void resetTime() {
        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return buildKey() + " TLV PER LENGTH = " + this.perLength;
    }

    /**
     * Adds to the running total; int arithmetic wraps past Integer.MAX_VALUE.
     */
    public void addLength(int mLength) {
        this.length += mLength;
    }

    public void setPerLength(int mPerLength) {
        this.perLength = mPerLength;
    }

    public void setName(String mName) {
        this.name = mName;
    }
}
