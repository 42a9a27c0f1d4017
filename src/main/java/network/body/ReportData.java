/*
 * Carries a report's raw payload bytes plus metadata fields. FileBody sends the bytes, while
 * toKeyValues turns the metadata into named string pairs.
 */
package network.body;

import java.util.ArrayList;

public class ReportData {
    private String module = "";
    private String method = "";
    /**
     * The constructor replaces these defaults and stores whatever it is given, nulls included.
     */
    private byte[] data = new byte[0];
    private long wid;
    private String qua;
    private String deviceInfo;

    public ReportData(String module, String method, byte[] data, long wid, String qua, String deviceInfo){
        this.module = module;
        this.method = method;
        this.data = data;
        this.wid = wid;
        this.qua = qua;
        this.deviceInfo = deviceInfo;
    }

    public byte[] getData(){
        return this.data;
    }

    public ArrayList<NameValuePair> toKeyValues() {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        try {
            nameValuePairs.add(new NameValuePair("pgg_module", module));
            nameValuePairs.add(new NameValuePair("pgg_method", method));
            // wid is the only number here and is converted with String.valueOf, so 42 becomes
            // "42"; a null qua or deviceInfo goes in as a null value.
            nameValuePairs.add(new NameValuePair("pgg_wid", String.valueOf(wid)));
            nameValuePairs.add(new NameValuePair("pgg_qua", qua));
            nameValuePairs.add(new NameValuePair("pgg_device_info", deviceInfo));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return nameValuePairs;
    }
}
