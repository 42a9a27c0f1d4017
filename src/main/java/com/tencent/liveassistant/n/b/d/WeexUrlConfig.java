/*
 * Serializable holder for one entry: a url, a backupUrl and an enabled flag.
 */
package com.tencent.liveassistant.n.b.d;

import java.io.Serializable;

public class WeexUrlConfig implements Serializable {
    private static final long serialVersionUID = 0x1L;

    public String url;
    public String backupUrl;
    public boolean enabled;
}
