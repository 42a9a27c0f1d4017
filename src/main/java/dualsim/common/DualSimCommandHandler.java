/*
 * Maps integer command codes arriving through CommandTarget onto calls to the DualSimManager
 * singleton and returns each answer boxed as an Object. Codes that need a parameter read it from
 * the first vararg and cast it to Integer or Boolean. Codes not listed yield null. The slot given
 * to the constructor is used only as the payload of the event reported for code 1002.
 */
package dualsim.common;

import android.content.Context;

import java.util.Arrays;

import roach.core.ServiceRegistry;
import roach.sdk.core.service.CommandTarget;
import roach.sdk.core.service.EventReporter;

public class DualSimCommandHandler implements CommandTarget {
    private int slot;
    /**
     * Read once, when the handler is built, and reused for every call.
     */
    private Context context = ServiceRegistry.getInstance().getContext();

    public DualSimCommandHandler(int slot) {
        this.slot = slot;
    }

    @Override
    public Object call(int code, Object... args) {
        boolean flag;
        int value;
        Object result;

        switch(code) {
            case 1004:
            case 1005:
            case 1006:
                // The slot comes from args[0], not from the slot field. No args, a null or a
                // non-Integer first argument throws here, because call catches nothing.
                int telephonySlot = (Integer) Arrays.asList(args).get(0);
                return DualSimManager.getInstance().getTelephony(context, telephonySlot);
            case 1007:
            case 1008:
            case 1009:
                int imsiSlot = (Integer) Arrays.asList(args).get(0);
                return DualSimManager.getInstance().getImsi(imsiSlot, context);
            case 1011:
                return DualSimManager.getInstance().getSimList(context);
            case 1013:
                flag = DualSimManager.getInstance().isSupported();
                return flag;
            case 1014:
                flag = DualSimManager.getInstance().isOffline();
                return flag;
            case 1015:
                // Unboxing a null args[0] throws NullPointerException before the manager is
                // reached.
                flag = (Boolean) Arrays.asList(args).get(0);
                return DualSimManager.getInstance().setDualSimEnabled(flag);
            case 1010:
                value = DualSimManager.getInstance().getSimStatus(context);
                return value;
            case 1016:
                value = (Integer) Arrays.asList(args).get(0);
                return DualSimManager.getInstance().getFeatureState(context, value);
            case 1001:
                flag = DualSimManager.getInstance().isDualSimSupported();
                return flag;
            case 1002:
                flag = DualSimManager.getInstance().isPrimaryAvailable();
                // Code 1002 is the only one that reports an event. The report is skipped without
                // error when no EventReporter is registered, and the flag is returned either way.
                EventReporter reporter = (EventReporter) ServiceRegistry.getInstance().getService(EventReporter.class);
                if (reporter != null) {
                    reporter.report(399346, String.valueOf(slot));
                }
                return flag;
            case 1003:
                flag = DualSimManager.getInstance().isSecondaryAvailable();
                return flag;
            case 1012:
                flag = DualSimManager.getInstance().isConfigEnabled();
                return flag;
            case 1017:
                flag = DualSimManager.getInstance().isCallAllowed();
                return flag;
            case 1018:
                flag = DualSimManager.getInstance().isSmsAllowed();
                return flag;
            // Any code not listed above returns null.
            default:
                result = null;
        }

        return result;
    }

    /**
     * The delegate is not stored, and every code is answered by this handler.
     */
    @Override
    public void setDelegate(CommandTarget delegate) {
    }
}
