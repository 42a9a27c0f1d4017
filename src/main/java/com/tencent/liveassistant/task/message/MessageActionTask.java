/*
 * Sends an action on a user message to the server through RequestHandler, using the message's "mm"
 * key and "param" value from its ext map. A static helper maps an incoming action type onto
 * another numbering.
 */
package com.tencent.liveassistant.task.message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.liveassistant.data.model.message.MessageActionResult;
import com.tencent.liveassistant.data.model.personal.UserMessageItem;
import com.tencent.liveassistant.n.c.PushMessageRepository;
import com.tencent.liveassistant.network.RequestHandler;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.util.Preconditions;

import io.reactivex.Observable;

public class MessageActionTask extends WnsTask<MessageActionResult> {
    private UserMessageItem message;
    private PushMessageRepository repository;
    /**
     * Defaults to an empty string, but the constructor replaces it with whatever ext holds for
     * "param", which may be absent.
     */
    private String param = "";
    private int action = 0;
    private String mmKey = "";
    private MessageActionResult lastResult;

    public MessageActionTask(@NonNull PushMessageRepository repository, @NonNull UserMessageItem message) {
        this.repository = repository;
        this.message = message;
        // ext must be non-null before the two lookups below.
        Preconditions.checkNotNull(message.ext);
        mmKey = message.ext.get("mm");
        param = message.ext.get("param");
        // The action sent is always 1, whatever the message holds.
        action = 1;
        // The "mm" entry must exist and be non-empty, or construction fails.
        Preconditions.checkArgument(!TextUtils.isEmpty(mmKey));
    }

    /**
     * 消息操作类型转换
     */
    public static int mapActionType(int type) {
        // Types 1, 2 and 3 become 2, 3 and 4; any other type, such as 0 or 7, keeps the default 1.
        int realType = 1;
        switch (type) {
            case 1:
                realType = 2;
                break;
            case 2:
                realType = 3;
                break;
            case 3:
                realType = 4;
                break;
        }
        return realType;
    }

    @Override
    public Observable<MessageActionResult> execute() {
        // Sends the key, the fixed action and the param read in the constructor, composing
        // applySchedulers.
        return RequestHandler.INSTANCE.doMessageAction(mmKey, action, param).compose(applySchedulers());
    }
}
