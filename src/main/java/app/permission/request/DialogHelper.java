/*
 * Shows permission prompts: a titled dialog with OK and Cancel buttons that passes clicks, cancel
 * and dismiss on to the given listeners, and a short toast. The shared instance only carries a
 * handler on the main looper, which callers can post to so that the static methods run on the UI
 * thread.
 */
package app.permission.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * The permission hint dialog and messages; its handler runs on the main thread.
 */
public class DialogHelper {

    private static final DialogHelper INSTANCE = new DialogHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Any listener may be null; the dismiss listener follows both button clicks and a cancel.
     */
    public static void showDialog(Activity activity, String title, String message,
                                  DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative,
                                  DialogInterface.OnCancelListener cancel, DialogInterface.OnDismissListener dismiss) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative)
                .setOnCancelListener(cancel)
                .setOnDismissListener(dismiss)
                .show();
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
