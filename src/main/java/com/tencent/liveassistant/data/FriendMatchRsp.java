/*
 * Holds one friend-match state reading. It copies the server's message, package name and poll
 * interval, and adds client-side fields: isOpen, and errorCode and errorMsg for failures. The flow
 * and exception constants 1 to 8 cover the server's state codes. ERROR_GAP lifts non-zero stat
 * types into their own status range.
 */
package com.tencent.liveassistant.data;

/**
 * 起点好友匹配游戏响应
 * 在服务端状态上增加了客户端的一些状态
 */

public class FriendMatchRsp {
    //点好友匹配游戏按钮为入口进入到起点好友匹配状态的状态码,由多个状态返回码和一个时间返回值组成
    public static final int E_ABG_GAME_FLOW_CREATE = 1;  //创建游戏间

    public static final int E_ABG_GAME_FLOW_BIDING = 2;  //竞拍中

    public static final int E_ABG_GAME_FLOW_WAIT_BALANCE = 3; //等待结算

    public static final int E_ABG_GAME_FLOW_BALANCE = 4; //结算中

    public static final int E_ABG_GAME_EXCEPTION_NOGAMEROOM = 5;//游戏间创建失败

    public static final int E_ABG_GAME_EXCEPTION_NOBIDING = 6;//竞拍失败

    public static final int E_ABG_GAME_EXCEPTION_TOPN_FAIL = 7;//合流失败

    public static final int E_ABG_GAME_EXCEPTION_NOBALANCE = 8;//结算失败

    /**
     * 根据服务端定义的起点好友匹配状态生成的客户端状态
     * 1000 定义的是一个offset,即 错误码+1000=对应的客户端状态
     */
    public static final int ERROR_GAP = 1000;

    /**
     * Defaults to true; FriendMatchLoader sets it to false only for the WNS error results it
     * builds.
     */
    public boolean isOpen = true;//是否是起点好友匹配游戏
    /**
     * Holds either the raw server value or that value plus ERROR_GAP, depending on stat_type.
     */
    public int status = 0;//游戏状态

    /**
     * Only filled on the error path; toString leaves out this field and errorMsg.
     */
    public int errorCode = 0;

    public String errorMsg = "";
    public String msg = "";    //状态对应的提示信息
    /**
     * Read by FriendMatchLoader as the delay in seconds before the next poll; 0 or less stops
     * polling.
     */
    public int timeGap;     //拉取状态的时间间隔
    public String packageName = ""; //游戏对应游戏标志

    public FriendMatchRsp() {
    }

    public FriendMatchRsp(boolean isOpen, int status, String msg, int timeGap, String packageName) {
        this.isOpen = isOpen;
        this.status = status;
        this.msg = msg;
        this.timeGap = timeGap;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "FriendMatchRsp{" +
                "isOpen=" + isOpen +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                ", timeGap=" + timeGap +
                ", packageName='" + packageName + '\'' +
                '}';
    }
}
