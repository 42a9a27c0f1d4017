/*
 * Carries pushed messages, each with a time, payload bytes, an add time, a source and a flag,
 * between components inside an Intent. writeToIntent stores a count under "push.count" and each
 * field under its key with the message index appended. parseFromIntent reads the same keys back
 * into new records.
 */
package app.login.errors;

import android.content.Intent;

import app.login.errors.WnsConstants.PushConfig;

public final class PushRecord {

    private long time = 0L;
    private byte[] data = null;
    private long addTime;
    private byte flag;
    private byte src;

    private PushRecord(long l) {
        setTime(l);
    }

    /**
     * A missing count gives an empty array, a missing data extra leaves data null, and missing
     * numbers default to 0. For example, with count 2 it reads "push.time0" and "push.time1".
     */
    public static PushRecord[] parseFromIntent(Intent intent) {
        int count = intent.getIntExtra("push.count", 0);
        PushRecord[] real = new PushRecord[count];
        for (int i = 0; i < count; i++) {
            String index = String.valueOf(i);
            // create stamps the current time, but the next line overwrites it with the intent's
            // value, so a record with no "push.time"+i extra gets time 0.
            real[i] = PushRecord.create();
            real[i].setTime(intent.getLongExtra("push.time" + index, 0L));
            real[i].setData(intent.getByteArrayExtra("push.data" + index));
            real[i].setAddTime(intent.getLongExtra("push.addTime" + index, 0));
            real[i].setSrc(intent.getByteExtra("push.src" + index, (byte) 0));
            real[i].setFlag(intent.getByteExtra("push.flag" + index, (byte) 0));
        }
        return real;
    }

    public static PushRecord create() {
        return new PushRecord(System.currentTimeMillis());
    }

    public void setTime(long time) {
        this.time = time;
    }

    public byte getFlag() {
        return flag;
    }

    public byte getSrc() {
        return src;
    }

    public long getTime() {
        return time;
    }

    public byte[] getData() {
        return data;
    }

    public void setSrc(byte src) {
        this.src = src;
    }

    /**
     * The key literals in parseFromIntent equal these PushConfig constants, so renaming one side
     * breaks the round trip. The type extra goes under a single key with no index, rewritten for
     * each message, and parseFromIntent does not read it.
     */
    public static void writeToIntent(Intent intent, PushRecord[] messages) {
        intent.putExtra(PushConfig.pushCountKey, messages.length);
        for (int i = 0; i < messages.length; i++) {
            intent.putExtra(PushConfig.pushTypeKey, 1);
            intent.putExtra(PushConfig.pushTimeKey + String.valueOf(i), messages[i].getTime());
            intent.putExtra(PushConfig.pushDataKey + String.valueOf(i), messages[i].getData());
            intent.putExtra(PushConfig.pushAddTimeKey + String.valueOf(i), messages[i].getAddTime());
            intent.putExtra(PushConfig.pushSrcKey + String.valueOf(i), messages[i].getSrc());
            intent.putExtra(PushConfig.pushFlagKey + String.valueOf(i), messages[i].getFlag());
        }
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }
}
