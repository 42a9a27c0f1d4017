/*
 * Builds the web address for an activity page and, where a phone number is known, appends it with
 * a signature and timestamp from PhoneSignHelper. buildActivityUrl takes the number from the
 * stored activation state, or from the order check's decrypted number, which the SIM query's text
 * can override. refreshPhoneInfo runs before each signing and may send a verification request over
 * SharkChannel, blocking the caller until its callback or a timeout. Each outcome is reported
 * under 399347 with a code naming the branch taken.
 */
package talvarix.internal;

import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pelmelix.common.dual.tcc.TccCryptor;
import dualsim.common.DualSimResult;
import dualsim.common.OrderResult;

public class KingCardUrls {
    public static String buildActivityUrl(String fallbackUrl, boolean isFixed) {
        try {
            StatReporter.recordEvent(399348);

            // A channel stored in SettingsStore wins; the 'kc_channel' property is used only when
            // that is empty, and the channel may still be empty afterwards.
            String channel = SettingsStore.getInstance().getChannel();
            if (TextUtils.isEmpty(channel)) {
                channel = AppContextHolder.getProperty("kc_channel");
            }

            String url;
            // The two base addresses differ only in the src parameter: 76 in the fixed case and
            // 76_u otherwise.
            if (isFixed) {
                StringBuilder sb = new StringBuilder();
                sb.append("https://promo.example/activity/ltwk/index.html#/?logintype=1");
                sb.append("&src=76");
                url = sb.toString();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("https://promo.example/activity/ltwk/index.html#/?logintype=1");
                sb.append("&src=76_u");
                url = sb.toString();
            }

            if (pelmelix.common.KcStateManager.getInstance().isActivated()) {
                // refreshPhoneInfo runs before the sign and timestamp are read for the same
                // number, and it may block this thread while it waits for verification.
                String phone = SdkConfig.getInstance().getMLPn();
                refreshPhoneInfo(phone);
                String encrypted = PhoneSignHelper.getInstance().getSign(phone);
                String signed = PhoneSignHelper.getInstance().getTimestamp(phone);

                StringBuilder sb2 = new StringBuilder();
                sb2.append(url);
                sb2.append("&tel=");
                // The number is appended as is, without URL encoding.
                sb2.append(phone);
                sb2.append("&sign=");
                sb2.append(encrypted);
                sb2.append("&timeStamp=");
                sb2.append(signed);
                url = sb2.toString();

                // sdi_from is added only when a channel was found.
                if (!TextUtils.isEmpty(channel)) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(url);
                    sb3.append("&sdi_from=");
                    sb3.append(channel);
                    url = sb3.toString();
                }

                StatReporter.getInstance().reportValue(399347, "1");
                return url;
            } else {
                SimInfoTool simTool = new SimInfoTool();
                // The SIM query runs before the order check so that its text can replace the
                // number decrypted below.
                DualSimResult simResult = simTool.query(true);

                OrderResult orderResult = OrderChecker.checkOrderSync(
                    AppContextHolder.getContext(),
                    AppContextHolder.orderCheckId,
                    AppContextHolder.orderCheckKey
                );

                if (orderResult.isKingCard) {
                    String phone = null;
                    try {
                        // If decoding or decryption throws, phone stays null and may still be
                        // replaced by the SIM result.
                        byte[] decrypted = TccCryptor.decrypt(EncodingUtil.decode(orderResult.encryptedPhone), null);
                        phone = new String(decrypted);
                    } catch (Throwable t) {
                    }

                    if (!TextUtils.isEmpty(simResult.getText())) {
                        phone = simResult.getText();
                    }

                    // phone may still be null here, in which case refreshPhoneInfo does nothing.
                    refreshPhoneInfo(phone);
                    String encrypted = PhoneSignHelper.getInstance().getSign(phone);
                    String signed = PhoneSignHelper.getInstance().getTimestamp(phone);

                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(url);
                    sb4.append("&tel=");
                    sb4.append(phone);
                    sb4.append("&sign=");
                    sb4.append(encrypted);
                    sb4.append("&timeStamp=");
                    sb4.append(signed);
                    url = sb4.toString();

                    if (!TextUtils.isEmpty(channel)) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(url);
                        sb5.append("&sdi_from=");
                        sb5.append(channel);
                        url = sb5.toString();
                    }

                    Logger.debug("uctool", "url:" + url);
                    StatReporter.getInstance().reportValue(399347, "2");
                    return url;
                } else {
                    // Without activation or a matched order, a caller-supplied fallback wins (code
                    // 3). Otherwise a channel page with sdk_c=1 is built (3-1), or the base
                    // address is returned (4).
                    if (TextUtils.isEmpty(fallbackUrl)) {
                        if (!TextUtils.isEmpty(channel)) {
                            StringBuilder sb6 = new StringBuilder();
                            sb6.append("https://carrier.example/queen/partner/king-omg-tab.html");
                            sb6.append("?channel=");
                            sb6.append(channel);
                            sb6.append("&sdk_c=1");
                            String channelUrl = sb6.toString();
                            StatReporter.getInstance().reportValue(399347, "3-1");
                            return channelUrl;
                        }
                        StatReporter.getInstance().reportValue(399347, "4");
                        return "https://promo.example/activity/ltwk/index.html#/?logintype=1";
                    }
                    StatReporter.getInstance().reportValue(399347, "3");
                    return fallbackUrl;
                }
            }
        } catch (Throwable t) {
            // Any failure, including a null order result, reports code 5 and returns the tab page
            // without a channel.
            t.printStackTrace();
            try {
                StatReporter.getInstance().reportValue(399347, "5");
            } catch (Throwable t2) {
            }
            return "https://carrier.example/queen/partner/king-omg-tab.html";
        }
    }

    public static void refreshPhoneInfo(String phone) {
        // Null, empty or numbers shorter than 11 characters are skipped without any request.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            long lastVerify = PhoneSignHelper.getInstance().getLastVerifyTime(phone);
            // getLSei is in seconds; for example, with 3600 a number verified 1800000 ms ago is
            // skipped, because 1800000 < 3600000.
            if (System.currentTimeMillis() - lastVerify < SdkConfig.getInstance().getLSei() * 1000L) {
                return;
            }
            if (!pelmelix.common.SharkChannel.isAvailable()) {
                return;
            }

            CountDownLatch latch = new CountDownLatch(1);
            PhoneVerifyRequest request = new PhoneVerifyRequest();
            request.phoneNumber = phone;

            try {
                // The callback receives the latch; the wait below ends early once the latch is
                // counted down, and otherwise ends at its timeout.
                pelmelix.common.SharkChannel.sendRequest(1157, request, new PhoneVerifyResponse(), 0, new PhoneVerifyCallback(phone, latch));
            } catch (Throwable t) {
                // If sending throws, the latch is released at once so the wait below does not
                // stall.
                latch.countDown();
            }

            // Waits at most ten seconds for the verification callback.
            try {
                latch.await(10L, TimeUnit.SECONDS);
            } catch (Throwable t) {
            }
        }
    }
}
