/*
 * Encodes the client page as a JCE struct: an int scene, a page id, a string id and two int lists
 * at tags 0 to 4. SWSOPCancelSubscribe embeds it at tag 0. readFrom and writeTo follow the same
 * tag order. The numbers are always written, and the string and lists only when non-null.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * /// 客户端所在页面
 * struct SWSTerminalPage {
 *        /// 业务类型
 *         0 optional    int32 scene    = 0;    
 *  
 *        /// 页面id
 *         1 optional    uint32 page_id    = 0;    
 *  
 *        /// 字符串页面id
 *         2 optional    string str_id    = "";    
 *  
 *        /// 订阅消息类型
 *         3 optional    vector<int32> msg_type_list;            
 *  
 *        /// 拉黑消息类型
 *         4 optional    vector<int32> black_msg_type_list;            
 *  };
 */
public final class SWSTerminalPage extends JceStruct {
    /**
     * Prototypes with a single 0 element so the JCE reader decodes tags 3 and 4 as lists of
     * Integer; they are shared by all instances.
     */
    static ArrayList<Integer> cache_black_msg_type_list;
    static ArrayList<Integer> cache_msg_type_list;
    public ArrayList<Integer> black_msg_type_list = null;
    /**
     * page_id is a long and is read and written as one, so values beyond the int range survive a
     * round trip.
     */
    public long page_id = 0;
    public int scene = 0;
    public String str_id = "";
    public ArrayList<Integer> msg_type_list = null;

    static {
        ArrayList<Integer> msgTypeList = new ArrayList<>();
        cache_msg_type_list = msgTypeList;
        msgTypeList.add(0);
        ArrayList<Integer> blackMsgTypeList = new ArrayList<>();
        cache_black_msg_type_list = blackMsgTypeList;
        blackMsgTypeList.add(0);
    }

    public SWSTerminalPage() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.scene = input.read(this.scene, 0, false);
        // Both numeric reads default to the current value, so a missing tag leaves scene or
        // page_id as it was, for example 0 on a fresh instance.
        this.page_id = input.read(this.page_id, 1, false);
        this.str_id = input.readString(2, false);
        this.msg_type_list = (ArrayList) input.read((Object) cache_msg_type_list, 3, false);
        this.black_msg_type_list = (ArrayList) input.read((Object) cache_black_msg_type_list, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.scene, 0);
        output.write(this.page_id, 1);
        String str_id = this.str_id;
        if (str_id != null) {
            output.write(str_id, 2);
        }
        ArrayList<Integer> msg_type_list = this.msg_type_list;
        if (msg_type_list != null) {
            output.write(msg_type_list, 3);
        }
        ArrayList<Integer> black_msg_type_list = this.black_msg_type_list;
        if (black_msg_type_list != null) {
            output.write(black_msg_type_list, 4);
        }
    }

    /**
     * The short constructor leaves both lists null, so writeTo omits tags 3 and 4 for pages built
     * with it.
     */
    public SWSTerminalPage(int scene, long page_id, String str_id) {
        this.scene = scene;
        this.page_id = page_id;
        this.str_id = str_id;
    }

    public SWSTerminalPage(int scene, long page_id, String str_id, ArrayList<Integer> msg_type_list, ArrayList<Integer> black_msg_type_list) {
        this.scene = scene;
        this.page_id = page_id;
        this.str_id = str_id;
        this.msg_type_list = msg_type_list;
        this.black_msg_type_list = black_msg_type_list;
    }
}
