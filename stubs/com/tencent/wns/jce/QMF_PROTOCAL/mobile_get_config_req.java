// Stand-in for the WNS SDK's JCE struct mobile_get_config_req (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class mobile_get_config_req extends JceStruct {
    public int appid = 0;
    public int type = 0;
    public String config_info = null;

    public mobile_get_config_req() {
    }

    public mobile_get_config_req(int appid, int type, String config_info) {
        this.appid = appid;
        this.type = type;
        this.config_info = config_info;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(appid, 0);
        os.write(type, 1);
        if (config_info != null) {
            os.write(config_info, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        appid = is.read(appid, 0, false);
        type = is.read(type, 1, false);
        config_info = is.readString(2, false);
    }
}
