package com.tencent.liveassistant.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云端下发的一条命令。content 为 JSON：{"cmd": 命令名, "extra": 命令参数}
 */
public class CommandItem {
    public String content;
    public long exeTime;
    public long id;
    public long needNotify;
    /**
     * The handler's name, "" when content names none.
     */
    public String command = "";
    /**
     * The command's arguments (a JSON value), null when content has none.
     */
    public Object extra;

    public CommandItem(String content, long exeTime, long id, long needNotify) {
        this.content = content;
        this.exeTime = exeTime;
        this.id = id;
        this.needNotify = needNotify;
        try {
            JSONObject json = new JSONObject(content);
            command = json.optString("cmd");
            extra = json.opt("extra");
        } catch (JSONException e) {
            // content that is no JSON object names no handler
        }
    }

    @Override
    public String toString() {
        return "CommandItem{id=" + id + ", command='" + command + "', exeTime=" + exeTime + ", needNotify=" + needNotify + '}';
    }
}
