/*
 * Checks how NetworkUtil reads the active network. setActive replaces the active NetworkInfo in
 * the Robolectric connectivity manager, and each NetworkUtil call that follows reads it. The type
 * and its name come from the transport and, for mobile, from the subtype. Being available and
 * being connected are told apart. The carrier comes from the digits of an IMSI string.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the info as available, taking its coarse state from the detailed state of the same
     * name. That works for CONNECTING, CONNECTED and DISCONNECTED, but valueOf throws for a
     * detailed state that has no coarse state of that name.
     */
    private void setActive(NetworkInfo.DetailedState state, int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(state, type, subtype, true,
                NetworkInfo.State.valueOf(state.name())));
    }

    @Test
    public void networkTypeFollowsTheActiveTransportAndMobileSubtype() {
        // The subtype is passed as 0 for Wi-Fi.
        setActive(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(NetworkUtil.NetworkType.TYPE_WIFI, NetworkUtil.getNetworkType(context));
        assertEquals("WIFI", NetworkUtil.getNetworkTypeName(context));

        setActive(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        // EDGE maps to the "2G" name.
        assertEquals("2G", NetworkUtil.getNetworkTypeName(context));
        setActive(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        // LTE maps to TYPE_4G and, below, UMTS maps to TYPE_3G.
        assertEquals(NetworkUtil.NetworkType.TYPE_4G, NetworkUtil.getNetworkType(context));
        setActive(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        assertEquals(NetworkUtil.NetworkType.TYPE_3G, NetworkUtil.getNetworkType(context));
    }

    @Test
    public void aConnectingNetworkIsAvailableButNotConnected() {
        setActive(NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0);
        // A connecting network counts as available, yet its type is NONE because it is not
        // connected yet.
        assertTrue(NetworkUtil.isNetworkAvailable(context));
        assertEquals(NetworkUtil.NetworkType.TYPE_NONE, NetworkUtil.getNetworkType(context));
        assertEquals("NONE", NetworkUtil.getNetworkTypeName(context));

        setActive(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0);
        assertFalse(NetworkUtil.isNetworkAvailable(context));
        // A null context gives false instead of throwing.
        assertFalse(NetworkUtil.isNetworkAvailable(null));
    }

    @Test
    public void carrierComesFromTheImsiOperatorDigits() {
        // Each of these strings starts with 460, and the next two digits choose the carrier: 07
        // here, then 01, 03 and 20 below.
        assertEquals(NetworkUtil.CarrierType.CARRIER_CMCC, NetworkUtil.getCarrierType("460071234567890"));
        assertEquals(NetworkUtil.CarrierType.CARRIER_UNICOM, NetworkUtil.getCarrierType("460011234567890"));
        assertEquals(NetworkUtil.CarrierType.CARRIER_TELECOM, NetworkUtil.getCarrierType("460031234567890"));
        assertEquals(NetworkUtil.CarrierType.CARRIER_TIETONG, NetworkUtil.getCarrierType("460201234567890"));
        // A different country prefix gives unknown.
        assertEquals(NetworkUtil.CarrierType.CARRIER_UNKNOWN, NetworkUtil.getCarrierType("310260000000000"));
        // A string of only five digits gives unknown.
        assertEquals(NetworkUtil.CarrierType.CARRIER_UNKNOWN, NetworkUtil.getCarrierType("46000"));
    }
}
