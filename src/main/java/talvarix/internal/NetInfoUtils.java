/*
 * Helpers that turn Wi-Fi, package and device state into text. buildHostInfo joins the device
 * model, app label, Wi-Fi address, device id and a parsed HostInfoEntry with ';', and
 * parseHostInfo produces that entry from a digit-prefixed string. getNsdPrefix derives a prefix
 * from the channel property, and mapErrorCode turns small error numbers into negative codes.
 */
package talvarix.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

public class NetInfoUtils {
    public static int mapErrorCode(int error) {
        // For example, error 3 gives -11002; any value other than 0, 3 or 4 gives 0xFFFFF
        // (1048575).
        switch (error) {
            case 3:   return -11002;
            case 4:   return -11003;
            case 0:   return -11001;
            default:  return 0xFFFFF;
        }
    }

    public static String getNsdPrefix() {
        String ch = AppContextHolder.getProperty("channel");
        StringBuilder sb = new StringBuilder();
        // The prefix is the channel followed by 'A'; channel '123' gives '123A'.
        sb.append(ch);
        sb.append("A");
        String result = sb.toString();
        SinkLogger.info("QQNSD", "nsd prefix:" + result);
        return result;
    }

    public static String getGatewayAddress(Context ctx) {
        try {
            WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService("wifi");
            DhcpInfo dhcp = wifi.getDhcpInfo();
            // Any failure, such as a missing Wi-Fi service, returns an empty string instead of an
            // address.
            return intToIpAddress(dhcp.gateway);
        } catch (Throwable t) {
            return "";
        }
    }

    public static String buildHostInfo(Context ctx, HostInfoEntry hostInfo) {
        SinkLogger.info("QQNSD", "constructHostInfo");
        StringBuilder sb = new StringBuilder();

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The manufacturer is prefixed only when the model does not already begin with it, and the
        // check is case-sensitive: manufacturer 'Acme' with model 'Acme X1' gives 'Acme X1', and
        // with model 'X1' gives 'Acme;X1'.
        if (!model.startsWith(manufacturer)) {
            sb.append(manufacturer);
            sb.append(";");
        }
        sb.append(model);

        PackageManager pm = ctx.getPackageManager();
        CharSequence appName = null;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
            appName = pm.getApplicationLabel(appInfo);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        sb.append(";");
        // A failed label lookup is printed and replaced by 'unknown'.
        sb.append(appName != null ? appName : "unknown");

        WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService("wifi");
        WifiInfo wifiInfo = wifi.getConnectionInfo();

        // The address and device id are added only when connection info exists, so later fields
        // shift left when it is missing; the full shape is
        // [manufacturer;]model;label[;ip;deviceId][;number;type].
        if (wifiInfo != null) {
            String ipAddr = intToIpAddress(wifiInfo.getIpAddress());
            String deviceId = DeviceInfoUtil.getDeviceId(ctx);
            sb.append(";");
            sb.append(ipAddr);
            sb.append(";");
            sb.append(deviceId);
        }

        if (hostInfo != null) {
            sb.append(";");
            sb.append(hostInfo.numberPart);
            sb.append(";");
            sb.append(hostInfo.typeChar);
        }

        SinkLogger.info("QQNSD", "Host info:" + sb.toString());
        return sb.toString();
    }

    // Splits the input into its leading digits, the character after them and the remaining text.
    public static HostInfoEntry parseHostInfo(String input) {
        int i = 0;
        // For '12a-x' the scan stops at index 2, giving number '12', type 'a' and remainder '-x'.
        // '12' alone leaves type and remainder unset, '12a' leaves only the remainder unset, and
        // 'abc' returns null.
        while (i < input.length() && Character.isDigit(input.charAt(i))) {
            i++;
        }

        if (i == 0) {
            return null;
        }

        HostInfoEntry result = new HostInfoEntry();
        result.numberPart = input.substring(0, i);
        if (i < input.length()) {
            result.typeChar = input.charAt(i);
        }

        if (i < input.length() - 1) {
            result.remainder = input.substring(i + 1);
        }

        return result;
    }

    // Formats an IPv4 address stored with its first octet in the lowest byte.
    private static String intToIpAddress(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
