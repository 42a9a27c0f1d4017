package com.tencent.liveassistant.data.model.message;

/**
 * The server's answer to an action on a message of the message center: the action it took
 * (opt, as MessageActionTask.mapActionType reads it) and the text to show (msg, may be empty).
 */
public class MessageActionResult {
    public int opt;
    public String msg = "";
}
