package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;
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
public final class SWSOPUpdateSubscribe extends g_2 {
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
    public void readFrom(e_2 input) {
        this.group_list = (ArrayList) input.a((Object) cache_group_list, 0, false);
        this.position = (SEndPointPosition) input.b(cache_position, 1, false);
        this.params = (SEndPointParams) input.b(cache_params, 2, false);
    }

    @Override
    public void writeTo(f_2 output) {
        ArrayList<String> group_list = this.group_list;
        if (group_list != null) {
            output.a(group_list, 0);
        }
        SEndPointPosition position = this.position;
        if (position != null) {
            output.a(position, 1);
        }
        SEndPointParams params = this.params;
        if (params != null) {
            output.a(params, 2);
        }
    }

    /**
     * Arguments are stored as passed, not copied. Null ones are left out on write.
     */
    public SWSOPUpdateSubscribe(ArrayList<String> group_list, SEndPointPosition position, SEndPointParams params) {
        this.group_list = group_list;
        this.position = position;
        this.params = params;
    }
}
