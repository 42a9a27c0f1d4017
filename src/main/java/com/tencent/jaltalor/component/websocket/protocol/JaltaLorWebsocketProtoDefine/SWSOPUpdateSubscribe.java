/*
 * Encodes a subscription update as three optional JCE fields: a string list at tag 0, an
 * SEndPointPosition at tag 1 and an SEndPointParams at tag 2. readFrom decodes them in tag order
 * against static prototypes. writeTo writes the same tags in the same order and skips each one
 * whose field is null.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointParams;
import com.tencent.jaltalor.component.websocket.protocol.JaltalorDC.SEndPointPosition;

import java.util.ArrayList;

/**
 * /// 更新订阅请求
 * struct SWSOPUpdateSubscribe {
 *        /// 分组
 *         0 optional    vector<string> group_list;            
 *  
 *        /// 订阅的位置
 *         1 optional    SEndPointPosition position;            
 *  
 *        /// 其他参数
 *         2 optional    SEndPointParams params;            
 *  };
 */
public final class SWSOPUpdateSubscribe extends JceStruct {
    /**
     * Static prototypes shared by all instances: the list gets one empty-string element so the
     * reader knows its element type, and the two structs name the types to build for tags 1 and 2.
     */
    static ArrayList<String> cache_group_list;
    static SEndPointParams cache_params;
    static SEndPointPosition cache_position;
    public ArrayList<String> group_list = null;
    public SEndPointParams params = null;
    public SEndPointPosition position = null;

    static {
        ArrayList<String> groupList = new ArrayList<>();
        cache_group_list = groupList;
        groupList.add("");
        SEndPointPosition endPointPosition = new SEndPointPosition();
        cache_position = endPointPosition;
        SEndPointParams endPointParams = new SEndPointParams();
        cache_params = endPointParams;
    }

    public SWSOPUpdateSubscribe() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.group_list = (ArrayList) input.read((Object) cache_group_list, 0, false);
        this.position = (SEndPointPosition) input.read(cache_position, 1, false);
        this.params = (SEndPointParams) input.read(cache_params, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Each null reference drops its tag, so an instance built with the default constructor
        // writes nothing.
        ArrayList<String> group_list = this.group_list;
        if (group_list != null) {
            output.write(group_list, 0);
        }
        SEndPointPosition position = this.position;
        if (position != null) {
            output.write(position, 1);
        }
        SEndPointParams params = this.params;
        if (params != null) {
            output.write(params, 2);
        }
    }

    /**
     * Stores the given list and structs as they are, so later changes to them affect what writeTo
     * emits.
     */
    public SWSOPUpdateSubscribe(ArrayList<String> group_list, SEndPointPosition position, SEndPointParams params) {
        this.group_list = group_list;
        this.position = position;
        this.params = params;
    }
}
