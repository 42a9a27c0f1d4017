/*
 * Plain holder for a response code and tips text, both printed by toString.
 */
package com.tencent.liveassistant.data;

public class PublishVideoRsp {

    public int code;
    public String tips;

    @Override
    public String toString() {
        return "PublishVideoRsp{" + "code=" + code + ", tips='" + tips + '\'' + '}';
    }
}
