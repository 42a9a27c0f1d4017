// Stand-in for the WNS SDK's JCE struct UserInfo (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserInfo extends JceStruct {
    public String nickname = null;
    public String logo = null;
    public int sex = 0;
    public String country = null;
    public String province = null;
    public String city = null;
    public int isClosed = 0;

    public UserInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (nickname != null) {
            os.write(nickname, 0);
        }
        if (logo != null) {
            os.write(logo, 1);
        }
        os.write(sex, 2);
        if (country != null) {
            os.write(country, 3);
        }
        if (province != null) {
            os.write(province, 4);
        }
        if (city != null) {
            os.write(city, 5);
        }
        os.write(isClosed, 6);
    }

    @Override
    public void readFrom(JceInputStream is) {
        nickname = is.readString(0, false);
        logo = is.readString(1, false);
        sex = is.read(sex, 2, false);
        country = is.readString(3, false);
        province = is.readString(4, false);
        city = is.readString(5, false);
        isClosed = is.read(isClosed, 6, false);
    }
}
