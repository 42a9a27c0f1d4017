/*
 * Produces an elliptic-curve public key and then derives a shared secret from the peer's public
 * key, using either a native library or the Java security API. The static initializer runs
 * loadLibrary once, and that call picks the path from the SDK level; on the native path it also
 * loads the library and calls native_init. An instance must call createPublicKey before
 * computeSharedKey, because the Java path keeps the generated private key in a field that the
 * agreement step reads. Both methods log and return null when the chosen path fails.
 */
package com.tencent.wns.openssl;

import android.os.Build;

import app.log.Logger;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

/**
 * OpenSSL实现，用于密钥交换
 */
public class OpenSSLNative {

    private static final String TAG = "OpenSSLNative";

    /**
     * Set to true before the library loads, so a failed load leaves the native path chosen while
     * nativeReady stays false; the public methods then return null.
     */
    private static boolean useNative = false;

    /**
     * Volatile because isReady may retry the load from any thread.
     */
    private static volatile boolean nativeReady = false;

    /**
     * Retries loadLibrary on every call until a load has succeeded.
     */
    public static boolean isReady() {
        if (!nativeReady) {
            loadLibrary();
        }
        return nativeReady;
    }

    private static void loadLibrary() {
        try {
            // SDK levels from ICE_CREAM_SANDWICH up to but not including O use the Java EC path,
            // and all other levels, older or newer, load the native library.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Logger.info(TAG,
                        "use java EC Algorithm. Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
            } else {
                useNative = true;

                System.loadLibrary("wns_en");

                // nativeReady becomes true only after native_init returns, so an exception from
                // either call leaves it false.
                native_init();

                nativeReady = true;
            }
        } catch (Throwable e) {
            Logger.error(TAG, "load wns_en failed", e);
            nativeReady = false;
        }
    }

    // used by the native library
    private long pkey = 0;

    /**
     * Private half of the key pair made on the Java path, read by computeSharedKey; it stays null
     * until createPublicKey succeeds on that path.
     */
    private PrivateKey privateKey = null;

    static {
        loadLibrary();
    }

    @Override
    public void finalize() {
        Logger.error(TAG, "finalize");
        // Native resources are released only on the native path, and any error from release is
        // swallowed.
        if (useNative) {
            try {
                release();
            } catch (Throwable e) {
            }
        }
    }

    public byte[] createPublicKey(String groupName) {
        byte[] retbuf = null;
        if (useNative) {
            if (isReady()) {
                retbuf = generatePubKey(groupName);
            }
        } else {
            try {
                KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
                // A 256-bit EC key; groupName is not used on this path.
                kpg.initialize(256, new SecureRandom());
                KeyPair kp = kpg.generateKeyPair();
                privateKey = kp.getPrivate();
                // Returns the X.509 encoded form, the same encoding that computeSharedKey expects
                // for the peer key.
                retbuf = kp.getPublic().getEncoded();
            } catch (NoSuchAlgorithmException exception) {
                Logger.error(TAG, "generatePubKeyPro, NoSuchAlgorithmException", exception);
            } catch (Exception exception) {
                Logger.error(TAG, "generatePriKeyPro, Exception", exception);
            }
        }
        Logger.info(TAG, "get pubKey, size = " + (retbuf == null ? 0 : retbuf.length));
        return retbuf;
    }

    public byte[] computeSharedKey(byte[] pubKey, String groupName) {
        byte[] retbuf = null;
        if (useNative) {
            if (isReady()) {
                retbuf = generatePriKey(pubKey, groupName);
            }
        } else {
            try {
                KeyFactory keyFac = KeyFactory.getInstance("EC");
                X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(pubKey);
                PublicKey publickey = keyFac.generatePublic(x509KeySpec);
                KeyAgreement keyAgree = KeyAgreement.getInstance("ECDH");
                // Uses the private key from the latest createPublicKey on this instance; if that
                // never succeeded, init throws, the exception is logged and null is returned.
                keyAgree.init(privateKey);
                keyAgree.doPhase(publickey, true);
                // The agreed secret is requested as a key of algorithm "DES", and its encoded
                // bytes are returned.
                retbuf = keyAgree.generateSecret("DES").getEncoded();
            } catch (InvalidKeySpecException exception) {
                Logger.error(TAG, "generatePriKeyPro, InvalidKeySpecException", exception);
            } catch (InvalidKeyException exception) {
                Logger.error(TAG, "generatePriKeyPro, InvalidKeyException", exception);
            } catch (NoSuchAlgorithmException exception) {
                Logger.error(TAG, "generatePriKeyPro, NoSuchAlgorithmException", exception);
            } catch (Exception exception) {
                Logger.error(TAG, "generatePriKeyPro, Exception", exception);
            }
        }
        Logger.info(TAG, "get sharedKey, size = " + (retbuf == null ? 0 : retbuf.length));
        return retbuf;
    }

    private native byte[] generatePubKey(String keyname);

    private native byte[] generatePriKey(byte[] pubKey, String keyname);

    private native void release();

    public static native void native_init();
}
