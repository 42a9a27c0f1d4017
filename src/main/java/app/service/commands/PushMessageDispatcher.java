/*
 * Filters push messages. accept forwards a message to the WnsManager singleton's statsReporter
 * only when the message is non-null with type 0. It returns true for such a message whether or not
 * a reporter is set, and false for any other message. getName returns TAG. The FLAG fields are
 * distinct powers of two, so they can be combined as bit flags.
 */
package app.service.commands;

import com.tencent.jaltalor.component.wns.WnsManager;
import com.tencent.jaltalor.component.wns.push.PushFilter;
import com.tencent.jaltalor.component.wns.push.WnsPushMessage;

/**
 * Push消息分发器
 */
public class PushMessageDispatcher implements PushFilter<WnsPushMessage> {

    private static final String TAG = "WnsPushMessageDispatcher";

    @Override
    public boolean accept(WnsPushMessage pushData) {
        boolean isDispatched = false;
        if (pushData != null && pushData.type == 0) {

            if (WnsManager.getInstance().statsReporter != null) {
                WnsManager.getInstance().statsReporter.receiveWnsPushMessage(pushData);
            }
            isDispatched = true;
        }
        return isDispatched;
    }

    @Override
    public String getName() {
        return TAG;
    }

    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
}
