package app.sdk.lib.base.command.token;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Turns the token content of an upload ("key|appId|seconds") into the token sent with it.
 */
public final class TokenEncoder {
    private TokenEncoder() {
    }

    public static String encode(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
