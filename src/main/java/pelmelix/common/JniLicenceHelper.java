/*
 * Loads a native library once, registers native methods for a given class, and reports readiness
 * from device, licence and ABI checks. init keeps the context, writes a class name into a named
 * shared-memory region, then loads and registers natives for TccCryptor. A failure while writing
 * that memory is only logged, and loading still goes ahead. The static flags are shared: loaded
 * skips repeat loads, and loadOk holds the latest load or registration outcome, which init
 * reports. checkLicence reads the context that init stores, which is null until init runs.
 */
package pelmelix.common;

import android.content.Context;
import android.os.MemoryFile;

import java.io.IOException;

import talvarix.internal.AppContextHolder;
import app.util.Logger;
import talvarix.internal.NativeLibLoader;

import engine.core.licence.checker.LicenceChecker;
import pelmelix.common.dual.tcc.TccCryptor;

public class JniLicenceHelper {

  private static final String CONTEXT_NAME = "pelmelix2-jni-context";
  private static final String LIB_NAME = "Pelmelix-2.0.9-dual-mfr";
  private static final int FLAG_DEFAULT = 0;
  private static final String TAG = "JniLicenceHelper";
  private static MemoryFile contextFile;
  private static boolean loadOk = true;
  private static boolean loaded = false;
  private static Context appContext = null;

  /**
   * 检查系统需要：模块Licence验证
   * @return 系统是否满足使用Tmsdk的需求
   */
  public static boolean isReady() {
    // The device and ABI checks both return true, so the result is decided by checkLicence alone.
    return isDeviceSupported() && checkLicence() && isAbiSupported();
  }

  public static boolean init(Context context) {
    try {
      appContext = context;
      initContextFile();
    } catch (Throwable e) {
      Logger.d(TAG, "skipping initJniContext", e);
    }

    loadAndRegister(context, FLAG_DEFAULT, TccCryptor.class, null);
    // The return value of loadAndRegister is ignored and loadOk is read instead; a failed load
    // sets loadOk through loadLibrary.
    if (!loadOk) {
      Logger.d(TAG, "Error: lib" + LIB_NAME + ".so load failed!!");
      return false;
    }
    return true;
  }

  public static boolean loadAndRegister(Context context, int flag, Class<?> clazz,
      NativeLibLoader.LoadErrorListener listener) {
    try {
      if (!loadLibrary(context, listener)) {
        Logger.e(TAG, "so load failed!!");
        return false;
      }
      int err = doRegisterNatives(flag, clazz);
      if (err != 0) {
        loadOk = false;
        Logger.d(TAG, "Failed to register " + clazz.toString() + "(err=" + err + ")");
        return false;
      }
    } catch (Error err) {
      loadOk = false;
      return false;
    }
    return true;
  }

  public static boolean loadLibrary(Context context, NativeLibLoader.LoadErrorListener listener) {
    if (loaded) {
      return true;
    }

    loadOk = NativeLibLoader.loadLibrary(context.getApplicationContext(), LIB_NAME, listener);
    // loaded is set only on success, so a failed load is tried again on the next call.
    loaded = loadOk;
    return loadOk;
  }

  public static boolean isDeviceSupported() {
    return true;
  }

  public static boolean isAbiSupported() {

    return true;
  }

  /**
   * Writes the length-prefixed name of the context holder class into shared memory for the native library.
   */
  public static void initContextFile() throws IOException {
    byte[] bytes = AppContextHolder.class.getName().getBytes("utf-8");
    // The length goes in a single byte at offset 0 and the name follows from offset 1, so the name
    // must be shorter than 256 bytes.
    byte[] hdr = {(byte) bytes.length};
    contextFile = new MemoryFile(CONTEXT_NAME, 512);
    contextFile.writeBytes(hdr, 0, 0, 1);
    contextFile.writeBytes(bytes, 0, 1, bytes.length);
  }

  private static native int doRegisterNatives(int flag, Class<?> clz);

  private static boolean checkLicence() {
    return LicenceChecker.getInstance(appContext).isValid();
  }
}
